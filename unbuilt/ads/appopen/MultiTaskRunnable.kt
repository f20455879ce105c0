// Lines of src/main/java/ads/appopen/MultiTaskRunnable.kt that need classes not built yet (ad SDK, Facebook, Vungle and
// transport internals that nothing of the app calls); each block goes back where its comment says.

// Imports of the parked lines:
import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.c0_2
import androidx.lifecycle.q_2
import androidx.lifecycle.t0_2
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
import predictions.ClickEventProcessor
import predictions.FeatureExtractor
import predictions.PredictionHistory
import remote.DecoratingBackend
import safety.CrashGuard
import scheduling.EventScheduler
import transport.EventContext
import transport.TransportEvent
import java.io.File
import org.json.JSONObject

// constructor for task 12 (needs com.vungle m1_2, functions.Callback), after the second constructor:
    constructor(context: Context?, key: String?, owner: m1_2?, callback: Callback?) {
        // The task id is fixed at 12 here; the context goes to secondArg, the slot where other
        // branches also read a Context, and the key goes to firstArg.
        taskId = 12
        secondArg = context
        firstArg = key
        thirdArg = owner
        fourthArg = callback
    }

// run, tasks 0 to 10, before task 11 (ad SDK and library internals):
            0 -> {
                // Task 0 shows the interstitial only when the lifecycle check against q_2.RESUMED
                // passes; otherwise it dismisses any visible loading dialog and reports an AdError
                // with code 0 to the callback.
                val that = firstArg as InterstitialManager
                val context12 = secondArg as Context
                val adCallback = thirdArg as AdCallback?
                val mInterstitialAd = fourthArg as InterstitialAd
                // The context must be both an ActivityHost and an Activity, or the casts here and
                // at the show call throw.
                val activity: androidx.activity.o_2 = context12 as ActivityHost
                if ((activity.lifecycle as c0_2).d.a(q_2.RESUMED)) {
                    // With a loading screen and a callback, l0 runs first and a PostedTask with id
                    // 8 is posted 1500 ms later; Handler() binds to the calling thread's Looper,
                    // so this must run on a thread that has one.
                    if (that.isShowLoading && adCallback != null) {
                        adCallback.l0()
                        Handler().postDelayed(PostedTask(8, that, context12), 1500L)
                    }
                    Log.i("SampleAdmob", "start show InterstitialAd " + (activity.lifecycle as c0_2).d.name + "/" + t0_2.k.h.d.name)
                    mInterstitialAd.show(context12 as Activity)
                } else {
                    // The dialog is dismissed only if it exists, is showing and its activity is
                    // not destroyed; an exception from dismiss is printed and the failure is still
                    // reported.
                    if (that.loadingDialog != null && that.loadingDialog!!.isShowing && !(context12 as Activity).isDestroyed) {
                        try {
                            that.loadingDialog!!.dismiss()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    Log.e("SampleAdmob", "showInterstitialAd:   show fail in background after show loading ad")
                    adCallback?.e0(AdError(0, " show fail in background after show loading ad", "SampleAd"))
                }
            }
            1 -> {
                // Task 1 builds an AppLovin initialization configuration from the key and context,
                // sets the mediation provider to max, starts initialization and then shuts the
                // executor down.
                val key = firstArg as String?
                val init_context = secondArg as Context
                // May be null; it is handed on wrapped together with the value 1.
                val handler_init_max_sdk = thirdArg as AdCallback?
                val mExecutorService = fourthArg as java.util.concurrent.ExecutorService

                val init_config = AppLovinSdkInitializationConfiguration.builder(key, init_context)
                init_config.setMediationProvider("max")

                AppLovinSdk.getInstance(init_context)
                    .initialize(init_config.build(), com.google.firebase.messaging.l_2(handler_init_max_sdk, 1))

                // shutdown stops the executor from accepting new tasks while letting submitted
                // ones finish, so nothing else can be queued on it after this point.
                mExecutorService.shutdown()
            }
            /**
             * Tasks 2 to 8 only cast the slots and forward them to a static method, so each slot
             * must hold the type its cast names.
             */
            2 -> c5_2.b(firstArg as c5_2?, secondArg as com.applovin.impl.adview.a_2?, thirdArg as Activity?, fourthArg as String?)
            3 -> fc_2.O(firstArg as AppLovinAdViewEventListener?, secondArg as AppLovinAd?, thirdArg as AppLovinAdView?, fourthArg as AppLovinAdViewDisplayErrorCode?)
            4 -> la_2.b(firstArg as la_2?, secondArg as ka_2?, thirdArg, fourthArg as MutableList<*>?)
            /**
             * Here fourthArg is passed before thirdArg.
             */
            5 -> sb_2.e(firstArg as sb_2?, secondArg as Context?, fourthArg as AppLovinFullscreenAdViewObserver?, thirdArg as ViewGroup?)
            6 -> com.applovin.impl.sdk.c_2.a(firstArg as com.applovin.impl.sdk.c_2?, secondArg as File?, thirdArg as com.applovin.impl.sdk.c_2.c_3?, fourthArg as com.applovin.impl.sdk.c_2.a_2?)
            7 -> ImageViewUtils.h(firstArg as com.applovin.impl.sdk.j_2?, secondArg as String?, thirdArg as ImageView?, fourthArg as Uri?)
            8 -> v_2.a(firstArg as v_2?, secondArg as v_2.b_2?, thirdArg as String?, fourthArg as String?)
            /**
             * Task 9 runs only while CrashGuard does not flag ClickEventProcessor; it extracts
             * features from the JSON object, predicts one label for the event, records it under
             * eventName and forwards any label other than "other" together with appId and the
             * features.
             */
            9 -> {
                val context = firstArg as JSONObject
                val appId = secondArg as String
                val permissionsCallback = thirdArg as ClickEventProcessor
                val eventName = fourthArg as String
                if (!CrashGuard.isCrashing(ClickEventProcessor::class.java)) {
                    try {
                        try {
                            val manager = u_2.a()
                            // A null result makes !! throw, which the inner catch swallows, so the
                            // task ends without a prediction.
                            val anonymousAppDeviceGUID = k0_2.m(manager)!!
                            // Both calls lowercase the same identifier with the default locale, so
                            // the feature vector and the text feature stay consistent with each
                            // other.
                            val customEvents: FloatArray? = FeatureExtractor.extractFeatures(anonymousAppDeviceGUID.lowercase(Locale.getDefault()), context)
                            val endpoint = FeatureExtractor.buildTextFeature(appId, permissionsCallback.screenName, anonymousAppDeviceGUID.lowercase(Locale.getDefault()))
                            if (customEvents != null) {
                                // One row goes in, so results[0] is the only prediction; a null
                                // feature array or a null result skips recording.
                                val results = PredictionModels.predict(ModelTask.MTML_APP_EVENT_PREDICTION, arrayOf(customEvents), arrayOf(endpoint))
                                if (results != null) {
                                    val result = results[0]
                                    PredictionHistory.record(eventName, result)
                                    if (result != "other") {
                                        a0_2.C(result, appId, customEvents)
                                    }
                                }
                            }
                        } catch (th: Exception) {
                        }
                    } catch (e: Throwable) {
                        // Only throwables that are not Exceptions, such as Errors, get here, since
                        // the inner catch takes every Exception.
                        CrashGuard.handleThrowable(ClickEventProcessor::class.java, e)
                    }
                }
            }
            /**
             * Task 10 looks up the backend by the event's backend name, decorates the payload with
             * it and persists it through PersistEventJob inside the store's critical section, then
             * reports to the callback: null on success, the exception otherwise.
             */
            10 -> {
                val transportContext = firstArg as EventScheduler
                val eventToSend = secondArg as EventContext
                val str = thirdArg as ScheduleCallback
                val encodedPayload = fourthArg as TransportEvent
                val logger = EventScheduler.LOGGER
                try {
                    val scheduler = transportContext.backendRegistry.get(eventToSend.backendName)
                    if (scheduler == null) {
                        // For a backend named foo the message reads Transport backend 'foo' is not
                        // registered, and the same text goes into the IllegalArgumentException.
                        val format = String.format("Transport backend '%s' is not registered", eventToSend.backendName)
                        logger.warning(format)
                        str.onSchedule(IllegalArgumentException(format))
                    } else {
                        val newEventInternal = (scheduler as DecoratingBackend).decorate(encodedPayload)
                        (transportContext.guard as EventStore).runCriticalSection(PersistEventJob(transportContext, eventToSend, newEventInternal, 2))
                        // Success is signalled only after runCriticalSection returns.
                        str.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event ${e.message}")
                    // Any exception, including a failed cast on the backend or the guard, is
                    // passed to the callback instead of propagating.
                    str.onSchedule(e)
                }
            }

// run, tasks 12, 13 and else, after task 11 (Vungle internals):
            // Restores the order m1_2.a takes: context, key, owner, callback.
            12 -> m1_2.a(secondArg as Context?, firstArg as String?, thirdArg as m1_2?, fourthArg as Callback?)
            /**
             * Any taskId without its own branch falls to the else call, whose casts then decide
             * whether the slots fit.
             */
            13 -> com.vungle.ads.internal.load.e_2.a(firstArg as File?, secondArg as com.vungle.ads.internal.load.e_2?, thirdArg as com.vungle.ads.internal.downloader.n_2?, fourthArg as com.vungle.ads.internal.load.i_2?)
            else -> com.vungle.ads.internal.load.n_2.a(firstArg as com.vungle.ads.internal.load.l_2?, secondArg as x_2?, thirdArg as com.vungle.ads.internal.downloader.p_2?, fourthArg as com.vungle.ads.internal.executor.l_2?)
