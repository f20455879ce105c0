/*
 * Builds and drives a paged onboarding screen whose pages come from the onboarding section of
 * AdManager.config. createItems turns each configured page into a pager item, and onLastPage hands
 * the user on through TesterGate once the last page is reached. Content pages carry a native ad
 * config and a prebuilt ad view, while full-screen ad pages carry neither. The first content page
 * picks its native ad unit from whichever floor preload key already holds ads, and remote flags
 * can pair that unit with the all-price unit.
 */
package com.elrino.firstopen.vsltemplate3.onboarding

import admanager.AdManager
import ads.banner.BannerAdUtils
import adslot.OnboardingAdPage
import adslot.OnboardingSegmentPage
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.elrino.firstopen.core.ads.AdUnitId
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import app.gate.TesterGate
import app.ads.nativead.NativeAdConfig
import app.ads.preload.PreloadGate
import app.ads2.NativeAdPreloader
import language.LanguagePrefs
import onboarding.OnboardingPagerActivity
import app.onboarding4.FullScreenAdOnboardingFragment
import app.onboarding4.OnboardingAdFragment
import app.onboarding3.OnboardingPageItem
import app.remoteconfig.Onb1NativeFlag
import app.remoteconfig.Onb1NativeHigh1Flag
import app.remoteconfig.Onb1NativeHigh2Flag
import app.remoteconfig.Onb1NativeHighFlag
import placement.AdKeyResolver
import remoteconfig.RemoteFlags
import app.onboarding.OnboardingFragment

class VslTemplate3OnboardingActivity : OnboardingPagerActivity() {

    /**
     * Resolved on first use, so AdManager.config must already hold the onboarding section before
     * getLayoutId or createItems runs; every later read reuses that same object.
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
        require(findViewById<View>(R.id.viewPagerOnboarding) != null) { "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml" }
        require(findViewById<View>(R.id.indicatorPageOnboarding) != null) { "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml" }
        super.setupContent(savedInstanceState)
        // The indicator is attached only after the base setup has run.
        dotsIndicator.attachTo(viewPager)
    }

    /**
     * Each configured page becomes one item whose id is its position in the config list, so the
     * ids run 0, 1, 2 and so on. Any page type other than the two handled here stops the build
     * with an IllegalStateException.
     */
    override fun createItems(): ArrayList<OnboardingPageItem> = onboardingDataLazy.value.pages.mapIndexedTo(ArrayList()) { index, data ->
        when (data) {
            is OnboardingSegmentPage -> {
                // Only the page at position 0 gets the floor-based selection; every other content
                // page takes its config from AdKeyResolver.forPage.
                val adConfig = if (index == 0) {
                    // The floor keys are tried in a fixed order, and the first one whose preloader
                    // already has ads wins; if none has ads, preloadConfig1 stays null.
                    val preloadConfig1 = if (NativeAdPreloader.getInstance().hasAds("PRELOAD_KEY_NATIVE_OB1_2FLOOR")) {
                        AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
                    } else if (NativeAdPreloader.getInstance().hasAds("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")) {
                        AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
                    } else if (NativeAdPreloader.getInstance().hasAds("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")) {
                        AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
                    } else null
                    // The all-price config is always resolved, because it is either the fallback
                    // config or the second unit of a paired id.
                    val preloadConfig2 = AdKeyResolver.resolve(
                        "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
                    )
                    // Combine a floor unit with the all-price unit when the matching flag is on
                    val adUnitId = (if (preloadConfig1 != null) {
                        // With Onb1NativeFlag on, the floor id and the all-price id are paired.
                        // Both casts assume single-id units and throw ClassCastException
                        // otherwise. For example, if only the _1 key has ads, the result pairs the
                        // _1 id with the all-price id.
                        preloadConfig1.adUnitId.let { floor ->
                            if (RemoteFlags.vslTemplate3Flag.isEnabled(Onb1NativeFlag.instance)) AdUnitId.AdUnitIdHighFloor((floor as AdUnitId.AdUnitIdSingle).id, (preloadConfig2.adUnitId as AdUnitId.AdUnitIdSingle).id)
                            else floor
                        }
                    } else {
                        // No floor key has ads here. Any of the three High flags still pairs the
                        // plain 2FLOOR unit with the all-price unit, while the key and count below
                        // come from the all-price config.
                        if (RemoteFlags.vslTemplate3Flag.isEnabled(Onb1NativeHighFlag.instance) || RemoteFlags.vslTemplate3Flag.isEnabled(Onb1NativeHigh1Flag.instance) || RemoteFlags.vslTemplate3Flag.isEnabled(Onb1NativeHigh2Flag.instance)) {
                            AdUnitId.AdUnitIdHighFloor((AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB1_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).id, (preloadConfig2.adUnitId as AdUnitId.AdUnitIdSingle).id)
                        } else preloadConfig2.adUnitId
                    })
                    // Without a floor config, the all-price key is used.
                    val preloadKey = if (preloadConfig1 == null) preloadConfig2.preloadKey
                    else preloadConfig1.preloadKey
                    // The count and the preload key follow preloadConfig1 when it exists, and the
                    // all-price config otherwise. The last argument is true when any of the four
                    // Onb1 flags is on.
                    NativeAdConfig(
                        adUnitId,
                        if (preloadConfig1 == null) preloadConfig2.count
                        else preloadConfig1.count,
                        preloadKey,
                        RemoteFlags.vslTemplate3Flag.isEnabled(Onb1NativeHighFlag.instance) ||
                            RemoteFlags.vslTemplate3Flag.isEnabled(Onb1NativeHigh1Flag.instance) ||
                            RemoteFlags.vslTemplate3Flag.isEnabled(Onb1NativeHigh2Flag.instance) ||
                            RemoteFlags.vslTemplate3Flag.isEnabled(Onb1NativeFlag.instance)
                    )
                } else {
                    val items = data.nativeSlot.adUnitIds
                    // The page's position and the layout from PreloadGate for that position select
                    // the config among the page's own ad unit ids.
                    AdKeyResolver.forPage(index, PreloadGate.resolveLayout(index), items)
                }
                val fragment = OnboardingAdFragment()
                // The page model is passed to the fragment under ARG_SCREEN_TYPE.
                fragment.arguments = bundleOf("ARG_SCREEN_TYPE" to data)
                OnboardingPageItem(
                    fragment,
                    index.toLong(),
                    adConfig,
                    buildAdView(adConfig),
                )
            }

            is OnboardingAdPage -> {
                // Full-screen ad pages get no native config and no ad view, which is why both
                // nulls are passed.
                val fragment = FullScreenAdOnboardingFragment()
                fragment.arguments = bundleOf("ARG_SCREEN_TYPE" to data)
                OnboardingPageItem(
                    fragment,
                    index.toLong(),
                    null,
                    null,
                )
            }

            else -> error("No type declare for ${data::class.java.simpleName}")
        }
    }

    /**
     * Logs completion and marks onboarding done before leaving. The activity's own extras, or a
     * new Bundle when there are none, are forwarded along with the chosen language code.
     */
    override fun onLastPage() {
        BannerAdUtils.analytics?.logEvent("complete_ob_flow", null)
        LanguagePrefs.markOnboardingCompleted()
        val bundle = intent.extras ?: Bundle()
        bundle.putString("ARG_KEY_SELECTED_LANGUAGE_CODE", LanguagePrefs.languageCode)
        TesterGate.INSTANCE.onCreate(this, bundle)
    }

    override fun getViewPager(): ViewPager = findViewById(R.id.viewPagerOnboarding)

    /**
     * The view is looked up again on each access rather than stored.
     */
    val dotsIndicator: DotsIndicator get() = findViewById(R.id.indicatorPageOnboarding)
}
