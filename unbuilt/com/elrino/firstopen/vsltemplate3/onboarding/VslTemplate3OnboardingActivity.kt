package com.elrino.firstopen.vsltemplate3.onboarding

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import base.LanguagePrefs
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig.IOnboardingData.OnboardingAdFullScreen
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig.IOnboardingData.OnboardingContent
import com.facebook.appevents.g_2
import com.facebook.applinks.b_2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import app.gate.TesterGate
import app.ads2.NativeAdPreloader
import onboarding.OnboardingPagerActivity
import app.onboarding4.FullScreenAdOnboardingFragment
import app.onboarding.OnboardingFragment
import app.onboarding3.OnboardingPageItem
import parcel.NativeAdConfig
import vsl3.VslTemplate3Config
import vsl3ads.Vsl3AdHelper
import app.remoteconfig.Onb1NativeFlag
import app.remoteconfig.Onb1NativeHigh1Flag
import app.remoteconfig.Onb1NativeHigh2Flag
import app.remoteconfig.Onb1NativeHighFlag
import vsl3config.VslTemplate3FlagRegistry

class VslTemplate3OnboardingActivity : OnboardingPagerActivity() {

    /**
     * Lazy, so the onboarding config is built once, on first use by layoutId or createItems, and
     * both read the same instance.
     */
    private val onboardingDataLazy = lazy {
        VslTemplate3Config.onboardingConfig()
    }

    override val layoutId: Int get() = onboardingDataLazy.value.layoutId

    override fun getLanguagePrefs(): LanguagePrefs {
        return VslTemplate3Config.prefs()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // The viewPager and dotsIndicator getters return whatever findViewById finds. These checks
        // fail early with a clear message if the layout lacks either id.
        require(findViewById<View>(R.id.viewPagerOnboarding) != null) { "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml" }
        require(findViewById<View>(R.id.indicatorPageOnboarding) != null) { "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml" }
        super.setupContent(savedInstanceState)
        dotsIndicator.b(viewPager)
    }

    /**
     * The list index becomes fragmentId, so page ids follow config positions. A config item of any
     * other type throws.
     */
    override fun createItems(): ArrayList<OnboardingPageItem> = onboardingDataLazy.value.items.mapIndexedTo(ArrayList()) { index, data ->
        when (data) {
            is OnboardingContent -> {
                // Only the first page gets the floor/all-price ad setup. Later content pages get a
                // config keyed by their own index.
                val adConfig = if (index == 0) {
                    // Floor keys are tried in a fixed order: 2FLOOR, then _1, then _2. The first
                    // one with loaded ads wins, and null means none has ads yet.
                    val preloadConfig1 = if (NativeAdPreloader.getInstance().hasAds("PRELOAD_KEY_NATIVE_OB1_2FLOOR")) {
                        g_2.e("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
                    } else if (NativeAdPreloader.getInstance().hasAds("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")) {
                        g_2.e("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
                    } else if (NativeAdPreloader.getInstance().hasAds("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")) {
                        g_2.e("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
                    } else null
                    val preloadConfig2 = g_2.e(
                        "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
                    )
                    // Combine a floor unit with the all-price unit when the matching flag is on
                    val adUnitId = (if (preloadConfig1 != null) {
                        // Both units must be AdUnitIdSingle here, or the cast throws.
                        preloadConfig1.adUnitId.let { floor ->
                            if (VslTemplate3FlagRegistry.vslTemplate3Flag.enable(Onb1NativeFlag)) AdUnitId.AdUnitIdHighFloor((floor as AdUnitId.AdUnitIdSingle).id, (preloadConfig2.adUnitId as AdUnitId.AdUnitIdSingle).id)
                            else floor
                        }
                    } else {
                        // Even with no floor ads loaded, any high flag pairs the base 2FLOOR unit
                        // with the all-price unit.
                        if (VslTemplate3FlagRegistry.vslTemplate3Flag.enable(Onb1NativeHighFlag) || VslTemplate3FlagRegistry.vslTemplate3Flag.enable(Onb1NativeHigh1Flag) || VslTemplate3FlagRegistry.vslTemplate3Flag.enable(Onb1NativeHigh2Flag)) {
                            AdUnitId.AdUnitIdHighFloor((g_2.e("PRELOAD_KEY_NATIVE_OB1_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).id, (preloadConfig2.adUnitId as AdUnitId.AdUnitIdSingle).id)
                        } else preloadConfig2.adUnitId
                    })
                    // A floor config with a null key falls back to the all-price key.
                    val preloadKey = if (preloadConfig1 == null) preloadConfig2.key
                    else preloadConfig1.key ?: preloadConfig2.key
                    // The last argument is true when any of the four Onb1 flags is on.
                    NativeAdConfig(
                        adUnitId,
                        if (preloadConfig1 == null) preloadConfig2.count
                        else preloadConfig1.count,
                        preloadKey,
                        VslTemplate3FlagRegistry.vslTemplate3Flag.enable(Onb1NativeHighFlag) ||
                            VslTemplate3FlagRegistry.vslTemplate3Flag.enable(Onb1NativeHigh1Flag) ||
                            VslTemplate3FlagRegistry.vslTemplate3Flag.enable(Onb1NativeHigh2Flag) ||
                            VslTemplate3FlagRegistry.vslTemplate3Flag.enable(Onb1NativeFlag)
                    )
                } else {
                    val items = data.content.items
                    g_2.g(index, Vsl3AdHelper.adOptionFor(index), items)
                }
                val fragment = OnboardingFragment()
                fragment.arguments = b_2.c("ARG_SCREEN_TYPE" to data)
                OnboardingPageItem(
                    fragment = fragment,
                    fragmentId = index.toLong(),
                    nativeAdConfig = adConfig,
                    adLoader = createAdLoader(adConfig),
                )
            }

            is OnboardingAdFullScreen -> {
                val fragment = FullScreenAdOnboardingFragment()
                fragment.arguments = b_2.c("ARG_SCREEN_TYPE" to data)
                OnboardingPageItem(
                    fragment = fragment,
                    fragmentId = index.toLong(),
                    nativeAdConfig = null,
                    adLoader = null,
                )
            }

            else -> error("No type declare for ${data::class.java.simpleName}")
        }
    }

    override fun onLastPage() {
        Analytics.firebaseAnalytics?.a(null, "complete_ob_flow")
        VslTemplate3Config.prefs().markOnboardingCompleted()
        // Incoming extras are forwarded to the next screen. A fresh bundle is used only when the
        // intent has none.
        val bundle = intent.extras ?: b_2.b()
        bundle.putString("ARG_KEY_SELECTED_LANGUAGE_CODE", VslTemplate3Config.prefs().getLanguage())
        TesterGate.startWithExtras(this, bundle)
    }

    /**
     * Looked up on every access, not cached.
     */
    override val viewPager: ViewPager get() = findViewById(R.id.viewPagerOnboarding)

    val dotsIndicator: DotsIndicator get() = findViewById(R.id.indicatorPageOnboarding)
}
