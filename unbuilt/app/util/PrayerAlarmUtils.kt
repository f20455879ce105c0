// Lines of src/main/java/app/util/PrayerAlarmUtils.kt that need classes not built yet; each block goes back where its comment says.

// Imports of the parked lines:
import com.elrorex.tasbeehhcounter.prayer_times.notification.NotifyWork
import app.collections.ReadOnlyListBuilder
import app.collections.ReadOnlyMapBuilder
import app.collections.ReadOnlySetBuilder
import app.database.DatabaseBuilder
import app.init.Failure
import app.init.PublicationLazy
import app.init.SynchronizedLazy
import app.init.Uninitialized
import app.init.UnsafeLazy
import app.platform.SdkVersion
import app.reactive.core.TaskScheduler
import app.reactive.exceptions.CombinedException
import app.reactive.exceptions.OnErrorMissingException
import app.reactive.exceptions.UndeliveredErrorException
import app.handler.SchedulerSupplier
import app.reactive.util.ErrorWrapper
import app.reflect.ReflectedMethods
import app.tracking.TrackingFlags
import app.executor.SerialTaskExecutor
import app.work.UniqueWorkChain
import app.work.WorkController
import app.work.tasks.CancelTagRunnable

// companion object, fun onUnhandledError (needs app.reactive exceptions):
        @JvmStatic
        fun onUnhandledError(error: Throwable?) {
            // A null error becomes a NullPointerException; the five listed kinds pass through
            // unchanged; anything else is wrapped in UndeliveredErrorException with the original
            // as its cause.
            val e1: Throwable = if (error == null) {
                NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            } else if (error !is OnErrorMissingException && error !is IllegalStateException
                && error !is NullPointerException && error !is IllegalArgumentException
                && error !is CombinedException
            ) {
                // The message ends with the original's toString, so the wrapper's text names the
                // first error.
                UndeliveredErrorException(
                    "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | "
                            + error, error
                )
            } else {
                error
            }
            e1.printStackTrace()
            val thread = Thread.currentThread()
            // getUncaughtExceptionHandler falls back to the thread group when none is set, so
            // there is always a handler to call; this invokes it directly instead of throwing.
            thread.uncaughtExceptionHandler.uncaughtException(thread, e1)
        }

// companion object, fun logError (needs app.tracking.TrackingFlags):
        @JvmStatic
        fun logError(message: String?, e: Exception?) {
            if (TrackingFlags.debug) {
                TextUtils.isEmpty(message)
            }
            // Always logs at error level under the fixed tag, whatever the debug flag, with the
            // stack trace of e added when it is not null.
            Log.e("OMIDLIB", message, e)
        }

// companion object, fun scheduleWorkers, at its end (the idle work: its request names no worker class; needs app.work.*):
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

            /**
             * The request is enqueued under "work_manger_idle", the same text as the tag cancelled
             * above, so both steps act on one named schedule; the policy value 1 is passed as it
             * stands.
             */
            UniqueWorkChain(
                WorkController.getInstance(context),
                "work_manger_idle",
                1,
                Collections.singletonList(periodicWorkManager2)
            ).enqueue()

// companion object, fun scheduleIdleWork (nothing calls it; needs app.work.*):
        @JvmStatic
        fun scheduleIdleWork(context: Context) {
            // Builds the same idle request as the end of scheduleWorkers, but nothing cancels
            // earlier work tagged "work_manger_idle" first.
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

            // Enqueued under the unique name "work_manger_idle" with policy value 1, the same call
            // the end of scheduleWorkers makes.
            UniqueWorkChain(
                WorkController.getInstance(context),
                "work_manger_idle",
                1,
                Collections.singletonList(periodicWorkManager)
            ).enqueue()
        }

// companion object, fun scheduleDailyWork (nothing calls it; needs app.work.*):
        @JvmStatic
        fun scheduleDailyWork(context: Context) {
            // The request names NotifyWork with 180 minutes and the tag "work_manger", the same
            // text scheduleWorkers uses as tag and unique name, so both act on one named work.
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
            // An exception is never added to itself, since Throwable.addSuppressed throws
            // IllegalArgumentException on self-suppression.
            if (error !== exception) {
                val sdkVersion = SdkVersion.version
                // Throwable.addSuppressed exists from API 19, so below that the call goes through
                // ReflectedMethods.addSuppressed and is skipped when that is null; a null version
                // takes the direct path.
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
            // Only a root builder may be frozen; one with a parent throws IllegalStateException.
            if (builder.parent != null) {
                throw IllegalStateException()
            }
            builder.checkMutable()
            builder.readOnly = true
            // An empty builder is swapped for the shared EMPTY instance, so callers must use the
            // returned value, not the builder they passed.
            return if (builder.length <= 0) ReadOnlyListBuilder.EMPTY else builder
        }

// companion object, fun buildReadOnlyMap (needs app.collections.*):
        @JvmStatic
        fun buildReadOnlyMap(builder: Map<*, *>): ReadOnlyMapBuilder {
            // The cast throws ClassCastException for any Map that is not a ReadOnlyMapBuilder.
            var mapBuilder = builder as ReadOnlyMapBuilder
            mapBuilder.checkMutable()
            mapBuilder.readOnly = true
            // Empty maps come back as the shared EMPTY instance, not the frozen builder.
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
            // The backing is frozen, but the builder itself is returned, or EMPTY when the backing
            // holds nothing.
            return if (backing.length <= 0) ReadOnlySetBuilder.EMPTY else builder
        }

// companion object, fun callScheduler (needs app.reactive.*, app.handler.SchedulerSupplier):
        @JvmStatic
        fun callScheduler(supplier: SchedulerSupplier): TaskScheduler {
            try {
                // A null result becomes a NullPointerException, which the catch then passes
                // through ErrorWrapper.wrap like any failure of call itself.
                val result = supplier.call()
                    ?: throw NullPointerException("Scheduler Callable result can't be null")
                // A non-null result of another type fails here with ClassCastException, which is
                // wrapped the same way.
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
            // isBlank also rejects names of only whitespace such as "  ", not just the empty name.
            if (name.isBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            return DatabaseBuilder(context, klass, name)
        }

// companion object, fun createLazy (needs app.init lazies):
        @JvmStatic
        fun createLazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> {
            // Picks by ordinal in the enum's declaration order: 0 (SYNCHRONIZED) gives
            // SynchronizedLazy, 1 (PUBLICATION) PublicationLazy, 2 (NONE) UnsafeLazy; any other
            // ordinal throws.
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
                    // Both unsynchronized kinds start with cachedValue set to the Uninitialized
                    // marker.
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
            // Gives the same kind of lazy as createLazy with SYNCHRONIZED.
            return SynchronizedLazy(initializer)
        }
