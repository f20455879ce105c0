/*
 * Builds a paged onboarding screen in which remote flags decide which of four fixed page slots are
 * shown, each slot tied to its own fragment class and its own index in the configured page list.
 * createItems checks the flags against VslConfigRegistry.vslConfig and adds the enabled pages in
 * order. Page one chooses its native ad unit, and the fragment variant, from whichever floor
 * preload key is ready or still loading. onCreate restarts the app when the splash flow or the ad
 * configuration is missing, and onLastPage records completion and moves on to the main screen
 * through SplashManager.
 */
package com.elrino.firstopen.vsltemplate4.onboarding

import admanager.AdManager
import adslot.OnboardingAdPage
import adslot.OnboardingSegmentPage
import ads.banner.BannerAdUtils
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.elrino.firstopen.core.ads.AdUnitId
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import app.ads.nativead.NativeAdConfig
import app.ads2.NativeAdPreloader
import language.LanguagePrefs
import onb1.Onb1Fragment
import onb1.Onb1HighFloor1Fragment
import onb1.Onb1HighFloor2Fragment
import onb1.Onb1HighFloorFragment
import onb2.Onb2Fragment
import app.onboarding.ad.OnboardingAdFragment
import onb4.Onb4Fragment
import onboarding.OnboardingPagerActivity
import app.onboarding3.OnboardingPageItem
import app.ads.preload.PreloadGate
import app.remoteconfig.EnableOnb1ScreenFlag
import app.remoteconfig.EnableOnb2ScreenFlag
import app.remoteconfig.EnableOnb3ScreenFlag
import app.remoteconfig.EnableOnb4ScreenFlag
import app.remoteconfig.Onb1NativeFlag
import app.remoteconfig.Onb1NativeHigh1Flag
import app.remoteconfig.Onb1NativeHigh2Flag
import app.remoteconfig.Onb1NativeHighFlag
import app.remoteconfig.VslConfigRegistry
import placement.AdKeyResolver
import splashcore.SplashManager

class VslTemplate4OnboardingActivity : OnboardingPagerActivity() {

    /**
     * Resolved on first use, so AdManager.config must already hold the onboarding section before
     * getLayoutId or createItems runs. onCreate restarts the app when AdManager is not configured.
     */
    private val onboardingDataLazy = lazy {
        AdManager.config.onboarding
    }

    override fun getLayoutId(): Int = onboardingDataLazy.value.layoutId

    override fun getLanguagePrefs(): LanguagePrefs {
        return LanguagePrefs
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Both ids are checked before the base setup, so a layout that lacks either view fails at
        // once with an IllegalArgumentException naming the missing id.
        require(findViewById<View>(R.id.viewPagerOnboarding) != null) {
            "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml"
        }
        require(findViewById<View>(R.id.indicatorPageOnboarding) != null) {
            "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml"
        }
        super.setupContent(savedInstanceState)
        dotsIndicator.attachTo(viewPager)
    }

    /**
     * The list holds only the enabled slots, in slot order, and is empty if all four flags are
     * off. Each item id is the list size at the time it is added, so the ids stay 0, 1, 2 and so
     * on. For example, with slot 1 off and slots 2 and 4 on, slot 2 gets id 0 and slot 4 gets id
     * 1.
     */
    override fun createItems(): ArrayList<OnboardingPageItem> {
        val items = arrayListOf<OnboardingPageItem>()
        val vslConfig = VslConfigRegistry.vslConfig
        // Run on vslConfig so that isEnabled(...) resolves against it.
        vslConfig.run {
            // Slots read fixed positions 0 to 3 of this list and cast them to fixed page types. An
            // enabled slot therefore needs a page of that type at its position, or the cast or the
            // index lookup throws.
            val models = onboardingDataLazy.value.pages
            if (isEnabled(EnableOnb1ScreenFlag.instance)) {
                items.add(
                    (models[0] as OnboardingSegmentPage).let { model ->
                        val preloadConfig1 = if (PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_OB1_2FLOOR")) AdKeyResolver.resolve(
                            "PRELOAD_KEY_NATIVE_OB1_2FLOOR",
                        ) else if (PreloadGate.hasPreload(
                                "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1",
                            )
                        ) AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1",)
                        else if (PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2",)) AdKeyResolver.resolve(
                            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2",
                        ) else {
                            // If none is ready, the same order is tried again for a key that is
                            // still loading; when nothing is loading either, the result is null.
                            val preloader = NativeAdPreloader.getInstance()
                            when {
                                preloader.isLoading("PRELOAD_KEY_NATIVE_OB1_2FLOOR") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
                                preloader.isLoading("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
                                preloader.isLoading("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
                                else -> null
                            }
                        }
                        val preloadConfig2 = AdKeyResolver.resolve(
                            "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
                        )
                        // Combine a floor unit with the all-price unit when the matching flag is on
                        val adUnitId = (if (preloadConfig1 != null) {
                            // With Onb1NativeFlag on, the floor id and the all-price id are
                            // paired. Both casts assume single-id units and throw
                            // ClassCastException otherwise.
                            preloadConfig1.adUnitId.let { floor ->
                                if (isEnabled(Onb1NativeFlag.instance)) AdUnitId.AdUnitIdHighFloor((floor as AdUnitId.AdUnitIdSingle).id, (preloadConfig2.adUnitId as AdUnitId.AdUnitIdSingle).id)
                                else floor
                            }
                        } else {
                            // No floor key is ready or loading. Any of the three High flags still
                            // pairs the plain 2FLOOR unit with the all-price unit, while the key
                            // and count come from the all-price config.
                            if (isEnabled(Onb1NativeHighFlag.instance) || isEnabled(Onb1NativeHigh1Flag.instance) || isEnabled(
                                    Onb1NativeHigh2Flag.instance
                                )
                            ) {
                                AdUnitId.AdUnitIdHighFloor((AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB1_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).id, (preloadConfig2.adUnitId as AdUnitId.AdUnitIdSingle).id)
                            } else preloadConfig2.adUnitId
                        })
                        val preloadKey =
                            if (preloadConfig1 == null) preloadConfig2.preloadKey else preloadConfig1.preloadKey
                        // The count and the key follow the floor config when one was found, and
                        // the all-price config otherwise. The last argument is true when any of
                        // the four Onb1 flags is on.
                        val adConfig = NativeAdConfig(
                            adUnitId,
                            if (preloadConfig1 == null) preloadConfig2.count else preloadConfig1.count,
                            preloadKey,
                            isEnabled(Onb1NativeHighFlag.instance) || isEnabled(Onb1NativeHigh1Flag.instance) || isEnabled(Onb1NativeHigh2Flag.instance) || isEnabled(
                                Onb1NativeFlag.instance
                            ),
                        )
                        // The fragment variant depends only on which key has a preload now. A
                        // config chosen from a key that is still loading therefore still gets the
                        // plain Onb1Fragment.
                        OnboardingPageItem(
                            when {
                                PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_OB1_2FLOOR") -> Onb1HighFloorFragment()

                                PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") -> Onb1HighFloor1Fragment()

                                PreloadGate.hasPreload("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2") -> Onb1HighFloor2Fragment()

                                else -> Onb1Fragment()
                            }.apply { arguments = bundleOf("ARG_SCREEN_TYPE" to model) },
                            0L,
                            adConfig,
                            buildAdView(adConfig),
                        )
                    },
                )
            }

            // Slot 2 always asks AdKeyResolver for position 1, even when slot 1 is off and this
            // item becomes the first in the list.
            if (isEnabled(EnableOnb2ScreenFlag.instance)) {
                items.add(
                    (models[1] as OnboardingSegmentPage).let { model ->
                        val contentItems = model.nativeSlot.adUnitIds
                        val adConfig = AdKeyResolver.forPage(1, PreloadGate.resolveLayout(1), contentItems)
                        val fragment = Onb2Fragment()
                        fragment.arguments = bundleOf("ARG_SCREEN_TYPE" to model)
                        OnboardingPageItem(
                            fragment,
                            items.size.toLong(),
                            adConfig,
                            buildAdView(adConfig),
                        )
                    },
                )
            }

            // Slot 3 is a full-screen ad page, so its item carries no native config and no ad
            // view.
            if (isEnabled(EnableOnb3ScreenFlag.instance)) {
                val model = models[2] as OnboardingAdPage
                val item = OnboardingAdFragment()
                item.arguments = bundleOf("ARG_SCREEN_TYPE" to model)
                items.add(
                    OnboardingPageItem(
                        item,
                        items.size.toLong(),
                        null,
                        null,
                    ),
                )
            }

            // Like slot 2, slot 4 always resolves its config for position 3, whatever its actual
            // place in the list.
            if (isEnabled(EnableOnb4ScreenFlag.instance)) {
                items.add(
                    (models[3] as OnboardingSegmentPage).let { model ->
                        val contentItems = model.nativeSlot.adUnitIds
                        val adConfig = AdKeyResolver.forPage(3, PreloadGate.resolveLayout(3), contentItems)
                        val fragment = Onb4Fragment()
                        fragment.arguments = bundleOf("ARG_SCREEN_TYPE" to model)
                        OnboardingPageItem(
                            fragment,
                            items.size.toLong(),
                            adConfig,
                            buildAdView(adConfig),
                        )
                    },
                )
            }
        }
        return items
    }

    override fun onLastPage() {
        BannerAdUtils.analytics?.logEvent("complete_ob_flow", null)
        // The activity's own extras are forwarded, or a new Bundle when there are none, with the
        // language code added.
        val bundle = intent.extras ?: Bundle()
        bundle.putString(
            "ARG_KEY_SELECTED_LANGUAGE_CODE",
            LanguagePrefs.languageCode,
        )
        // The flow is done: the next start goes from the splash straight to the main screen.
        LanguagePrefs.markOnboardingCompleted()
        // Control passes to SplashManager, which opens the main screen with this bundle.
        SplashManager.startMain(this, bundle)
    }

    /**
     * The check runs before the base onCreate, so a missing splash start or ad configuration
     * triggers a restart before any pages are built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The first-open flow state is gone (e.g. after process death)
        if (!SplashManager.splashStarted || !AdManager.configured) {
            SplashManager.restartApp(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getViewPager(): ViewPager = findViewById(R.id.viewPagerOnboarding)

    /**
     * The view is looked up again on each access rather than stored.
     */
    val dotsIndicator: DotsIndicator get() = findViewById(R.id.indicatorPageOnboarding)
}
