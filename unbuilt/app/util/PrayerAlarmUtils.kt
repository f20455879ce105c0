// Lines of src/main/java/app/util/PrayerAlarmUtils.kt that need classes not built yet; each block goes back where its comment says.

// Imports of the parked lines:
import com.elrorex.tasbeehhcounter.prayer_times.notification.NotificationReciever
import com.elrorex.tasbeehhcounter.prayer_times.notification.NotifyWork
import ads.appopen.MultiTaskRunnable
import app.collections.ReadOnlyListBuilder
import app.collections.ReadOnlyMapBuilder
import app.collections.ReadOnlySetBuilder
import app.database.DatabaseBuilder
import app.executor.SerialTaskExecutor
import app.init.Failure
import app.init.PublicationLazy
import app.init.SynchronizedLazy
import app.init.Uninitialized
import app.init.UnsafeLazy
import app.model.AlarmItem
import app.platform.SdkVersion
import app.reactive.core.TaskScheduler
import app.reactive.exceptions.CombinedException
import app.reactive.exceptions.OnErrorMissingException
import app.reactive.exceptions.UndeliveredErrorException
import app.handler.SchedulerSupplier
import app.reactive.util.ErrorWrapper
import app.reflect.ReflectedMethods
import app.tracking.TrackingFlags
import app.work.UniqueWorkChain
import app.work.WorkController
import app.work.tasks.CancelTagRunnable
import ads.banner.BannerAdUtils
import app.prayer.PrayerTimesUtils

// companion object, fun onUnhandledError (needs app.reactive exceptions):
        @JvmStatic
        fun onUnhandledError(error: Throwable?) {
            // A null error is replaced by a NullPointerException so the handler always receives a
            // non-null throwable.
            val e1: Throwable = if (error == null) {
                NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            } else if (error !is OnErrorMissingException && error !is IllegalStateException
                && error !is NullPointerException && error !is IllegalArgumentException
                && error !is CombinedException
            ) {
                // Any error other than the listed types is wrapped; the original stays as the
                // cause and is appended to the message.
                UndeliveredErrorException(
                    "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | "
                            + error, error
                )
            } else {
                error
            }
            e1.printStackTrace()
            val thread = Thread.currentThread()
            // The error goes to the current thread's uncaught-exception handler rather than being
            // thrown, so the caller continues only if that handler returns.
            thread.uncaughtExceptionHandler.uncaughtException(thread, e1)
        }

// companion object, fun cancelAlarms (needs NotificationReciever):
        @JvmStatic
        fun cancelAlarms(mContext: Context) {
            try {
                val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val notificationIntent = Intent(mContext, NotificationReciever::class.java)
                // From Android S every PendingIntent must state its mutability explicitly.
                val pendingFlags =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                // Request codes 101 and 103 to 106 are the codes scheduleAlarm handles; 102 is not
                // among them.
                val fajrPendingIntent = PendingIntent.getBroadcast(mContext, 101, notificationIntent, pendingFlags)
                alarmManager.cancel(fajrPendingIntent)
                alarmManager.cancel(PendingIntent.getBroadcast(mContext, 103, notificationIntent, pendingFlags))
                alarmManager.cancel(PendingIntent.getBroadcast(mContext, 104, notificationIntent, pendingFlags))
                alarmManager.cancel(PendingIntent.getBroadcast(mContext, 105, notificationIntent, pendingFlags))
                // Any exception is swallowed, so cancelling never throws to the caller.
                alarmManager.cancel(PendingIntent.getBroadcast(mContext, 106, notificationIntent, pendingFlags))
            } catch (e: Exception) {
            }

        }

// companion object, fun scheduleAlarm (needs AlarmItem, NotificationReciever):
        @JvmStatic
        fun scheduleAlarm(
            context: Context,
            mArrayList: List<AlarmItem?>?,
            timeLat: String,
            Code: Int,
            ifnextday: Boolean
        )
        {
            val alarmIntent = Intent(context, NotificationReciever::class.java)
            // A Code other than 101 or 103 to 106 leaves the action as the literal text "null",
            // and the alarm is still scheduled with it.
            var action = "null";
            when(Code){
                in 101..101->{

                    action = "com.elrorex.tasbih.NOTIFICATION_FAJR";
                }

                in 103..103->{

                    action = "com.elrorex.tasbih.NOTIFICATION_DHUHAR";
                }

                in 104..104->{

                    action = "com.elrorex.tasbih.NOTIFICATION_ASR";
                }

                in 105..105->{

                    action = "com.elrorex.tasbih.NOTIFICATION_MAGHRIB";

                }

                in 106..106->{

                    action = "com.elrorex.tasbih.NOTIFICATION_ISHA";

                }

            }
            alarmIntent.action = action;
            val gson = Gson()
            // The list is saved under "AlarmNotification" before the time is parsed. It is kept
            // even when timeLat is empty or unparseable; a null list is stored as "null".
            val json = gson.toJson(mArrayList)
            val sharedPreferences = BannerAdUtils.getPreferences(context);
            val d = sharedPreferences.edit()
            d.putString("AlarmNotification", json)
            d.apply()
            if (timeLat != "") {
                try {
                    // Input is 12-hour with an AM/PM marker in US locale and is re-rendered as
                    // 24-hour, e.g. "05:30 PM" becomes "17:30", giving Hour 17 and Minute 30.
                    val sdfs = SimpleDateFormat("hh:mm a", Locale.US)
                    val dt = sdfs.parse(timeLat)
                    val sdfs1 = SimpleDateFormat("HH:mm", Locale.US)
                    val kk: String = sdfs1.format(dt!!)
                    val TimeVal: Array<String> =
                        kk.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (TimeVal.isNotEmpty()) {
                        val Hour = Integer.parseInt(TimeVal[0])
                        val Minutes: Array<String> =
                            TimeVal[1].split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val Minute = Integer.parseInt(Minutes[0])
                        val calendar: Calendar = Calendar.getInstance()
                        // Without ifnextday the date stays today even if that time has passed;
                        // AlarmManager fires a past trigger time right away.
                        if (ifnextday) {
                            calendar.add(Calendar.DAY_OF_YEAR, 1)
                        }
                        calendar[Calendar.HOUR_OF_DAY] = Hour
                        calendar[Calendar.MINUTE] = Minute
                        // Seconds are zeroed, but milliseconds keep the current value.
                        calendar[Calendar.SECOND] = 0
                        val flags =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT;
                        val pendingIntent =
                            PendingIntent.getBroadcast(context, Code, alarmIntent, flags)
                        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        // Below S the alarm may fire during Doze.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                calendar.timeInMillis,
                                pendingIntent
                            )
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // From S onward the exact alarm is set only when exact-alarm
                            // permission is granted; otherwise nothing is scheduled and no error
                            // is raised.
                            if (alarmManager.canScheduleExactAlarms()) {
                                alarmManager.setExact(
                                    AlarmManager.RTC_WAKEUP,
                                    calendar.timeInMillis,
                                    pendingIntent
                                )
                            }
                        } else {
                            alarmManager.setExact(
                                AlarmManager.RTC_WAKEUP,
                                calendar.timeInMillis,
                                pendingIntent
                            )
                        }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                    e.message
                }
            }
            // Workers are rescheduled whether or not an alarm was set.
            scheduleWorkers(context);
        }

// companion object, fun throwIfFailure (needs app.init.Failure):
        @JvmStatic
        fun throwIfFailure(value: Any?) {
            // A Failure is unwrapped and its exception thrown; any other value passes silently.
            if (value is Failure) {
                throw value.exception
            }
        }

// companion object, fun logError (needs app.tracking.TrackingFlags):
        @JvmStatic
        fun logError(message: String?, e: Exception?) {
            if (TrackingFlags.debug) {
                TextUtils.isEmpty(message)
            }
            // The log is written whether or not the debug flag is set.
            Log.e("OMIDLIB", message, e)
        }

// companion object, fun scheduleWorkers (needs NotifyWork, app.work.*):
        @JvmStatic
        fun scheduleWorkers(context: Context) {
            // Work with this tag is cancelled before the new request is enqueued, so repeated
            // calls do not stack periodic work.
            val workManager = WorkController.getInstance(context)
            (workManager.taskExecutor as SerialTaskExecutor).execute(
                CancelTagRunnable(workManager, "work_manger", true)
            )

            val periodicBuilder = androidx.work.u_2(NotifyWork::class.java)
            val unit = TimeUnit.MINUTES
            val periodicWorkManager = periodicBuilder
                .f(180L, unit)
                .a("work_manger")
                .b()

            UniqueWorkChain(
                WorkController.getInstance(context),
                "work_manger",
                1,
                Collections.singletonList(periodicWorkManager)
            ).enqueue()

            val workManager3 = WorkController.getInstance(context)
            (workManager3.taskExecutor as SerialTaskExecutor).execute(
                CancelTagRunnable(workManager3, "work_manger_idle", true)
            )

            val idleBuilder = androidx.work.a0_2(unit)
                .f(5L, unit)
                .a("work_manger_idle")
            val networkType = androidx.work.t_2.NOT_REQUIRED
            val triggers = androidx.work.e_2()
            val constraints = androidx.work.c_2(0)
            constraints.a = networkType
            constraints.f = -1L
            constraints.g = -1L
            HashSet<Any>()
            constraints.b = false
            constraints.c = true
            constraints.a = networkType
            constraints.d = false
            constraints.e = false
            constraints.h = triggers
            constraints.f = -1L
            constraints.g = -1L
            val periodicWorkManager2 = idleBuilder
                .e(constraints)
                .b()

            UniqueWorkChain(
                WorkController.getInstance(context),
                "work_manger_idle",
                1,
                Collections.singletonList(periodicWorkManager2)
            ).enqueue()
        }

// companion object, fun scheduleIdleWork (needs NotifyWork, app.work.*):
        @JvmStatic
        fun scheduleIdleWork(context: Context) {
            val unit = TimeUnit.MINUTES
            val idleBuilder = androidx.work.a0_2(unit).f(5L, unit)
            val networkType = androidx.work.t_2.NOT_REQUIRED
            val triggers = androidx.work.e_2()
            val constraints = androidx.work.c_2(0)
            constraints.a = networkType
            constraints.f = -1L
            constraints.g = -1L
            HashSet<Any>()
            constraints.b = false
            constraints.c = true
            constraints.a = networkType
            constraints.d = false
            constraints.e = false
            constraints.h = triggers
            constraints.f = -1L
            constraints.g = -1L
            val periodicWorkManager = idleBuilder
                .e(constraints)
                .a("work_manger_idle")
                .b()

            UniqueWorkChain(
                WorkController.getInstance(context),
                "work_manger_idle",
                1,
                Collections.singletonList(periodicWorkManager)
            ).enqueue()
        }

// companion object, fun scheduleDailyWork (needs NotifyWork, app.work.*):
        @JvmStatic
        fun scheduleDailyWork(context: Context) {
            val periodicWorkManager = androidx.work.u_2(NotifyWork::class.java)
                .f(180L, TimeUnit.MINUTES)
                .a("work_manger")
                .b()
            UniqueWorkChain(
                WorkController.getInstance(context),
                "work_manger",
                1,
                Collections.singletonList(periodicWorkManager)
            ).enqueue()
        }

// companion object, fun addSuppressedSafely (needs app.reflect.ReflectedMethods):
        @JvmStatic
        fun addSuppressedSafely(error: Throwable, exception: Throwable) {
            // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so
            // that case is skipped.
            if (error !== exception) {
                val sdkVersion = SdkVersion.version
                // Before API 19, Android's Throwable lacks addSuppressed, so a reflective lookup
                // is used. If that lookup is null, nothing is recorded. An unknown version takes
                // the direct call.
                if (sdkVersion != null && sdkVersion < 19) {
                    val addSuppressed = ReflectedMethods.addSuppressed
                    addSuppressed?.invoke(error, exception)
                } else {
                    (error as java.lang.Throwable).addSuppressed(exception)
                }
            }
        }

// companion object, fun buildReadOnlyList (needs app.collections.*):
        @JvmStatic
        fun buildReadOnlyList(builder: ReadOnlyListBuilder): ReadOnlyListBuilder {
            // A builder with a parent cannot be frozen and throws IllegalStateException.
            if (builder.parent != null) {
                throw IllegalStateException()
            }
            builder.checkMutable()
            // The builder becomes read-only. An empty one is replaced by the shared EMPTY
            // instance, so callers cannot rely on getting the same object back.
            builder.readOnly = true
            return if (builder.length <= 0) ReadOnlyListBuilder.EMPTY else builder
        }

// companion object, fun buildReadOnlyMap (needs app.collections.*):
        @JvmStatic
        fun buildReadOnlyMap(builder: Map<*, *>): ReadOnlyMapBuilder {
            // Any map that is not a ReadOnlyMapBuilder fails here with ClassCastException.
            var mapBuilder = builder as ReadOnlyMapBuilder
            mapBuilder.checkMutable()
            mapBuilder.readOnly = true
            if (mapBuilder.length <= 0) {
                mapBuilder = ReadOnlyMapBuilder.EMPTY
            }
            return mapBuilder
        }

// companion object, fun buildReadOnlySet (needs app.collections.*):
        @JvmStatic
        fun buildReadOnlySet(builder: ReadOnlySetBuilder): ReadOnlySetBuilder {
            val backing = builder.backing
            backing.checkMutable()
            backing.readOnly = true
            return if (backing.length <= 0) ReadOnlySetBuilder.EMPTY else builder
        }

// companion object, fun callScheduler (needs app.reactive.*, app.handler.SchedulerSupplier):
        @JvmStatic
        fun callScheduler(supplier: SchedulerSupplier): TaskScheduler {
            try {
                // A null result is rejected. Every throwable, including that NullPointerException,
                // passes through ErrorWrapper.wrap.
                val result = supplier.call()
                    ?: throw NullPointerException("Scheduler Callable result can't be null")
                return result as TaskScheduler
            } catch (e: Throwable) {
                throw ErrorWrapper.wrap(e)
            }
        }

// companion object, fun createFailure (needs app.init.Failure):
        @JvmStatic
        fun createFailure(exception: Throwable): Failure {
            return Failure(exception)
        }

// companion object, fun databaseBuilder (needs app.database.DatabaseBuilder):
        @JvmStatic
        fun databaseBuilder(context: Context, klass: Class<*>?, name: String): DatabaseBuilder {
            // isBlank also rejects names made only of whitespace.
            if (name.isBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            return DatabaseBuilder(context, klass, name)
        }

// companion object, fun resetAlarmSettings (needs refreshNotifications (prayer alarms)):
        @JvmStatic
        fun resetAlarmSettings(context: Context) {
            // Six default items overwrite the saved alarm settings. refreshNotifications then
            // reschedules or cancels based on the stored preferences.
            val mArrayList: ArrayList<AlarmItem?> = arrayListOf()
            mArrayList.add(AlarmItem())
            mArrayList.add(AlarmItem())
            mArrayList.add(AlarmItem())
            mArrayList.add(AlarmItem())
            mArrayList.add(AlarmItem())
            mArrayList.add(AlarmItem())
            val gson = Gson()
            val json = gson.toJson(mArrayList)
            val sharedPreferences = BannerAdUtils.getPreferences(context);
            val d = sharedPreferences.edit()
            d.putString("AlarmNotification", json)
            d.apply()
            refreshNotifications(context)
        }

// companion object, fun createLazy (needs app.init lazies):
        @JvmStatic
        fun createLazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> {
            // Ordinals follow LazyThreadSafetyMode's declaration order: SYNCHRONIZED 0,
            // PUBLICATION 1, NONE 2.
            val ordinal = mode.ordinal
            val lazy: Lazy<Any?>
            if (ordinal != 0) {
                val uninitialized = Uninitialized
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw androidx.fragment.app.b0_2()
                    }
                    val unsafeLazy = UnsafeLazy()
                    lazy = unsafeLazy
                    unsafeLazy.initializer = initializer
                    unsafeLazy.cachedValue = uninitialized
                } else {
                    val publicationLazy = PublicationLazy()
                    lazy = publicationLazy
                    publicationLazy.initializer = initializer
                    publicationLazy.cachedValue = uninitialized
                }
            } else {
                lazy = SynchronizedLazy(initializer)
            }
            return lazy
        }

// companion object, fun synchronizedLazy (needs app.init.SynchronizedLazy):
        @JvmStatic
        fun synchronizedLazy(initializer: () -> Any?): SynchronizedLazy {
            return SynchronizedLazy(initializer)
        }

// companion object, fun updatePrayerTimesAsync (needs MultiTaskRunnable):
        @JvmStatic
        fun updatePrayerTimesAsync(context: Context) {
            try {
                val calMethodObj = PrayerTimesUtils.getCurrentTimezoneOffset(
                    BannerAdUtils.getString(context, "COUNTRY_NAME")
                );
                val lat = BannerAdUtils.getDouble(context, "LOCATION_LAT");
                val long = BannerAdUtils.getDouble(context, "LOCATION_LONG");
                // If COUNTRY_NAME is absent this throws NullPointerException, which the outer
                // catch swallows, so no thread is started.
                val country = BannerAdUtils.getString(context, "COUNTRY_NAME")!!;
                val mPrayerTimings = PrayerTimesUtils.getPrayerTimes(lat, long, country)
                // The second set of timings is computed for tomorrow's date.
                val date = getTomorrowDate();
                val nextLat = BannerAdUtils.getDouble(context, "LOCATION_LAT");
                val nextLong = BannerAdUtils.getDouble(context, "LOCATION_LONG");
                val nextCountry = BannerAdUtils.getString(context, "COUNTRY_NAME")!!;
                val mNextPrayerTimings = PrayerTimesUtils.getPrayerTimesForDate(date, nextLat, nextLong, nextCountry);
                val r = MultiTaskRunnable(mPrayerTimings, mNextPrayerTimings, context, calMethodObj, 11)
                val th = Thread(r)
                // The runnable runs on its own thread, so exceptions inside it are not caught by
                // this try.
                th.start()
            } catch (ignored: Exception) {
            }
        }

// companion object, fun refreshNotifications (needs updatePrayerTimesAsync, scheduleWorkers, cancelAlarms (prayer alarms)):
        @JvmStatic
        fun refreshNotifications(mContext: Context) {
            try {
                val lansalorPrefs = mContext.getSharedPreferences("lansalor_prefs", Context.MODE_PRIVATE)
                val counterPrefs = mContext.getSharedPreferences("lansalor_counter_prefs", Context.MODE_PRIVATE)
                var shouldCancel = false
                try {
                    // Notifications are off only when "notification_salah" is stored as false; a
                    // missing key counts as enabled. A non-boolean value throws, is caught, and
                    // also counts as enabled.
                    if (counterPrefs.contains("notification_salah") && !counterPrefs.getBoolean("notification_salah", true)) {
                        shouldCancel = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // "isNotificationShown" defaults to true when absent.
                if (!shouldCancel && lansalorPrefs.getBoolean("isNotificationShown", true)) {
                    updatePrayerTimesAsync(mContext);
                    scheduleWorkers(mContext);
                } else {
                    cancelAlarms(mContext);
                }
            } catch (e: Exception) {
            }
        }
