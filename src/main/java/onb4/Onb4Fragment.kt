/*
 * Configures the last onboarding page like the second, with its layout, ad container, shimmer and
 * the 304 flag. It adds its own button listener and records a start time each time the page shows.
 */
package onb4

import adslot.OnboardingPage
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.firstopen.language.OnboardingClickListener
import app.remoteconfig.Onb4NativeShow304Flag
import app.remoteconfig.VslConfigRegistry
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import com.facebook.shimmer.ShimmerFrameLayout
import onboarding.BaseOnboardingFragment

/** The last onboarding page: content, its native ad while 304 is on, and Get Started. */
class Onb4Fragment : BaseOnboardingFragment() {
    /** Set each time the page shows; ob4_complete reports the time from it. */
    var startTimeMillis = 0L

    override fun getLayoutRes() = (requireArguments().getSerializable("ARG_SCREEN_TYPE") as OnboardingPage).layoutRes

    override fun getContainer(): FrameLayout = requireView().findViewById(R.id.nativeAdView)

    override fun getShimmerLayout(): ShimmerFrameLayout = requireView().findViewById(R.id.shimmer_container_native)

    override fun shouldShowAd() = VslConfigRegistry.vslConfig.isEnabled(Onb4NativeShow304Flag.instance)

    override fun onPageShown() {
        // Set before super.onPageShown so any work started there sees this showing's time, not the
        // previous one's.
        startTimeMillis = System.currentTimeMillis()
        super.onPageShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is handed this fragment, whose startTimeMillis holds the time the page last
        // showed.
        view.findViewById<View>(R.id.btnNextOnboarding).setOnClickListener(OnboardingClickListener(this, 13))
    }
}
