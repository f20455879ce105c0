/*
 * Runs a splash screen's startup ad flow: a consent check, a remote config fetch, registration of
 * the config keys, preloading of ads for the language and onboarding screens, and loading of one
 * splash ad. Two deferred jobs start when the instance is built, the consent check on the main
 * dispatcher and the config fetch on IO, and onCreate awaits them in that order. onCreate then
 * registers keys, sets AdManager.config, starts preloads chosen by LanguagePrefs and the flags,
 * awaits the lazy loadJob and stores its result in adState. loadAd turns the flags into one plan
 * (interstitial, native or skip) and loads it; showAd later reads adState to show an interstitial,
 * open the full-screen native activity, or move on. The concrete activity must be both a
 * SplashActivity2 and a SplashTemplate4Activity, because onCreate casts to both.
 */
package app.splash2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ads.preload.PreloadGate
import app.ads2.NativeAdPreloader
import app.base.LocalizedActivity
import app.interstitial.InterstitialAdCallbacks
import app.interstitial.runDisplayAdCoroutine
import app.remoteconfig.*
import app.splash.PreloadFullScrJob
import app.splash.PreloadNativeOb1Job
import app.splash.PreloadNativeOb3Job
import app.splash.SplashActivity2
import ads.loadNativeAdCoroutine
import ads.NativeSplashLoader
import com.elrino.firstopen.vsltemplate4.splash.VslNativeSplashFullScrActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elrorex.tasbeehhcounter.ui.activities.SplashTemplate4Activity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import adshow.DismissCallback
import language.LanguagePrefs
import adplan.InterstitialPlan
import adplan.NativePlan
import adplan.SkipPlan
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import admanager.AdManager
import kotlin.time.TimeSource
import kotlin.time.TimedValue
import language.LocaleAdUnit
import adslot.LangAdsConfig
import adslot.NativeAdSlot
import adslot.OnboardingAdPage
import adslot.OnboardingConfig
import adslot.OnboardingSegmentPage
import adslot.SplashAdsConfig
import admanager.AdsConfig

abstract class BaseSplashAdActivity : LocalizedActivity() {

    abstract fun navigateNext()

    abstract fun onAdLoaded()
    abstract fun onAdLoadFailed()

    private val lazyHolder = lazy {
        object {
            val isLoading = AtomicBoolean(true)
            val isPreloaded = AtomicBoolean(false)
            val nextAction = AtomicBoolean(false)

            var show = false
        }
    }
    /**
     * Holds what loadJob returned. It is null until onCreate's coroutine gets past
     * loadJob.await(), and also when no ad was loaded; showAd handles both cases by calling
     * onNextAction.
     */
    private var adState: SplashAdResult? = null

    /**
     * Built during construction, so the fetch starts on an IO thread before onCreate runs.
     * onCreate awaits it only after the consent job, and the key registration follows that await.
     */
    private val configJob = CoroutineScope(Dispatchers.Default)
        .async(Dispatchers.IO) {
            RemoteConfigFetch(this@BaseSplashAdActivity).fetch()
        }

    /**
     * Started when onCreate awaits it, after the consent check, the config fetch and the ad
     * configuration it reads: the splash native or banner, then the splash ad (SplashAdLoad).
     */
    private val loadJob = lifecycleScope.async(Dispatchers.Main, CoroutineStart.LAZY) {
        SplashAdLoad(this@BaseSplashAdActivity).load()
    }

    /** The splash banner, when the flags ask for one (null otherwise). */
    val viewModelLazy = lazy { SplashAdCreator(this).invoke() }
    /**
     * Not lazy: the consent check is queued on the main dispatcher when the activity object is
     * built, and onCreate awaits it before any other step.
     */
    private val preloadJob = lifecycleScope.async(Dispatchers.Main) {
        ConsentCheck(this@BaseSplashAdActivity).check()
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // All startup steps run in one coroutine bound to this activity's lifecycle, so leaving
        // the screen cancels whichever step is still waiting.
        lifecycleScope.launch {
            val startTime = System.currentTimeMillis()
            preloadJob.await()

            // This cast throws ClassCastException unless the concrete subclass is a
            // SplashActivity2; its isPreloaded and startAdLoading are used once the load job
            // returns.
            val splashActivity = this@BaseSplashAdActivity as SplashActivity2

            configJob.await()

            // Second cast, so the subclass must also be a SplashTemplate4Activity; its
            // lifecycleScope carries the preload coroutines started below.
            val activity = this@BaseSplashAdActivity as SplashTemplate4Activity

            // Registration runs only after the fetch has been awaited and before the first
            // isEnabled check below.
            val st2Config = VslConfigRegistry.vslConfig
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // Register every remote config key with the config registry
            st2Config.apply {

                register(firebaseRemoteConfig, Spl101ABannerFlag.instance)
                register(firebaseRemoteConfig, Spl101ABannerHighFlag.instance)


                register(firebaseRemoteConfig, SplashBannerChangeFlag.instance)


                register(firebaseRemoteConfig, Spl105NativeFlag.instance)
                register(firebaseRemoteConfig, Spl105NativeHighFlag.instance)

                register(firebaseRemoteConfig, LayoutNativeAdsSplashKey.instance)

                register(firebaseRemoteConfig, Spl102AInterFlag.instance)

                register(firebaseRemoteConfig, Spl102AInterHighFlag.instance)

                register(firebaseRemoteConfig, Spl102NInterHighFlag.instance)
                register(firebaseRemoteConfig, Spl102NInterHigh1Flag.instance)
                register(firebaseRemoteConfig, Spl102NInterFlag.instance)


                register(firebaseRemoteConfig, Spl102OInterHighFlag.instance)
                register(firebaseRemoteConfig, Spl102OInterFlag.instance)

                register(firebaseRemoteConfig, ListLanguageKey.instance)

                //lfo1
                register(firebaseRemoteConfig, Lfo1NativeFlag.instance)
                register(firebaseRemoteConfig, Lfo1NativeHighFlag.instance)
                register(firebaseRemoteConfig, Lfo1NativeHigh1Flag.instance)
                register(firebaseRemoteConfig, Lfo1NativeHigh2Flag.instance)

                register(firebaseRemoteConfig, LayoutNativeAdsLanguage1Key.instance)

                //lfo2
                register(firebaseRemoteConfig, EnableLanguageDupFlag.instance)
                register(firebaseRemoteConfig, Lfo2NativeHighFlag.instance)
                register(firebaseRemoteConfig, Lfo2NativeHigh1Flag.instance)
                register(firebaseRemoteConfig, Lfo2NativeHigh2Flag.instance)
                register(firebaseRemoteConfig, Lfo2NativeFlag.instance)

                register(firebaseRemoteConfig, LayoutNativeAdsLanguage2Key.instance)

                register(firebaseRemoteConfig, Onb1NativeFlag.instance)
                register(firebaseRemoteConfig, Onb1NativeHighFlag.instance)
                register(firebaseRemoteConfig, Onb1NativeHigh1Flag.instance)
                register(firebaseRemoteConfig, Onb1NativeHigh2Flag.instance)
                register(firebaseRemoteConfig, LayoutNativeAdsOnb1Key.instance)
                register(firebaseRemoteConfig, Onb2NativeShow302Flag.instance)
                register(firebaseRemoteConfig, Onb2NativeHighFlag.instance)
                register(firebaseRemoteConfig, LayoutNativeAdsOnb2Key.instance)
                register(firebaseRemoteConfig, Onb3NativeHighFlag.instance)
                register(firebaseRemoteConfig, Onb3NativeHigh1Flag.instance)
                register(firebaseRemoteConfig, Onb3NativeHigh2Flag.instance)
                register(firebaseRemoteConfig, Onb3NativeShow303Flag.instance)

                register(firebaseRemoteConfig, Onb4NativeShow304Flag.instance)
                register(firebaseRemoteConfig, Onb4NativeHighFlag.instance)
                register(firebaseRemoteConfig, LayoutNativeAdsOnb4Key.instance)

                register(firebaseRemoteConfig, EnableOnb1ScreenFlag.instance)
                register(firebaseRemoteConfig, EnableOnb2ScreenFlag.instance)
                register(firebaseRemoteConfig, EnableOnb3ScreenFlag.instance)
                register(firebaseRemoteConfig, EnableOnb4ScreenFlag.instance)

                register(firebaseRemoteConfig, PassLfoCriteriaFlag.instance)
                register(firebaseRemoteConfig, SplashInterChangeFlag.instance)
                register(firebaseRemoteConfig, SplashInterNIdKey.instance)
                register(firebaseRemoteConfig, SplashInterHighNIdKey.instance)
                register(firebaseRemoteConfig, SplashInterHigh1NIdKey.instance)

                register(firebaseRemoteConfig, SplashInterOIdKey.instance)
                register(firebaseRemoteConfig, SplashInterHighOIdKey.instance)

                register(firebaseRemoteConfig, InterNativeChangeFlag.instance)

                register(firebaseRemoteConfig, Spl106ONativeHighFlag.instance)
                register(firebaseRemoteConfig, Spl106ONativeHigh1Flag.instance)
                register(firebaseRemoteConfig, Spl106ONativeFlag.instance)

                register(firebaseRemoteConfig, NativeExitButtonDelayKey.instance)
            }

            // firstOpenConfig replaces AdManager.config before the splash load starts; loadAd
            // reads splashAds.interIds from this object.
            AdManager.config = AdManager.firstOpenConfig()
            AdManager.apply {
                load(adContext().splashAd())
            }

            // At most one branch runs: the language path wins, and the onboarding path is tried
            // only when the language screen is not due.
            if (LanguagePrefs.shouldShowLanguage()) {

                // Launched on IO without being awaited, so onCreate goes straight on to the flag
                // checks below.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    PreloadNativeOb1Job(activity)
                }

                // The second-floor LFO2 native is preloaded only when both the duplicate-language
                // flag and its high flag are on.
                if (st2Config.isEnabled(EnableLanguageDupFlag.instance) && st2Config.isEnabled(
                        Lfo2NativeHighFlag.instance
                    )
                ) {
                    NativeAdPreloader.preload(activity, "PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
                }

                // Likewise, the second-floor OB1 native needs both the OB1 screen flag and its
                // high flag.
                if (st2Config.isEnabled(EnableOnb1ScreenFlag.instance) && st2Config.isEnabled(
                        Onb1NativeHighFlag.instance
                    )
                ) {
                    NativeAdPreloader.preload(activity, "PRELOAD_KEY_NATIVE_OB1_2FLOOR")
                }
            } else if (LanguagePrefs.shouldShowOnboarding()) {
                if (st2Config.isEnabled(EnableOnb1ScreenFlag.instance)) {
                    // Any one of the four OB1 native flags is enough; for example, with only
                    // Onb1NativeHigh2Flag on the job still starts.
                    if (st2Config.isEnabled(Onb1NativeHighFlag.instance) ||
                        st2Config.isEnabled(Onb1NativeHigh1Flag.instance) ||
                        st2Config.isEnabled(Onb1NativeHigh2Flag.instance) ||
                        st2Config.isEnabled(Onb1NativeFlag.instance)
                    ) {
                        activity.lifecycleScope.launch(
                            Dispatchers.IO
                        ) {
                            PreloadNativeOb1Job(activity)
                        }
                    }
                }
                // With OB3 enabled and PreloadGate.hasEntitlement true, the choice depends on OB2.
                // If OB2 is on, the alternate full-screen ad is preloaded only when
                // Onb3NativeHighFlag is on. If OB2 is off, PreloadFullScrJob runs whatever that
                // flag says.
                if (st2Config.isEnabled(EnableOnb3ScreenFlag.instance)) {
                    if (PreloadGate.hasEntitlement()) {
                        if (st2Config.isEnabled(EnableOnb2ScreenFlag.instance)) {
                            if (st2Config.isEnabled(Onb3NativeHighFlag.instance)) {
                                PreloadGate.preloadAlternateAd(
                                    activity,
                                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
                                )
                            }
                        } else {
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                PreloadFullScrJob(activity)
                            }
                        }
                    }
                }
            }
            Log.d("SplashTemplate3Activity", "Firebase remote config fetched.")

            // First await of the lazy job, so the splash load starts only after config setup and
            // preload dispatch; the coroutine suspends until it returns.
            adState = loadJob.await()


            // Both branches mark the splash as preloaded and call startAdLoading; the non-null one
            // only adds a log line.
            if (adState == null) {
                splashActivity.apply {
                    isPreloaded.set(true)
                    startAdLoading()
                }
            } else {
                AdManager.log("Inter splash loaded")
                splashActivity.apply {
                    isPreloaded.set(true)
                    startAdLoading()
                }
            }
        }

    }

    /**
     * Picks one splash ad plan from the flags and loads it, returning InterstitialAd2, NativeAd2
     * or null.
     */
    suspend fun loadAd(): SplashAdResult? {
        val splashActivity = this as SplashActivity2
        val st3Config = VslConfigRegistry.vslConfig


        // With SplashInterChangeFlag on, the user counts as lfo only when ARG_KEY_SHOW_LFO is true
        // and ARG_KEY_SHOW_ONBOARDING is false; the defaults are false and true, so missing keys
        // give false. Example: change flag on, LFO true, onboarding false, InterNativeChangeFlag
        // on and Spl106ONativeFlag off gives SkipPlan and a null result.
        val operator = if (st3Config.isEnabled(SplashInterChangeFlag.instance)) {
            val lfoV2Data = LanguagePrefs

            val lfo = lfoV2Data.getSettings().getBoolean(
                "ARG_KEY_SHOW_LFO",
                false
            ) && !lfoV2Data.getSettings().getBoolean("ARG_KEY_SHOW_ONBOARDING", true)

            if (lfo) {
                if (st3Config.isEnabled(InterNativeChangeFlag.instance)) {
                    if (st3Config.isEnabled(Spl106ONativeFlag.instance)) {
                        NativePlan(NativeSplashLoader.parseAdUnitConfig())
                    } else SkipPlan
                } else {
                    // The O and N branches build the same InterstitialPlan from
                    // splashAds.interIds; only the flag that gates them differs.
                    if (st3Config.isEnabled(Spl102OInterFlag.instance)) {
                        InterstitialPlan(AdManager.config.splashAds.interIds)
                    } else SkipPlan
                }
            } else {
                if (st3Config.isEnabled(Spl102NInterFlag.instance)) {
                    InterstitialPlan(AdManager.config.splashAds.interIds)
                } else SkipPlan
            }
        } else if (st3Config.isEnabled(Spl102AInterFlag.instance)) {
            InterstitialPlan(AdManager.config.splashAds.interIds)
        } else {
            // Only this fallback sets isPreloaded inside loadAd; with SplashInterChangeFlag and
            // Spl102AInterFlag both off, no ad is tried.
            splashActivity.isPreloaded.set(true)
            SkipPlan
        }
        // The when is an expression with no else branch, so these three cases must cover the plan
        // type; a new plan type needs a branch here.
        return when (operator) {
            is InterstitialPlan -> {
                val startTime = TimeSource.Monotonic.markNow()
                // A null from loadInterstitial means no ad, and the let below turns it into a null
                // result instead of an InterstitialAd2.
                val interstitialResult = DismissCallback.loadInterstitial(
                    this,
                    operator.config
                )
                val result = interstitialResult?.let { InterstitialAd2(it) }
                Log.d(
                    "FirstOpenSDK",
                    "loadInterstitialAd complete in ${startTime.elapsedNow()}"
                )
                result
            }

            is NativePlan -> {
                val startTime = TimeSource.Monotonic.markNow()
                // The load is capped at 60000 ms (60 s). On timeout withTimeoutOrNull returns
                // null, so the method returns null as it does for no ad.
                val nativeAdResult = withTimeoutOrNull(60000L) {
                    loadNativeAdCoroutine(operator.config)
                }

                val result = nativeAdResult?.let { NativeAd2(it) }

                val duration = startTime.elapsedNow()

                Log.d(
                    "FirstOpenSDK",
                    "loadAppOpenAd complete with result:${
                        TimedValue(
                            result,
                            duration
                        )
                    } in $duration"
                )
                result
            }

            is SkipPlan -> {
                // Returns from loadAd directly with null; the timing and logging above do not run.
                return null
            }
        }
    }

    /**
     * Acts on adState as stored by onCreate. If it is called before loadJob completes, adState is
     * still null and the flow goes straight to onNextAction.
     */
    suspend fun showAd(
        onAdClicked: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit
    ) {

        when (val adResult = adState) {

            null -> onNextAction()

            is InterstitialAd2 -> {
                val interstitialResult = adResult.interstitialResult
                // The callbacks are built even when no ad object is present, but they are handed
                // to the display coroutine only when interstitialResult is non-null.
                val callbacks = InterstitialAdCallbacks(
                    this,
                    interstitialResult,
                    onNextAction,
                    onAdImpression,
                    onAdClicked,
                    onAdClose
                )
                if (interstitialResult != null) {
                    // Display runs in a separate coroutine, so showAd returns before the ad is
                    // dismissed, and the flow continues through the callbacks.
                    lifecycleScope.launch {
                        runDisplayAdCoroutine(
                            this@BaseSplashAdActivity,
                            interstitialResult,
                            callbacks
                        )
                    }
                } else {
                    onNextAction()

                }
                Log.d("FirstOpenSDK", "showInterstitialAd")
            }

            is NativeAd2 -> {
                // The native path opens the full-screen native activity and finishes this one;
                // none of the four callbacks is called in this branch.
                startActivity(
                    Intent(
                        this,
                        VslNativeSplashFullScrActivity::class.java

                    )
                )
                finish()

            }
        }
    }
}
