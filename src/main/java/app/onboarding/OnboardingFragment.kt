/*
 * Base class for onboarding pages that share one layout: it checks the required views, wires the
 * Next button, and logs analytics for page view and time spent. When the page is shown and
 * adPending is set, it picks which later pages' native ads to preload from remote flags. Screens
 * 2, 3 and 4 each have an enable flag. Subclasses supply the screen name and the Next action. The
 * start time written in onPageShown is read back in onPageHidden, so the two must be called in
 * that order.
 */
package app.onboarding

import admanager.AdManager
import adslot.OnboardingSegmentPage
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import ads.banner.BannerAdUtils
import app.ads2.NativeAdPreloader
import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.preload.PreloadGate
import app.remoteconfig.EnableOnb2ScreenFlag
import app.remoteconfig.EnableOnb3ScreenFlag
import app.remoteconfig.EnableOnb4ScreenFlag
import app.remoteconfig.Onb1NativeFlag
import app.remoteconfig.Onb1NativeHigh1Flag
import app.remoteconfig.Onb1NativeHigh2Flag
import app.remoteconfig.Onb1NativeHighFlag
import app.remoteconfig.Onb2NativeShow302Flag
import app.remoteconfig.Onb3NativeHigh1Flag
import app.remoteconfig.Onb4NativeShow304Flag
import app.remoteconfig.VslConfigRegistry
import onboarding.BaseOnboardingFragment
import placement.AdKeyResolver

abstract class OnboardingFragment : BaseOnboardingFragment() {
    /**
     * Holds 0 until onPageShown runs. If onPageHidden runs first, the logged time is the whole
     * current epoch time in milliseconds.
     */
    private var startTimeMillis: Long = 0

    abstract fun getScreenName(): String

    /** What the Next button does on this page. */
    abstract fun onNextClicked()

    /**
     * requireView throws if the view is not created yet or is already destroyed. onViewCreated has
     * already checked that this id exists.
     */
    final override fun getContainer(): FrameLayout = requireView().findViewById(R.id.nativeAdView)

    final override fun getShimmerLayout(): ShimmerFrameLayout = requireView().findViewById(R.id.shimmer_container_native)

    final override fun onPageShown() {
        // Start tracking time when page is shown
        startTimeMillis = System.currentTimeMillis()


        BannerAdUtils.analytics?.logEvent("ob1_view", null)
        // Preloading happens only while an ad is pending. After that, showing the page only logs
        // the view and shows the dots.
        if (adPending.get()) {
            val remote = VslConfigRegistry.vslConfig

            // With screen 2 enabled, this preloads page 2's native ad and possibly a floor ad for
            // screen 3. Screen 4 is then never preloaded from here. It is only preloaded in the
            // else branch.
            if (remote.isEnabled(EnableOnb2ScreenFlag.instance)) {
                if (remote.isEnabled(Onb2NativeShow302Flag.instance)) {
                    val holder = requireActivity()
                    // The cast throws ClassCastException if entry 1 is not an
                    // OnboardingSegmentPage. Entry 1 is the second page, matching screen 2.
                    val adState = AdManager.config.onboarding.pages[1] as OnboardingSegmentPage
                    val adScreen = adState.nativeSlot
                    // With no ad unit ids, res is null and nothing is preloaded.
                    val res = if (adScreen.adUnitIds.isNotEmpty()) AdKeyResolver.forPage(1, PreloadGate.resolveLayout(1), adScreen.adUnitIds) else null
                    res?.let { NativeAdPreloader.preload(holder, it) }
                }

                if (remote.isEnabled(EnableOnb3ScreenFlag.instance)) {
                    val isFloorActive = remote.isEnabled(Onb3NativeHigh1Flag.instance)

                    // The floor ad is preloaded only when Onb3NativeHigh1Flag is on and
                    // needsNativeObFullScrFloor returns false.
                    if (isFloorActive && !PreloadGate.needsNativeObFullScrFloor()) {
                        val activity = requireActivity()
                        PreloadGate.preloadAlternateAd(activity, "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                    }

                }

            } else {

                if (remote.isEnabled(EnableOnb3ScreenFlag.instance)) {
                    val isRecommended = PreloadGate.hasEntitlement()

                    if (isRecommended && !PreloadGate.needsNativeObFullScrFloor()) {
                        // Runs on the IO dispatcher and is cancelled when the fragment's lifecycle
                        // ends. requireActivity inside throws if the fragment has been detached by
                        // the time it runs.
                        lifecycleScope.launch(Dispatchers.IO) {

                            val activity = requireActivity()

                            // Call the suspend function version
                            PreloadGate.preloadNativeOB3DoubleIds(
                                activity = activity,
                                key = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2",
                                fallbackKey = "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"
                            )
                        }
                    }
                }

                if (remote.isEnabled(EnableOnb4ScreenFlag.instance)) {
                    if (remote.isEnabled(Onb4NativeShow304Flag.instance)) {
                        val holder = requireActivity()
                        // Entry 3 is the fourth page, matching screen 4. The same cast and
                        // empty-id rules apply here as for page 2.
                        val adState = AdManager.config.onboarding.pages[3] as OnboardingSegmentPage
                        val adScreen = adState.nativeSlot
                        val res = if (adScreen.adUnitIds.isNotEmpty()) AdKeyResolver.forPage(3, PreloadGate.resolveLayout(3), adScreen.adUnitIds) else null
                        res?.let { NativeAdPreloader.preload(holder, it) }
                    }
                }
            }
        }
        (activity as VslTemplate4OnboardingActivity).dotsIndicator.visibility = View.VISIBLE
        super.onPageShown()
    }

    final override fun onPageHidden() {
        // The superclass's hide handling runs before the completion event is logged.
        super.onPageHidden()
        // Log completion event with the time spent on this page
        val timeSpent = System.currentTimeMillis() - startTimeMillis
        val params = bundleOf("engagement_time" to timeSpent)
        BannerAdUtils.analytics?.logEvent("ob1_complete", params)
    }

    final override fun shouldShowAd(): Boolean {
        val remoteConfig = VslConfigRegistry.vslConfig
        // Returns true if any of the four Onb1 native flags is on, and false only when all of them
        // are off.
        return remoteConfig.isEnabled(Onb1NativeHighFlag.instance) ||
                remoteConfig.isEnabled(Onb1NativeHigh1Flag.instance) ||
                remoteConfig.isEnabled(Onb1NativeHigh2Flag.instance) ||
                remoteConfig.isEnabled(Onb1NativeFlag.instance)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("FirstOpenSDK", "${getScreenName()} is showing")
        // Require id: nativeAdView (FrameLayout), shimmer_container_native (ShimmerFrameLayout), btnNextOnboarding (View)
        if (view.findViewById<View>(R.id.nativeAdView) == null) throw IllegalArgumentException("Require id nativeAdView as FrameLayout for fragment_onboarding.xml")
        if (view.findViewById<View>(R.id.shimmer_container_native) == null) throw IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml")
        if (view.findViewById<View>(R.id.btnNextOnboarding) == null) throw IllegalArgumentException("Require id btnNextOnboarding as View for fragment_onboarding.xml")
        super.onViewCreated(view, savedInstanceState)

        val nextBtn: VslOnboardingNextButton = requireView().findViewById(R.id.btnNextOnboarding)
        val remoteConfig = VslConfigRegistry.vslConfig
        // True when at least one of screens 2, 3 or 4 is enabled.
        val hasNativeOffer =
            remoteConfig.isEnabled(EnableOnb2ScreenFlag.instance) || remoteConfig.isEnabled(
                EnableOnb3ScreenFlag.instance
            ) || remoteConfig.isEnabled(EnableOnb4ScreenFlag.instance)
        nextBtn.setFirstState(hasNativeOffer)

        nextBtn.setOnClickListener {
            // Disabling the button stops repeated taps from calling onNextClicked more than once.
            // Nothing in this class enables it again.
            it.isEnabled = false
            onNextClicked()
        }
    }

}
