package app.splash

import androidx.lifecycle.lifecycleScope
import app.ads.preload.PreloadGate
import app.base.LocalizedActivity
import ads.preload.Preloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** The splash's jobs: natives of the next screens, and showing the splash ad. */
suspend fun PreloadNativeOb1Job(activity: LocalizedActivity) =
    PreloadGate.preloadNativeOB1DoubleIds(activity, "PRELOAD_KEY_NATIVE_OB1_2FLOOR", "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE")

suspend fun PreloadNativeOb3Job(activity: LocalizedActivity) =
    PreloadGate.preloadNativeOB1DoubleIds(activity, "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1", "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE")

suspend fun PreloadFullScrJob(activity: LocalizedActivity) =
    PreloadGate.preloadNativeOB3DoubleIds(activity, "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR", "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

fun preloadNativeLfo1(activity: SplashActivity2) {
    activity.lifecycleScope.launch(Dispatchers.IO) {
        Preloader.preloadAd(activity, "PRELOAD_KEY_NATIVE_LFO1_2FLOOR", "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE")
    }
}

fun preloadNativeOb1(activity: SplashActivity2) {
    activity.lifecycleScope.launch(Dispatchers.IO) { PreloadNativeOb1Job(activity) }
}

/**
 * Waits until the splash native or banner has settled (loaded, shown or failed: isPreloaded), then
 * marks it ready; a failure on the way lets the splash go on (SplashFailureHandler).
 */
suspend fun runSplashAdWork(activity: SplashActivity2) {
    flow {
        while (!activity.isPreloaded.get()) delay(100)
        emit(true)
    }.catch(SplashFailureHandler(activity, null) as suspend FlowCollector<Boolean>.(Throwable) -> Unit)
        .collect { activity.isNativeReady.set(it) }
}

/**
 * Shows the splash ad; when it is done, or there is none, the flow moves to the next screen. Runs
 * once: a later call (after a failed native) does nothing.
 */
fun loadSplashAd(activity: SplashActivity2) {
    if (!activity.isInterShown.compareAndSet(false, true)) return
    activity.lifecycleScope.launch {
        activity.onAdLoadFailed()
        activity.showAd({}, {}, {
            activity.navigateNext()
            activity.openNextScreen()
        }, {})
    }
}
