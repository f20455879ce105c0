/*
 * Packs an integer task id and four untyped argument slots into one Runnable, so one class can
 * carry several kinds of deferred work; run switches on taskId and casts each slot to the type
 * that branch expects. Task 11 re-arms prayer alarms. It reads the stored alarm list, and for each
 * enabled entry it turns the first PrayerTimes into a time of day and keeps it if it is still
 * ahead of now. Otherwise it takes the second PrayerTimes, then passes the chosen time to
 * PrayerAlarmUtils.scheduleAlarm under a request code tied to the entry. Callers must fill the
 * slots in the order the chosen branch casts them, since a wrong type throws ClassCastException.
 */
package ads.appopen

import android.content.Context
import android.util.Log
import ads.banner.BannerAdUtils
import app.prayer.PrayerTimes
import app.prayer.PrayerTimesUtils
import app.util.PrayerAlarmUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.json.JSONObject

/**
 * All five fields are set once in a constructor and exposed as plain Java fields through JvmField;
 * the slots carry no fixed types, so what they mean depends on taskId.
 */
class MultiTaskRunnable : Runnable {
    @JvmField
    val taskId: Int
    /**
     * For task 11, firstArg holds the PrayerTimes tried first, thirdArg the fallback PrayerTimes,
     * secondArg the Context and fourthArg the zone string passed to formatTime.
     */
    @JvmField
    val firstArg: Any?
    @JvmField
    val secondArg: Any?
    @JvmField
    val thirdArg: Any?
    @JvmField
    val fourthArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, taskId: Int) {
        this.taskId = taskId
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Kotlin picks the most specific overload, so a call whose third argument is statically a
     * Context resolves here rather than to the first constructor, and this one stores its second
     * argument in thirdArg and its third in secondArg; for example MultiTaskRunnable(today, next,
     * context, zone, 11) leaves context in secondArg, where task 11 reads it.
     */
    constructor(firstArg: Any?, thirdArg: Any?, secondArg: Context?, fourthArg: Any?, taskId: Int) {
        this.taskId = taskId
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
    }

    // task 12's constructor (needs com.vungle m1_2, functions.Callback): lines parked in unbuilt/ads/appopen/MultiTaskRunnable.kt

    override fun run() {
        when (taskId) {
            // tasks 0 to 10 (ad SDK and library internals nothing of the app calls): lines parked in unbuilt/ads/appopen/MultiTaskRunnable.kt
            11 -> {
                // These casts run before any try block, so a slot of the wrong type throws
                // ClassCastException out of run instead of being caught below.
                val s = firstArg as PrayerTimes
                val s2 = thirdArg as PrayerTimes
                val context = secondArg as Context
                val zone_TIME = fourthArg as String
                try {
                    // Exceptions that the inner ParseException catch does not take, such as an
                    // index past the end of the list, end in the outer handler, and nothing
                    // further is scheduled.
                    val alarmNotificationList = BannerAdUtils.getAlarmNotificationList(context)
                    // Formatting now and parsing it back drops the date, so only the time of day
                    // is compared against alarm times parsed the same way. For example, 14:05
                    // becomes 02:05 PM. In the US locale, as formatTime writes the alarm times.
                    val format = SimpleDateFormat("hh:mm a", Locale.US)
                    val date_only = Calendar.getInstance().time
                    val formatted = format.format(date_only)
                    val parse = format.parse(formatted)
                    try {
                        // With no stored list, alarm settings are reset and nothing is scheduled
                        // in this run.
                        if (alarmNotificationList == null) {
                            PrayerAlarmUtils.resetAlarmSettings(context)
                        } else {
                            // Entries are read by fixed position, so the list needs at least six
                            // items; index 1 is not read here and keeps whatever it held.
                            if (alarmNotificationList[0].isEnabled) {
                                val s3 = PrayerTimesUtils.formatTime(s.fajr().toString(), zone_TIME)
                                // A ParseException here jumps to the catch below and skips every
                                // later entry, not only this one.
                                val parse_alarm = format.parse(s3)
                                // The name is rewritten on every run, replacing whatever the
                                // stored entry held.
                                alarmNotificationList[0].name = "Fajhar"
                                // before is strict and both sides carry only a time of day: if now
                                // is 05:12 AM and Fajr is 05:12 AM, the else branch schedules the
                                // second time, and a prayer at 12:05 AM compared against 11:59 PM
                                // also counts as past.
                                if (parse!!.before(parse_alarm)) {
                                    alarmNotificationList[0].time = s3
                                    // Request codes are the list index plus 101 (101, 103, 104,
                                    // 105, 106); the last argument is false for the first
                                    // PrayerTimes and true for the fallback.
                                    PrayerAlarmUtils.scheduleAlarm(context, alarmNotificationList, s3, 101, false)
                                } else {
                                    // The fallback time is stored on the entry before scheduling,
                                    // so the list handed over already carries it.
                                    val s4 = PrayerTimesUtils.formatTime(s2.fajr().toString(), zone_TIME)
                                    alarmNotificationList[0].time = s4
                                    PrayerAlarmUtils.scheduleAlarm(context, alarmNotificationList, alarmNotificationList[0].time, 101, true)
                                    Log.d("TAG_ALARM", "s.............2 Fajhar Tomorrow")
                                }
                            }
                            // Dhuhr, Asr, Maghrib and Isha repeat the Fajr steps with their own
                            // index and request code, and they log the chosen day on both paths.
                            if (alarmNotificationList[2].isEnabled) {
                                val s10 = PrayerTimesUtils.formatTime(s.dhuhr().toString(), zone_TIME)
                                val parse_alarm = format.parse(s10)
                                alarmNotificationList[2].name = "Dhuhar"
                                if (parse!!.before(parse_alarm)) {
                                    alarmNotificationList[2].time = s10
                                    PrayerAlarmUtils.scheduleAlarm(context, alarmNotificationList, s10, 103, false)
                                    Log.d("TAG_ALARM", "s.............4 Dhuhar Today")
                                } else {
                                    val s11 = PrayerTimesUtils.formatTime(s2.dhuhr().toString(), zone_TIME)
                                    alarmNotificationList[2].time = s11
                                    PrayerAlarmUtils.scheduleAlarm(context, alarmNotificationList, alarmNotificationList[2].time, 103, true)
                                    Log.d("TAG_ALARM", "s.............4 Dhuhar Tomorrow")
                                }
                            }
                            if (alarmNotificationList[3].isEnabled) {
                                val s16 = PrayerTimesUtils.formatTime(s.asr().toString(), zone_TIME)
                                val parse_alarm = format.parse(s16)
                                alarmNotificationList[3].name = "Asr"
                                if (parse!!.before(parse_alarm)) {
                                    alarmNotificationList[3].time = s16
                                    PrayerAlarmUtils.scheduleAlarm(context, alarmNotificationList, s16, 104, false)
                                    Log.d("TAG_ALARM", "s.............5 Asr Today")
                                } else {
                                    val s17 = PrayerTimesUtils.formatTime(s2.asr().toString(), zone_TIME)
                                    alarmNotificationList[3].time = s17
                                    PrayerAlarmUtils.scheduleAlarm(context, alarmNotificationList, alarmNotificationList[3].time, 104, true)
                                    Log.d("TAG_ALARM", "s.............5 Asr Tomorrow")
                                }
                            }
                            if (alarmNotificationList[4].isEnabled) {
                                val s18 = PrayerTimesUtils.formatTime(s.maghrib().toString(), zone_TIME)
                                val parse_alarm = format.parse(s18)
                                alarmNotificationList[4].name = "Maghrib"
                                if (parse!!.before(parse_alarm)) {
                                    alarmNotificationList[4].time = s18
                                    PrayerAlarmUtils.scheduleAlarm(context, alarmNotificationList, s18, 105, false)
                                    Log.d("TAG_ALARM", "s.............6 Maghrib Today")
                                } else {
                                    val s19 = PrayerTimesUtils.formatTime(s2.maghrib().toString(), zone_TIME)
                                    alarmNotificationList[4].time = s19
                                    PrayerAlarmUtils.scheduleAlarm(context, alarmNotificationList, alarmNotificationList[4].time, 105, true)
                                    Log.d("TAG_ALARM", "s.............6 Maghrib Tomorrow")
                                }
                            }
                            if (alarmNotificationList[5].isEnabled) {
                                val s20 = PrayerTimesUtils.formatTime(s.isha().toString(), zone_TIME)
                                val parse_alarm = format.parse(s20)
                                alarmNotificationList[5].name = "Isha"
                                if (parse!!.before(parse_alarm)) {
                                    alarmNotificationList[5].time = s20
                                    PrayerAlarmUtils.scheduleAlarm(context, alarmNotificationList, s20, 106, false)
                                    Log.d("TAG_ALARM", "s.............7 Isha Today")
                                } else {
                                    val s21 = PrayerTimesUtils.formatTime(s2.isha().toString(), zone_TIME)
                                    alarmNotificationList[5].time = s21
                                    PrayerAlarmUtils.scheduleAlarm(context, alarmNotificationList, alarmNotificationList[5].time, 106, true)
                                    Log.d("TAG_ALARM", "s.............7 Isha Tomorrow")
                                }
                            }
                        }
                    } catch (unused: ParseException) {
                        // The stack trace is printed, and the remaining entries are left
                        // unscheduled.
                        unused.printStackTrace()
                    }
                } catch (illegalStateException: Exception) {
                }
            }
            // tasks 12, 13 and else (Vungle internals): lines parked in unbuilt/ads/appopen/MultiTaskRunnable.kt
        }
    }

}
