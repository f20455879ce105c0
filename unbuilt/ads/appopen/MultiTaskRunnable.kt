package ads.appopen

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.c0_2
import androidx.lifecycle.q_2
import androidx.lifecycle.t0_2
import ads.banner.BannerAdUtils
import callbacks.ScheduleCallback
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.c5_2
import com.applovin.impl.fc_2
import com.applovin.impl.ka_2
import com.applovin.impl.la_2
import com.applovin.impl.sb_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.facebook.a0_2
import com.facebook.internal.k0_2
import com.facebook.u_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.vungle.ads.internal.m1_2
import com.vungle.ads.internal.util.x_2
import compat.ActivityHost
import compat.PostedTask
import core.AdCallback
import core.ModelTask
import core.PredictionModels
import functions.Callback
import jobs.PersistEventJob
import persistence.EventStore
import app.prayer.PrayerTimes
import app.prayer.PrayerTimesUtils
import predictions.ClickEventProcessor
import predictions.FeatureExtractor
import predictions.PredictionHistory
import remote.DecoratingBackend
import safety.CrashGuard
import scheduling.EventScheduler
import transport.EventContext
import transport.TransportEvent
import app.util.PrayerAlarmUtils
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * Runs one of many unrelated jobs chosen by taskId. The four slots are untyped and each branch
 * casts them in its own order, so callers must fill slots exactly as the matching branch reads
 * them. A wrong type surfaces only when run() executes.
 */
class MultiTaskRunnable : Runnable {
    @JvmField
    val taskId: Int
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
     * The third argument is stored in secondArg. A Context passed in that position selects this
     * overload over the primary one as the more specific match.
     */
    constructor(firstArg: Any?, thirdArg: Any?, secondArg: Context?, fourthArg: Any?, taskId: Int) {
        this.taskId = taskId
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
    }

    /**
     * Always taskId 12. The key goes to firstArg and the context to secondArg, and branch 12 reads
     * them back in that swapped order.
     */
    constructor(context: Context?, key: String?, owner: m1_2?, callback: Callback?) {
        taskId = 12
        secondArg = context
        firstArg = key
        thirdArg = owner
        fourthArg = callback
    }

    /**
     * Unmatched ids, including negatives and values above 13, fall to the else branch. Non-null
     * casts throw on a null slot.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val that = firstArg as InterstitialManager
                val context12 = secondArg as Context
                val adCallback = thirdArg as AdCallback?
                val mInterstitialAd = fourthArg as InterstitialAd
                // The context slot must be an ActivityHost here and an Activity below; any other
                // Context throws ClassCastException.
                val activity: androidx.activity.o_2 = context12 as ActivityHost
                // The show path runs only when the lifecycle check against RESUMED passes.
                // Otherwise the loading dialog is closed and a failure is reported.
                if ((activity.lifecycle as c0_2).d.a(q_2.RESUMED)) {
                    if (that.isShowLoading && adCallback != null) {
                        adCallback.l0()
                        // Handler() binds to the calling thread's Looper, so this branch must run
                        // on a looper thread. Task 8 follows 1500 ms later, and only when both
                        // loading UI and a callback are present.
                        Handler().postDelayed(PostedTask(8, that, context12), 1500L)
                    }
                    Log.i("SampleAdmob", "start show InterstitialAd " + (activity.lifecycle as c0_2).d.name + "/" + t0_2.k.h.d.name)
                    mInterstitialAd.show(context12 as Activity)
                } else {
                    // Dismiss is skipped for destroyed activities, and its exceptions are
                    // swallowed so the failure callback below is still reached.
                    if (that.loadingDialog != null && that.loadingDialog!!.isShowing && !(context12 as Activity).isDestroyed) {
                        try {
                            that.loadingDialog!!.dismiss()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    Log.e("SampleAdmob", "showInterstitialAd:   show fail in background after show loading ad")
                    // Without a callback, the failure is only logged.
                    adCallback?.e0(AdError(0, " show fail in background after show loading ad", "SampleAd"))
                }
            }
            1 -> {
                val key = firstArg as String?
                val init_context = secondArg as Context
                val handler_init_max_sdk = thirdArg as AdCallback?
                val mExecutorService = fourthArg as java.util.concurrent.ExecutorService

                val init_config = AppLovinSdkInitializationConfiguration.builder(key, init_context)
                init_config.setMediationProvider("max")

                AppLovinSdk.getInstance(init_context)
                    .initialize(init_config.build(), com.google.firebase.messaging.l_2(handler_init_max_sdk, 1))

                // Shutdown stops new submissions only; work already queued still finishes.
                mExecutorService.shutdown()
            }
            // Ids 2 to 8 pass the slots straight to helpers, in slot order unless noted.
            2 -> c5_2.b(firstArg as c5_2?, secondArg as com.applovin.impl.adview.a_2?, thirdArg as Activity?, fourthArg as String?)
            3 -> fc_2.O(firstArg as AppLovinAdViewEventListener?, secondArg as AppLovinAd?, thirdArg as AppLovinAdView?, fourthArg as AppLovinAdViewDisplayErrorCode?)
            4 -> la_2.b(firstArg as la_2?, secondArg as ka_2?, thirdArg, fourthArg as MutableList<*>?)
            // Here fourthArg is passed before thirdArg.
            5 -> sb_2.e(firstArg as sb_2?, secondArg as Context?, fourthArg as AppLovinFullscreenAdViewObserver?, thirdArg as ViewGroup?)
            6 -> com.applovin.impl.sdk.c_2.a(firstArg as com.applovin.impl.sdk.c_2?, secondArg as File?, thirdArg as com.applovin.impl.sdk.c_2.c_3?, fourthArg as com.applovin.impl.sdk.c_2.a_2?)
            7 -> ImageViewUtils.h(firstArg as com.applovin.impl.sdk.j_2?, secondArg as String?, thirdArg as ImageView?, fourthArg as Uri?)
            8 -> v_2.a(firstArg as v_2?, secondArg as v_2.b_2?, thirdArg as String?, fourthArg as String?)
            9 -> {
                val context = firstArg as JSONObject
                val appId = secondArg as String
                val permissionsCallback = thirdArg as ClickEventProcessor
                val eventName = fourthArg as String
                // The whole branch is skipped once CrashGuard has flagged ClickEventProcessor.
                if (!CrashGuard.isCrashing(ClickEventProcessor::class.java)) {
                    try {
                        // The inner catch silently drops every Exception, including a failed !!
                        // below. Only Errors and other non-Exception throwables reach CrashGuard.
                        try {
                            val manager = u_2.a()
                            val anonymousAppDeviceGUID = k0_2.m(manager)!!
                            // Both feature builders get the same id, lowercased with the default
                            // locale.
                            val customEvents: FloatArray? = FeatureExtractor.extractFeatures(anonymousAppDeviceGUID.lowercase(Locale.getDefault()), context)
                            val endpoint = FeatureExtractor.buildTextFeature(appId, permissionsCallback.screenName, anonymousAppDeviceGUID.lowercase(Locale.getDefault()))
                            if (customEvents != null) {
                                // The batches hold a single element, so results[0] is the
                                // prediction for this event.
                                val results = PredictionModels.predict(ModelTask.MTML_APP_EVENT_PREDICTION, arrayOf(customEvents), arrayOf(endpoint))
                                if (results != null) {
                                    val result = results[0]
                                    PredictionHistory.record(eventName, result)
                                    // An "other" label is still recorded in history but goes no
                                    // further.
                                    if (result != "other") {
                                        a0_2.C(result, appId, customEvents)
                                    }
                                }
                            }
                        } catch (th: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ClickEventProcessor::class.java, e)
                    }
                }
            }
            10 -> {
                val transportContext = firstArg as EventScheduler
                val eventToSend = secondArg as EventContext
                val str = thirdArg as ScheduleCallback
                val encodedPayload = fourthArg as TransportEvent
                val logger = EventScheduler.LOGGER
                try {
                    val scheduler = transportContext.backendRegistry.get(eventToSend.backendName)
                    // An unknown backend is reported to the callback as IllegalArgumentException
                    // rather than thrown.
                    if (scheduler == null) {
                        val format = String.format("Transport backend '%s' is not registered", eventToSend.backendName)
                        logger.warning(format)
                        str.onSchedule(IllegalArgumentException(format))
                    } else {
                        // Every registered backend is assumed to be a DecoratingBackend. Any other
                        // type throws ClassCastException, which the catch below reports.
                        val newEventInternal = (scheduler as DecoratingBackend).decorate(encodedPayload)
                        (transportContext.guard as EventStore).runCriticalSection(PersistEventJob(transportContext, eventToSend, newEventInternal, 2))
                        // null means success and is sent only after persistence returns.
                        str.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event ${e.message}")
                    str.onSchedule(e)
                }
            }
            11 -> {
                // The next day's times come from s2 and are used once today's time has passed.
                // Note that s2 sits in thirdArg and the context in secondArg.
                val s = firstArg as PrayerTimes
                val s2 = thirdArg as PrayerTimes
                val context = secondArg as Context
                val zone_TIME = fourthArg as String
                try {
                    val alarmNotificationList = BannerAdUtils.getAlarmNotificationList(context)
                    // Formatting now and parsing it back drops the date, so only the time of day
                    // is compared against alarm times parsed the same way. For example, 14:05
                    // becomes 02:05 PM.
                    val format = SimpleDateFormat("hh:mm a", Locale.getDefault())
                    val date_only = Calendar.getInstance().time
                    val formatted = format.format(date_only)
                    val parse = format.parse(formatted)
                    try {
                        // With no stored list, alarm settings are reset instead.
                        if (alarmNotificationList == null) {
                            PrayerAlarmUtils.resetAlarmSettings(context)
                        } else {
                            // Index 1 is never scheduled. Indexes 0 and 2 to 5 use request codes
                            // 101 and 103 to 106. With fewer than six entries, the index error is
                            // swallowed by the outer catch.
                            if (alarmNotificationList[0].isEnabled) {
                                // The converted string must match hh:mm a. Otherwise parse throws
                                // ParseException, which skips every later alarm in this run.
                                val s3 = PrayerTimesUtils.formatTime(s.fajr().toString(), zone_TIME)
                                val parse_alarm = format.parse(s3)
                                alarmNotificationList[0].name = "Fajhar"
                                // before is strict, so a time equal to now counts as passed and
                                // the next day's time is used.
                                if (parse!!.before(parse_alarm)) {
                                    alarmNotificationList[0].time = s3
                                    PrayerAlarmUtils.scheduleAlarm(context, alarmNotificationList, s3, 101, false)
                                } else {
                                    val s4 = PrayerTimesUtils.formatTime(s2.fajr().toString(), zone_TIME)
                                    alarmNotificationList[0].time = s4
                                    // true marks the next-day case; the entry's time is updated
                                    // before the whole list is passed.
                                    PrayerAlarmUtils.scheduleAlarm(context, alarmNotificationList, alarmNotificationList[0].time, 101, true)
                                    Log.d("TAG_ALARM", "s.............2 Fajhar Tomorrow")
                                }
                            }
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
                        unused.printStackTrace()
                    }
                } catch (illegalStateException: Exception) {
                }
            }
            // Restores the order m1_2.a takes: context, key, owner, callback.
            12 -> m1_2.a(secondArg as Context?, firstArg as String?, thirdArg as m1_2?, fourthArg as Callback?)
            13 -> com.vungle.ads.internal.load.e_2.a(firstArg as File?, secondArg as com.vungle.ads.internal.load.e_2?, thirdArg as com.vungle.ads.internal.downloader.n_2?, fourthArg as com.vungle.ads.internal.load.i_2?)
            else -> com.vungle.ads.internal.load.n_2.a(firstArg as com.vungle.ads.internal.load.l_2?, secondArg as x_2?, thirdArg as com.vungle.ads.internal.downloader.p_2?, fourthArg as com.vungle.ads.internal.executor.l_2?)
        }
    }

}
