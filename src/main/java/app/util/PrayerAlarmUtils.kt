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

/**
 * Abstract members plus a companion of static helpers; none of the helpers touch instance state.
 */
abstract class PrayerAlarmUtils {

    abstract suspend fun registerWithEvent(uri: Uri, event: InputEvent): Any?

    abstract suspend fun registerUri(uri: Uri): Any?

    abstract suspend fun queryStatus(): Any?

    companion object {

        @JvmStatic
        fun listOfElements(vararg elements: Any?): List<Any?> {
            return if (elements.size > 0) elements.asList() else emptyList()
        }

        // Capacity for a hash table that holds the given number of entries without rehashing
        @JvmStatic
        fun expectedCapacity(expectedSize: Int): Int {
            var capacity = expectedSize
            // Negative sizes are returned unchanged; sizes 0 to 2 just add one.
            if (capacity >= 0) {
                if (capacity < 3) {
                    capacity++
                } else if (capacity < 1073741824) {
                    // For sizes 3 up to 2^30, the count is divided by the 0.75 load factor plus
                    // one so no rehash happens, e.g. 12 gives 12 / 0.75 + 1 = 17.
                    capacity = (capacity / 0.75f + 1.0f).toInt()
                } else {
                    // At 2^30 or more, dividing by 0.75 would pass Int range, so the maximum is
                    // used instead.
                    capacity = Int.MAX_VALUE
                }
            }
            return capacity
        }

        @JvmStatic
        fun singletonMapOf(pair: Pair<Any?, Any?>): Map<Any?, Any?> {
            return Collections.singletonMap(pair.first, pair.second)
        }

        @JvmStatic
        fun arrayListOfElements(vararg elements: Any?): ArrayList<Any?> {
            return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
        }

        // needs app.reactive exceptions: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        @JvmStatic
        fun optimizeList(list: List<Any?>): List<Any?> {
            var result = list
            // Empty and one-element lists are swapped for compact immutable forms; larger lists
            // come back as the same instance, not a copy.
            when (list.size) {
                0 -> result = emptyList()
                1 -> result = singleListOf(list[0])
            }
            return result
        }

        @JvmStatic
        fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // toIndex is exclusive; slots are nulled so the array stops holding those references.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun setDebouncedClickListener(view: View, listener: (View) -> Unit) {
            val clickState = kotlin.jvm.internal.Ref.LongRef()
            val debouncedClickListener = ThrottledClickListener(0, 500L, clickState, listener)
            view.setOnClickListener(debouncedClickListener)
        }

        @JvmStatic
        fun setViewWidth(width: Int, view: View) {
            val layoutParams = view.layoutParams
            layoutParams.width = width
            // Editing layoutParams in place has no effect until a layout pass is requested. The
            // view must already have layout params, or this throws a NullPointerException.
            view.requestLayout()
        }

        @JvmStatic
        fun stackTraceToString(e: Exception): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            // Flush before reading so everything buffered in the PrintWriter reaches the
            // StringWriter.
            pw.flush()
            return sw.toString()
        }

        // needs NotificationReciever: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt


        // needs AlarmItem, NotificationReciever: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // needs updatePrayerTimesAsync, scheduleWorkers, cancelAlarms (prayer alarms): lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        @JvmStatic
        fun singleSetOf(element: Any?): Set<Any?> {
            return Collections.singleton(element)
        }

        @JvmStatic
        fun setOfElements(vararg elements: Any?): Set<Any?> {
            var result: Set<Any?> = emptySet()
            if (elements.size > 0) {
                if (elements.size != 1) {
                    // LinkedHashSet keeps the first-seen order and collapses duplicates.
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
            // Only these errors are rethrown; any other throwable returns normally for the caller
            // to handle.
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
            // An empty map throws NoSuchElementException; with several entries, only the first in
            // iteration order is kept.
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        // Reason the view cannot be seen, or null when it is visible
        @JvmStatic
        fun getViewObstruction(view: View): String? {
            // Attachment is checked first, so a detached view reports "notAttached" even if it is
            // also gone.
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
            // Only an alpha of exactly zero counts; partly transparent views are treated as
            // visible. Ancestor visibility is not checked.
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

        // needs NotifyWork, app.work.*: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt


        // needs NotifyWork, app.work.*: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // needs NotifyWork, app.work.*: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // needs app.reflect.ReflectedMethods: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        @JvmStatic
        fun mutableListOfElements(vararg elements: Any?): ArrayList<Any?> {
            return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
        }

        // needs app.collections.*: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // needs app.collections.*: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // needs app.collections.*: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // needs app.reactive.*, app.handler.SchedulerSupplier: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        @JvmStatic
        fun checkAndRequestPermissions(activity: Activity, vararg permissions: String): Boolean {
            val missing = ArrayList<String>()
            for (permission in permissions) {
                // Only PERMISSION_DENIED counts as missing.
                if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    missing.add(permission)
                }
            }
            if (missing.isNotEmpty()) {
                // Results come back to the activity's onRequestPermissionsResult with request code
                // 100.
                ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 100)
                return false
            }
            // True only when every permission is already granted; an empty list returns true.
            return true
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed because it is exclusive; negative values are not
            // checked.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        // needs app.init.Failure: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        // needs app.database.DatabaseBuilder: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        @JvmStatic
        fun dpToPx(dp: Int, context: Context): Int {
            // The result is truncated toward zero, e.g. 3dp at density 2.625 is 7.875, which gives
            // 7.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics
            ).toInt()
        }

        @JvmStatic
        fun postToMainThread(runnable: Runnable): Unit {

            // Even with zero delay the runnable is queued, so a call made on the main thread runs
            // it on a later loop pass, not inline.
            android.os.Handler(Looper.getMainLooper()).postDelayed(runnable, 0)
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            // An empty list gives -1.
            return list.size - 1
        }

        // needs refreshNotifications (prayer alarms): lines parked in unbuilt/app/util/PrayerAlarmUtils.kt

        @JvmStatic
        fun getTomorrowDate(): DateInfo {
            val mCalendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.CANADA)
            // Adding to DAY_OF_YEAR rolls over month and year, e.g. 31-12 becomes 01-01 of the
            // next year.
            mCalendar.add(Calendar.DAY_OF_YEAR, 1);
            val album = mCalendar[Calendar.DAY_OF_MONTH].toDouble()
            val format = DecimalFormat("00")
            format.format(album)

            val mDate: DateInfo = DateInfo(
                mCalendar[Calendar.DAY_OF_MONTH],
                mCalendar[Calendar.MONTH] + 1,
                mCalendar[Calendar.YEAR]
            )

            return mDate
        }

        @JvmStatic
        fun hashSetOfElements(vararg elements: Any?): HashSet<Any?> {
            // Iteration order is not kept, and duplicates collapse.
            val set = HashSet<Any?>(expectedCapacity(elements.size))
            set.addAll(elements)
            return set
        }

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network or no capabilities both mean unavailable.
            val activeNetwork = manager.activeNetwork ?: return false
            val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
            // Only Wi-Fi, cellular and Ethernet transports count. Internet reachability itself is
            // not checked.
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

        // needs MultiTaskRunnable: lines parked in unbuilt/app/util/PrayerAlarmUtils.kt
    }
}
