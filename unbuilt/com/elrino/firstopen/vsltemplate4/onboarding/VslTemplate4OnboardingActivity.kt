package com.elrino.firstopen.vsltemplate4.onboarding

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import base.LanguagePrefs
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig.IOnboardingData.OnboardingAdFullScreen
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig.IOnboardingData.OnboardingContent
import com.facebook.appevents.i_2
import com.facebook.applinks.b_2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import gate4.VslTemplate4Gate
import app.ads2.NativeAdPreloader
import onb1.Onb1Fragment
import onb1.Onb1HighFloor1Fragment
import onb1.Onb1HighFloor2Fragment
import onb1.Onb1HighFloorFragment
import onb2.Onb2Fragment
import onb3.OnboardingAdFragment
import onb4.Onb4Fragment
import onboarding.OnboardingPagerActivity
import app.onboarding3.OnboardingPageItem
import parcel.NativeAdConfig
import app.ads.preload.PreloadGate
import utils.AppUtils
import vsl4.VslTemplate4Config
import app.remoteconfig.EnableOnb1ScreenFlag
import app.remoteconfig.EnableOnb2ScreenFlag
import app.remoteconfig.EnableOnb3ScreenFlag
import app.remoteconfig.EnableOnb4ScreenFlag
import app.remoteconfig.Onb1NativeFlag
import app.remoteconfig.Onb1NativeHigh1Flag
import app.remoteconfig.Onb1NativeHigh2Flag
import app.remoteconfig.Onb1NativeHighFlag
import app.remoteconfig.VslConfigRegistry

class VslTemplate4OnboardingActivity : OnboardingPagerActivity() {

    private val onboardingDataLazy = lazy {
        VslTemplate4Config.onboardingConfig()
    }

    override val layoutId: Int get() = onboardingDataLazy.value.layoutId

    override fun getLanguagePrefs(): LanguagePrefs {
        return VslTemplate4Config.prefs()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        require(findViewById<View>(R.id.viewPagerOnboarding) != null) {
            "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml"
        }
        require(findViewById<View>(R.id.indicatorPageOnboarding) != null) {
            "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml"
        }
        super.setupContent(savedInstanceState)
        dotsIndicator.b(viewPager)
    }

    /**
     * Each enabled screen reads a fixed model slot, 0 to 3. The config must hold at least that
     * many items of the cast types, or an index or cast exception is thrown.
     */
    override fun createItems(): ArrayList<OnboardingPageItem> {
        val items = arrayListOf<OnboardingPageItem>()
        val vslConfig = VslConfigRegistry.vslConfig
        // Run on vslConfig so that enable(...) resolves against it.
        vslConfig.run {
            val models = onboardingDataLazy.value.items
            if (enable(EnableOnb1ScreenFlag)) {
                items.add(
                    (models[0] as OnboardingContent).let { model ->
                        val preloadConfig1 = if (PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_OB1_2FLOOR")) i_2.b(
                            "PRELOAD_KEY_NATIVE_OB1_2FLOOR",
                        ) else if (PreloadGate.hasPreload(
                                "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1",
                            )
                        ) i_2.b("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1",)
                        else if (PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2",)) i_2.b(
                            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2",
                        ) else {
                            // Reached only when no floor has loaded ads. A floor still loading is
                            // then chosen in the same order, so the page can show its ad once it
                            // arrives.
                            val preloader = NativeAdPreloader.getInstance()
                            when {
                                preloader.isWorking("PRELOAD_KEY_NATIVE_OB1_2FLOOR") -> i_2.b("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
                                preloader.isWorking("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") -> i_2.b("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
                                preloader.isWorking("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2") -> i_2.b("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
                                else -> null
                            }
                        }
                        val preloadConfig2 = i_2.b(
                            "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
                        )
                        // Combine a floor unit with the all-price unit when the matching flag is on
                        val adUnitId = (if (preloadConfig1 != null) {
                            preloadConfig1.adUnitId.let { floor ->
                                if (enable(Onb1NativeFlag)) AdUnitId.AdUnitIdHighFloor((floor as AdUnitId.AdUnitIdSingle).id, (preloadConfig2.adUnitId as AdUnitId.AdUnitIdSingle).id)
                                else floor
                            }
                        } else {
                            if (enable(Onb1NativeHighFlag) || enable(Onb1NativeHigh1Flag) || enable(
                                    Onb1NativeHigh2Flag
                                )
                            ) {
                                AdUnitId.AdUnitIdHighFloor((i_2.b("PRELOAD_KEY_NATIVE_OB1_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).id, (preloadConfig2.adUnitId as AdUnitId.AdUnitIdSingle).id)
                            } else preloadConfig2.adUnitId
                        })
                        val preloadKey =
                            if (preloadConfig1 == null) preloadConfig2.key else preloadConfig1.key ?: preloadConfig2.key
                        val adConfig = NativeAdConfig(
                            adUnitId,
                            if (preloadConfig1 == null) preloadConfig2.count else preloadConfig1.count,
                            preloadKey,
                            enable(Onb1NativeHighFlag) || enable(Onb1NativeHigh1Flag) || enable(Onb1NativeHigh2Flag) || enable(
                                Onb1NativeFlag
                            ),
                        )
                        OnboardingPageItem(
                            fragment = when {
                                // The fragment choice checks only loaded preloads. A floor that is
                                // still loading gets Onb1Fragment, while adConfig still points at
                                // that floor.
                                PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_OB1_2FLOOR") -> Onb1HighFloorFragment()

                                PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") -> Onb1HighFloor1Fragment()

                                PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2") -> Onb1HighFloor2Fragment()

                                else -> Onb1Fragment()
                            }.apply { arguments = b_2.c("ARG_SCREEN_TYPE" to model) },
                            fragmentId = 0L,
                            nativeAdConfig = adConfig,
                            adLoader = createAdLoader(adConfig),
                        )
                    },
                )
            }

            if (enable(EnableOnb2ScreenFlag)) {
                items.add(
                    (models[1] as OnboardingContent).let { model ->
                        val contentItems = model.content.items
                        // The 1 is the screen's config slot, not its page position, so the ad
                        // option stays the same when earlier screens are disabled.
                        val adConfig = i_2.e(1, PreloadGate.adOptionFor(1), contentItems)
                        val fragment = Onb2Fragment()
                        fragment.arguments = b_2.c("ARG_SCREEN_TYPE" to model)
                        OnboardingPageItem(
                            fragment = fragment,
                            fragmentId = items.size.toLong(),
                            nativeAdConfig = adConfig,
                            adLoader = createAdLoader(adConfig),
                        )
                    },
                )
            }

            if (enable(EnableOnb3ScreenFlag)) {
                // Slot 2 must be an OnboardingAdFullScreen. This page carries no native ad or
                // loader.
                val model = models[2] as OnboardingAdFullScreen
                val item = OnboardingAdFragment()
                item.arguments = b_2.c("ARG_SCREEN_TYPE" to model)
                items.add(
                    OnboardingPageItem(
                        fragment = item,
                        fragmentId = items.size.toLong(),
                        nativeAdConfig = null,
                        adLoader = null,
                    ),
                )
            }

            if (enable(EnableOnb4ScreenFlag)) {
                items.add(
                    (models[3] as OnboardingContent).let { model ->
                        val contentItems = model.content.items
                        // Slot 3 is used here for the same reason as slot 1 above.
                        val adConfig = i_2.e(3, PreloadGate.adOptionFor(3), contentItems)
                        val fragment = Onb4Fragment()
                        fragment.arguments = b_2.c("ARG_SCREEN_TYPE" to model)
                        OnboardingPageItem(
                            fragment = fragment,
                            fragmentId = items.size.toLong(),
                            nativeAdConfig = adConfig,
                            adLoader = createAdLoader(adConfig),
                        )
                    },
                )
            }
        }
        return items
    }

    override fun onLastPage() {
        Analytics.firebaseAnalytics?.a(null, "complete_ob_flow")
        // Incoming extras are forwarded. A fresh bundle is used only when the intent has none.
        val bundle = intent.extras ?: b_2.b()
        bundle.putString(
            "ARG_KEY_SELECTED_LANGUAGE_CODE",
            VslTemplate4Config.prefs().getLanguage(),
        )
        VslTemplate4Gate.startWithExtras(this, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The first-open flow state is gone (e.g. after process death)
        if (!VslTemplate4Gate.initialized || VslTemplate4Gate.config == null) {
            AppUtils.restartApp(this)
        }
        // super.onCreate must still be called on every path, since Android throws
        // SuperNotCalledException otherwise.
        super.onCreate(savedInstanceState)
    }

    override val viewPager: ViewPager get() = findViewById(R.id.viewPagerOnboarding)

    val dotsIndicator: DotsIndicator get() = findViewById(R.id.indicatorPageOnboarding)
}
