/*
 * Shows a standard onboarding page with a native ad slot. While the base class reports an ad as
 * pending, showing the first or second page starts preloading ads for later pages, and remote
 * flags decide each preload. shouldShowAd maps the page's index in the pager to the flag that
 * enables its ad. The dots indicator is always made visible on this page before the base
 * onPageShown runs.
 */
package app.onboarding4

import admanager.AdManager
import adslot.OnboardingPage
import adslot.OnboardingSegmentPage
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ads.preload.PreloadGate
import app.lansalor.async.ComponentFactory
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlinx.coroutines.launch
import app.firstopen.language.OnboardingClickListener
import app.ads2.NativeAdPreloader
import onboarding.BaseOnboardingFragment
import onboarding.OnboardingPagerActivity
import placement.AdKeyResolver
import remoteconfig.RemoteFlags
import remoteconfig.ShowOnb1NativeFlag
import remoteconfig.ShowOnb1NativeHigh1Flag
import remoteconfig.ShowOnb1NativeHigh2Flag
import remoteconfig.ShowOnb1NativeHighFlag
import remoteconfig.ShowOnb2NativeFlag
import remoteconfig.ShowOnb3NativeFlag
import remoteconfig.ShowOnb3NativeHigh1Flag
import remoteconfig.ShowOnb3NativeHigh2Flag
import remoteconfig.ShowOnb3NativeHighFlag
import remoteconfig.ShowOnb4NativeFlag
import app.gate.TesterGate

class OnboardingAdFragment : BaseOnboardingFragment() {

    /**
     * Resolved once. getLayoutRes casts the result to OnboardingPage, so any other type throws
     * there.
     */
    private val screenTypeLazy: Lazy<Any?> = lazy { ComponentFactory(this, 10).invoke() }

    override fun getContainer(): FrameLayout = requireView().findViewById(R.id.nativeAdView)

    override fun getShimmerLayout(): ShimmerFrameLayout = requireView().findViewById(R.id.shimmer_container_native)

    override fun getLayoutRes(): Int = (screenTypeLazy.value as OnboardingPage).layoutRes

    override fun onPageShown() {
        // Preloads start only while the base class reports an ad still pending; otherwise only the
        // dots are updated.
        if (super.adPending.get()) {
            val vslActivity = activity as VslTemplate3OnboardingActivity
            val currentChildIndex = (parentOnboarding as OnboardingPagerActivity).indexOfChild(this)

            // Preload the ads of the following onboarding pages
            when (currentChildIndex) {
                // On the first page, the second page's ad is preloaded only if its flag is on and
                // its slot lists at least one unit id; an empty list skips it. The 2FLOOR_1 key is
                // queued only after 2FLOOR has already been preloaded.
                0 -> {
                    if (RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb2NativeFlag.INSTANCE)) {
                        // Reads pages[1] and casts it to OnboardingSegmentPage, so the config must
                        // have at least two pages.
                        val onboarding2Data = (AdManager.config.onboarding.pages[1] as OnboardingSegmentPage).nativeSlot
                        val onboarding2AllPriceAd = if (onboarding2Data.adUnitIds.isNotEmpty()) {
                            AdKeyResolver.forPage(1, PreloadGate.resolveLayout(1), onboarding2Data.adUnitIds)
                        } else null
                        onboarding2AllPriceAd?.let { NativeAdPreloader.preload(vslActivity, it) }
                    }

                    if (RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeHigh1Flag.INSTANCE) && NativeAdPreloader.isPreloaded(
                            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
                        )
                    ) {
                        NativeAdPreloader.preload(
                            vslActivity,
                            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
                        )
                    }
                }

                // On the second page, the full-screen pair is preloaded when any full-screen flag
                // is on, and the fourth page's ad is preloaded under its own flag and the same
                // non-empty rule.
                1 -> {
                    if (RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeHighFlag.INSTANCE) ||
                        RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeHigh1Flag.INSTANCE) ||
                        RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeHigh2Flag.INSTANCE) ||
                        RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeFlag.INSTANCE)
                    ) {
                        // Launched in the activity's scope, so the preload runs on after this page
                        // changes and stops when the activity is destroyed.
                        vslActivity.lifecycleScope.launch {
                            PreloadGate.preloadNativeOB3DoubleIds(vslActivity, "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR", "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
                        }
                    }

                    if (RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb4NativeFlag.INSTANCE)) {
                        val onboarding4Data = (AdManager.config.onboarding.pages[3] as OnboardingSegmentPage).nativeSlot
                        val onboarding4AllPriceAd = if (onboarding4Data.adUnitIds.isNotEmpty()) {
                            AdKeyResolver.forPage(3, PreloadGate.resolveLayout(3), onboarding4Data.adUnitIds)
                        } else null

                        onboarding4AllPriceAd?.let { NativeAdPreloader.preload(vslActivity, it) }
                    }
                }
            }
        }

        (activity as VslTemplate3OnboardingActivity).dotsIndicator.setVisibility(
            View.VISIBLE
        )
        super.onPageShown()
    }

    /**
     * Calls super first. The non-null lookup throws if the button is missing, which the check in
     * onViewCreated rules out earlier.
     */
    override fun showContent() {
        super.showContent()
        requireView().findViewById<View>(R.id.btnNextOnboarding)
            .setOnClickListener(OnboardingClickListener(this, 9))
    }

    /**
     * Index 0 needs any of the four page-one flags, index 1 the page-two flag, and index 3 the
     * page-four flag. Any other index, such as 2, always shows the ad.
     */
    override fun shouldShowAd(): Boolean {
        val onboardingPager = (parentOnboarding as OnboardingPagerActivity)
        val index = onboardingPager.indexOfChild(this@OnboardingAdFragment)
        return when (index) {
            0 -> RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb1NativeHighFlag.INSTANCE) || RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb1NativeHigh1Flag.INSTANCE) || RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb1NativeHigh2Flag.INSTANCE) || RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb1NativeFlag.INSTANCE)
            1 -> RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb2NativeFlag.INSTANCE)
            3 -> RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb4NativeFlag.INSTANCE)
            else -> true
        }
    }

    /**
     * Checks that the three required views exist before the base setup uses them. If one is
     * missing, it fails at once with IllegalArgumentException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        require(view.findViewById<View>(R.id.nativeAdView) != null) {
            "Require id nativeAdView as FrameLayout for fragment_onboarding.xml"
        }
        require(view.findViewById<View>(R.id.shimmer_container_native) != null) {
            "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml"
        }
        require(view.findViewById<View>(R.id.btnNextOnboarding) != null) {
            "Require id btnNextOnboarding as View for fragment_onboarding.xml"
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
