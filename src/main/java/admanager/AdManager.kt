package admanager

import adslot.LangAdsConfig
import adslot.OnboardingConfig
import adslot.SplashAdsConfig
import android.util.Log

/** The ad places of the first-open flow, set by the splash on each start. */
class AdsConfig(
    @JvmField val splashAds: SplashAdsConfig,
    @JvmField val langAds: LangAdsConfig,
    @JvmField val onboarding: OnboardingConfig
) {
    fun splashAd(): SplashAdsConfig = splashAds
}

object AdManager {
    lateinit var config: AdsConfig

    val configured get() = ::config.isInitialized

    fun adContext(): AdsConfig = config

    fun load(splashAds: SplashAdsConfig) {
        log("Splash ads configured: ${splashAds.interIds.size} interstitial ids")
    }

    @JvmStatic
    fun log(message: String) {
        Log.d("FirstOpenSDK", message)
    }
}
