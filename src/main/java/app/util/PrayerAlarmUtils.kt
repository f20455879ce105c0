/*
 * Holds a companion of static helpers for an Android prayer-time app: exact prayer alarms and
 * periodic background work, plus small collection, view, permission and error utilities, while the
 * class itself only declares three abstract suspend methods for subclasses. Alarm data moves
 * through shared preferences: scheduleAlarm and resetAlarmSettings write the alarm list as JSON
 * under "AlarmNotification", and refreshNotifications reads two preference files to decide between
 * recomputing times (updatePrayerTimesAsync, then scheduleWorkers) and cancelling every alarm.
 * Each alarm is keyed by a request code paired with a broadcast action, and cancelAlarms only
 * reaches an alarm when it rebuilds the same pair scheduleAlarm used, so the two must change
 * together.
 */
package app.util

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.InputEvent
import android.view.View
import androidx.core.app.ActivityCompat
import com.google.gson.Gson
import app.state.DateInfo
import ads.appopen.MultiTaskRunnable
import ads.banner.BannerAdUtils
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.model.AlarmItem
import app.prayer.PrayerTimesUtils
import com.elrorex.tasbeehhcounter.prayer_times.notification.NotificationReciever
import com.elrorex.tasbeehhcounter.prayer_times.notification.NotifyWork
import app.ui.click.ThrottledClickListener
import java.io.PrintWriter
import java.io.StringWriter
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.AbstractMap
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit

abstract class PrayerAlarmUtils {

    /**
     * Subclasses implement these three suspend methods; each result comes back untyped as Any?, so
     * callers have to cast it.
     */
    abstract suspend fun registerWithEvent(uri: Uri, event: InputEvent): Any?

    abstract suspend fun registerUri(uri: Uri): Any?

    abstract suspend fun queryStatus(): Any?

    companion object {
        @JvmStatic
        fun throwOnFailure(value: Any?) {
            // A Failure is unwrapped and its exception thrown; any other value passes silently.
            // (Result.success wraps the value as it is; getOrThrow throws a wrapped Failure's exception.)
            Result.success(value).getOrThrow()
        }

        /** An unsynchronized lazy, as createLazy makes for LazyThreadSafetyMode.NONE. */
        @JvmStatic
        fun lazyUnsafe(initializer: () -> Any?): Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, initializer)

        @JvmStatic
        fun listOfElements(vararg elements: Any?): List<Any?> {
            // Wraps the vararg array as a fixed-size list backed by it, without copying; zero
            // arguments give the shared empty list.
            return if (elements.size > 0) elements.asList() else emptyList()
        }

        // Capacity for a hash table that holds the given number of entries without rehashing
        @JvmStatic
        fun expectedCapacity(expectedSize: Int): Int {
            // A negative size passes through unchanged, and a HashSet or LinkedHashSet built with
            // it then throws IllegalArgumentException.
            var capacity = expectedSize
            if (capacity >= 0) {
                if (capacity < 3) {
                    // Sizes 0, 1 and 2 just get one extra slot: 2 gives 3.
                    capacity++
                } else if (capacity < 1073741824) {
                    // Divides by the default 0.75 load factor and adds one, so that many entries
                    // stay under the resize threshold: 12 gives 12 / 0.75 + 1 = 17.
                    capacity = (capacity / 0.75f + 1.0f).toInt()
                } else {
                    // From 2^30 up the result is capped at the largest int.
                    capacity = Int.MAX_VALUE
                }
            }
            return capacity
        }

        @JvmStatic
        fun singletonMapOf(pair: Pair<Any?, Any?>): Map<Any?, Any?> {
            // The map is immutable, so put or remove on it throws UnsupportedOperationException.
            return Collections.singletonMap(pair.first, pair.second)
        }

        @JvmStatic
        fun arrayListOfElements(vararg elements: Any?): ArrayList<Any?> {
            // Unlike listOfElements, this copies into a growable ArrayList, so callers may add to
            // or remove from the result.
            return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
        }

        // needs app.reactive exceptions: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        @JvmStatic
        fun optimizeList(list: List<Any?>): List<Any?> {
            var result = list
            // Lists of two or more come back as the same instance, not a copy; sizes 0 and 1 are
            // replaced by immutable lists, so a caller must not count on mutating what this
            // returns.
            when (list.size) {
                0 -> result = emptyList()
                1 -> result = singleListOf(list[0])
            }
            return result
        }

        @JvmStatic
        fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // Nulls slots from fromIndex inclusive to toIndex exclusive; fromIndex at or past
            // toIndex changes nothing, and an index beyond the array throws
            // ArrayIndexOutOfBoundsException.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun setDebouncedClickListener(view: View, listener: (View) -> Unit) {
            // Each call makes its own LongRef, so listeners set on different views never share
            // that state.
            val clickState = kotlin.jvm.internal.Ref.LongRef()
            val debouncedClickListener = ThrottledClickListener(0, 500L, clickState, listener)
            view.setOnClickListener(debouncedClickListener)
        }

        @JvmStatic
        fun setViewWidth(width: Int, view: View) {
            // getLayoutParams is null for a view that has no params yet, and then setting width
            // throws NullPointerException.
            val layoutParams = view.layoutParams
            layoutParams.width = width
            // Changing the params object alone starts no layout pass; requestLayout makes the new
            // width take effect.
            view.requestLayout()
        }

        @JvmStatic
        fun stackTraceToString(e: Exception): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            // Writes the whole trace, causes and suppressed exceptions included, into the
            // in-memory writer, which is then returned as text.
            e.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        @JvmStatic
        fun cancelAlarms(mContext: Context) {
            // Any exception, for example from the system service, is swallowed, so the caller gets
            // no sign that cancelling failed.
            try {
                val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                var notificationIntent = Intent(mContext, NotificationReciever::class.java)
                // Same version-based flag choice as scheduleAlarm: immutable from Android 12 (API
                // 31), update-current below it.
                val pendingFlags =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                // Request codes 101 and 103 to 106 are the codes scheduleAlarm handles; 102 is not
                // among them.
                // Each goes with the action scheduleAlarm set it with, or its PendingIntent would
                // not match the alarm's.
                notificationIntent = Intent(notificationIntent).setAction("com.elrorex.tasbih.NOTIFICATION_FAJR")
                val fajrPendingIntent = PendingIntent.getBroadcast(mContext, 101, notificationIntent, pendingFlags)
                alarmManager.cancel(fajrPendingIntent)
                // Each copy keeps the NotificationReciever target of the first intent and replaces
                // only the action.
                notificationIntent = Intent(notificationIntent).setAction("com.elrorex.tasbih.NOTIFICATION_DHUHAR")
                alarmManager.cancel(PendingIntent.getBroadcast(mContext, 103, notificationIntent, pendingFlags))
                notificationIntent = Intent(notificationIntent).setAction("com.elrorex.tasbih.NOTIFICATION_ASR")
                alarmManager.cancel(PendingIntent.getBroadcast(mContext, 104, notificationIntent, pendingFlags))
                notificationIntent = Intent(notificationIntent).setAction("com.elrorex.tasbih.NOTIFICATION_MAGHRIB")
                alarmManager.cancel(PendingIntent.getBroadcast(mContext, 105, notificationIntent, pendingFlags))
                notificationIntent = Intent(notificationIntent).setAction("com.elrorex.tasbih.NOTIFICATION_ISHA")
                alarmManager.cancel(PendingIntent.getBroadcast(mContext, 106, notificationIntent, pendingFlags))
            } catch (e: Exception) {
            }

        }


        // Always saves mArrayList as JSON, and when timeLat is non-empty sets one exact RTC_WAKEUP
        // alarm at that clock time today, or tomorrow when ifnextday is true; it always ends with
        // scheduleWorkers. Code is both the PendingIntent request code and the key that picks the
        // action, and setting an alarm for the same code and action replaces the alarm set earlier
        // with that pair.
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
            // Codes other than 101 and 103 to 106 leave the action as the four-letter text "null",
            // not a null reference.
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
            // Gson writes a null list as the JSON text "null", which is stored like any other
            // value.
            val json = gson.toJson(mArrayList)
            val sharedPreferences = BannerAdUtils.getPrefs(context);
            val d = sharedPreferences.edit()
            d.putString("AlarmNotification", json)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            d.apply()
            // With an empty timeLat no alarm is set, but the list is still saved and
            // scheduleWorkers still runs.
            if (timeLat != "") {
                try {
                    // timeLat must be 12-hour text such as "05:30 PM", which becomes "17:30" and
                    // so Hour 17, Minute 30; Locale.US keeps AM and PM parsing independent of the
                    // device language.
                    val sdfs = SimpleDateFormat("hh:mm a", Locale.US)
                    val dt = sdfs.parse(timeLat)
                    val sdfs1 = SimpleDateFormat("HH:mm", Locale.US)
                    // parse either returns a date or throws ParseException, so the non-null
                    // assertion holds after it.
                    val kk: String = sdfs1.format(dt!!)
                    val TimeVal: Array<String> =
                        kk.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (TimeVal.isNotEmpty()) {
                        val Hour = Integer.parseInt(TimeVal[0])
                        val Minutes: Array<String> =
                            TimeVal[1].split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val Minute = Integer.parseInt(Minutes[0])
                        // The calendar starts from now, and only hour, minute and second are
                        // overwritten, so a time already past today gives a past trigger, which
                        // AlarmManager fires at once.
                        val calendar: Calendar = Calendar.getInstance()
                        if (ifnextday) {
                            // Adding to DAY_OF_YEAR rolls the month and year over, so 23:00 with
                            // ifnextday gives 23:00 tomorrow, even at month end.
                            calendar.add(Calendar.DAY_OF_YEAR, 1)
                        }
                        calendar[Calendar.HOUR_OF_DAY] = Hour
                        calendar[Calendar.MINUTE] = Minute
                        // Milliseconds stay those of the current instant, so the trigger can fall
                        // up to 999 ms after the whole minute.
                        calendar[Calendar.SECOND] = 0
                        val flags =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT;
                        val pendingIntent =
                            PendingIntent.getBroadcast(context, Code, alarmIntent, flags)
                        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            // Below Android 12 the allow-while-idle form lets the alarm fire in
                            // Doze as well.
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                calendar.timeInMillis,
                                pendingIntent
                            )
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // Without exact-alarm permission on Android 12 and later, setExact
                            // throws SecurityException; this check skips the alarm instead, and
                            // nothing reports that it was skipped.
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
                    // A malformed timeLat is only printed here, and scheduleWorkers below still
                    // runs.
                    e.printStackTrace()
                    e.message
                }
            }
            // Runs whether or not an alarm was set, so every call schedules the periodic work
            // again.
            scheduleWorkers(context);
        }

        @JvmStatic
        fun refreshNotifications(mContext: Context) {
            try {
                val lansalorPrefs = mContext.getSharedPreferences("lansalor_prefs", Context.MODE_PRIVATE)
                val counterPrefs = mContext.getSharedPreferences("lansalor_counter_prefs", Context.MODE_PRIVATE)
                var shouldCancel = false
                try {
                    // Notifications count as off only when "notification_salah" exists and is
                    // false; an absent key means on. A stored value that is not a boolean makes
                    // getBoolean throw ClassCastException, which the catch prints, leaving
                    // shouldCancel false.
                    if (counterPrefs.contains("notification_salah") && !counterPrefs.getBoolean("notification_salah", true)) {
                        shouldCancel = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Refreshing needs both conditions: salah not switched off, and
                // "isNotificationShown" true or absent, since its default is true. Otherwise every
                // prayer alarm is cancelled and no work is scheduled.
                if (!shouldCancel && lansalorPrefs.getBoolean("isNotificationShown", true)) {
                    updatePrayerTimesAsync(mContext);
                    scheduleWorkers(mContext);
                } else {
                    cancelAlarms(mContext);
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun singleSetOf(element: Any?): Set<Any?> {
            return Collections.singleton(element)
        }

        @JvmStatic
        fun setOfElements(vararg elements: Any?): Set<Any?> {
            // Zero elements give the shared empty set, one gives an immutable singleton, and more
            // give a LinkedHashSet that keeps first-seen order and drops repeats: (a, b, a) yields
            // [a, b]. Only that last result is mutable.
            var result: Set<Any?> = emptySet()
            if (elements.size > 0) {
                if (elements.size != 1) {
                    // Presized through expectedCapacity, so adding all elements causes no rehash:
                    // 5 elements ask for capacity 7.
                    val set = LinkedHashSet<Any?>(expectedCapacity(elements.size))
                    result = set
                    set.addAll(elements)
                } else {
                    result = singleSetOf(elements[0])
                }
            }
            return result
        }

        @JvmStatic
        fun rethrowIfFatal(error: Throwable) {
            if (error is VirtualMachineError) {
                throw error
            }
            if (error is ThreadDeath) {
                throw error
            }
            if (error is LinkageError) {
                throw error
            }
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        // needs app.init.Failure: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        @JvmStatic
        fun toSingleEntryMap(map: AbstractMap<*, *>): Map<Any?, Any?> {
            // Takes only the first entry the iterator yields and drops the others; an empty map
            // makes next() throw NoSuchElementException.
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        // Reason the view cannot be seen, or null when it is visible
        @JvmStatic
        fun getViewObstruction(view: View): String? {
            // Checks run in this order, so a detached view reports "notAttached" even when it is
            // also gone. Only this view's own state is read; a hidden or transparent ancestor is
            // not noticed.
            if (!view.isAttachedToWindow) {
                return "notAttached"
            }
            val visibility = view.visibility
            if (visibility == View.GONE) {
                return "viewGone"
            }
            if (visibility == View.INVISIBLE) {
                return "viewInvisible"
            }
            if (visibility != View.VISIBLE) {
                return "viewNotVisible"
            }
            // Only alpha of exactly zero counts; 0.01 still passes as visible.
            if (view.alpha == 0.0f) {
                return "viewAlphaZero"
            }
            return null
        }

        @JvmStatic
        fun requireArgument(value: Any?, message: String?) {
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        // needs app.tracking.TrackingFlags: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        @JvmStatic
        fun scheduleWorkers(context: Context) {
            val workManager = WorkManager.getInstance(context)
            // Cancelling by tag first puts any earlier request into the cancelled state, which
            // counts as finished, so the KEEP policy below enqueues the new request rather than
            // keeping the old one, and each call restarts the 180-minute delay.
            workManager.cancelAllWorkByTag("work_manger")

            val unit = TimeUnit.MINUTES
            // Every 180 minutes, the first run 180 minutes from now: a periodic request runs at
            // once when enqueued, and its worker calls this again.
            val periodicBuilder = PeriodicWorkRequest.Builder(NotifyWork::class.java, 180L, unit)
            val periodicWorkManager = periodicBuilder
                .setInitialDelay(180L, unit)
                .addTag("work_manger")
                .build()

            // The same text is both the unique name and the tag, which is what lets the tag cancel
            // above reach this work.
            workManager.enqueueUniquePeriodicWork("work_manger", ExistingPeriodicWorkPolicy.KEEP, periodicWorkManager)

            // the idle work "work_manger_idle", whose request names no worker class (needs app.work.*): lines parked in unbuilt/app/util/PrayerAlarmUtils.kt
        }


        // scheduleIdleWork, nothing calls it (app.work.*): lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // scheduleDailyWork, nothing calls it (app.work.*): lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // needs app.reflect.ReflectedMethods: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        @JvmStatic
        fun mutableListOfElements(vararg elements: Any?): ArrayList<Any?> {
            // Same result as arrayListOfElements: a new growable copy of the arguments.
            return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
        }

        // needs app.collections.*: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // needs app.collections.*: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // needs app.collections.*: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // needs app.reactive.*, app.handler.SchedulerSupplier: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        @JvmStatic
        fun requestMissingPermissions(activity: Activity, vararg permissions: String): Boolean {
            // Returns true only when every permission is already granted, and also for an empty
            // argument list. Otherwise it asks for only the denied ones with request code 100 and
            // returns false at once; the user's answer arrives later in the activity's
            // onRequestPermissionsResult with that code.
            val missing = ArrayList<String>()
            for (permission in permissions) {
                if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    missing.add(permission)
                }
            }
            if (missing.isNotEmpty()) {
                ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 100)
                return false
            }
            return true
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed, since it is an exclusive end.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        // needs app.init.Failure: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // needs app.database.DatabaseBuilder: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        @JvmStatic
        fun dpToPx(dp: Int, context: Context): Int {
            // toInt truncates: 3 dp at density 2.625 gives 7.875 px, returned as 7.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics
            ).toInt()
        }

        @JvmStatic
        fun postToMainThread(runnable: Runnable): Unit {

            // Posting with zero delay queues the runnable behind the main looper's pending
            // messages, even when called on the main thread, so it never runs inline.
            android.os.Handler(Looper.getMainLooper()).postDelayed(runnable, 0)
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            // An empty list gives -1.
            return list.size - 1
        }

        @JvmStatic
        fun resetAlarmSettings(context: Context) {
            // Overwrites "AlarmNotification" with six default AlarmItems in order, then lets
            // refreshNotifications either plan or cancel alarms according to the notification
            // preferences.
            val mArrayList: ArrayList<AlarmItem?> = arrayListOf()
            mArrayList.add(AlarmItem())
            mArrayList.add(AlarmItem())
            mArrayList.add(AlarmItem())
            mArrayList.add(AlarmItem())
            mArrayList.add(AlarmItem())
            mArrayList.add(AlarmItem())
            val gson = Gson()
            val json = gson.toJson(mArrayList)
            val sharedPreferences = BannerAdUtils.getPrefs(context);
            val d = sharedPreferences.edit()
            d.putString("AlarmNotification", json)
            d.apply()
            refreshNotifications(context)
        }

        @JvmStatic
        fun getTomorrowDate(): DateInfo {
            val mCalendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.CANADA)
            // Adding to DAY_OF_YEAR rolls over the month and year.
            mCalendar.add(Calendar.DAY_OF_YEAR, 1);
            val album = mCalendar[Calendar.DAY_OF_MONTH].toDouble()
            val format = DecimalFormat("00")
            format.format(album)

            // Calendar.MONTH is zero-based, so one is added: the day after the last day of
            // December gives day 1, month 1 of the next year.
            val mDate: DateInfo = DateInfo(
                mCalendar[Calendar.DAY_OF_MONTH],
                mCalendar[Calendar.MONTH] + 1,
                mCalendar[Calendar.YEAR]
            )

            return mDate
        }

        @JvmStatic
        fun hashSetOfElements(vararg elements: Any?): HashSet<Any?> {
            // Repeats collapse and no order is kept, unlike setOfElements; the set is presized the
            // same way.
            val set = HashSet<Any?>(expectedCapacity(elements.size))
            set.addAll(elements)
            return set
        }

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.activeNetwork ?: return false
            val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
            // Only the default network's transport is checked, not whether it can actually reach
            // the internet, so a Wi-Fi link without internet access still gives true, and a
            // network with none of these three transports gives false.
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }

        // needs app.init lazies: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // needs app.init.SynchronizedLazy: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        @JvmStatic
        fun singleListOf(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun updatePrayerTimesAsync(context: Context) {
            try {
                // The stored COUNTRY_NAME may be null here; only the two reads with the non-null
                // assertion below stop the update.
                val calMethodObj = PrayerTimesUtils.getCurrentTimezoneOffset(
                    BannerAdUtils.getString(context, "COUNTRY_NAME")
                );
                val lat = BannerAdUtils.getDouble(context, "LOCATION_LAT");
                val long = BannerAdUtils.getDouble(context, "LOCATION_LONG");
                // If COUNTRY_NAME is absent this throws NullPointerException, which the outer
                // catch logs, so no thread is started.
                val country = BannerAdUtils.getString(context, "COUNTRY_NAME")!!;
                val mPrayerTimings = PrayerTimesUtils.getPrayerTimes(lat, long, country)
                val date = getTomorrowDate();
                val nextLat = BannerAdUtils.getDouble(context, "LOCATION_LAT");
                val nextLong = BannerAdUtils.getDouble(context, "LOCATION_LONG");
                val nextCountry = BannerAdUtils.getString(context, "COUNTRY_NAME")!!;
                val mNextPrayerTimings = PrayerTimesUtils.getPrayerTimesForDate(date, nextLat, nextLong, nextCountry);
                // Today's timings and tomorrow's go, with calMethodObj and the value 11, to a
                // MultiTaskRunnable.
                val r = MultiTaskRunnable(mPrayerTimings, mNextPrayerTimings, context, calMethodObj, 11)
                // A new plain Thread per call, so this returns before the work finishes, and
                // repeated calls run side by side.
                val th = Thread(r)
                th.start()
            } catch (e: Exception) {
                // Any exception while reading preferences or computing timings is logged and
                // swallowed; the caller cannot tell whether the update started.
                Log.e("PrayerAlarmUtils", "Prayer times update failed", e)
            }
        }
    }
}
