/*
 * Configures the second onboarding page on BaseOnboardingFragment. It supplies the layout from the
 * page type, the ad container and shimmer by id, and the flag that decides whether the ad shows;
 * Next advances the pager.
 */
package onb2

import adslot.OnboardingPage
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.remoteconfig.Onb2NativeShow302Flag
import app.remoteconfig.VslConfigRegistry
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import com.facebook.shimmer.ShimmerFrameLayout
import onboarding.BaseOnboardingFragment
import onboarding.OnboardingPagerActivity

/** The second onboarding page: content, its native ad while 302 is on, and Next. */
class Onb2Fragment : BaseOnboardingFragment() {
    override fun getLayoutRes() = (requireArguments().getSerializable("ARG_SCREEN_TYPE") as OnboardingPage).layoutRes

    /**
     * Because of requireView, this and getShimmerLayout work only once the view exists, so callers
     * must come after onCreateView.
     */
    override fun getContainer(): FrameLayout = requireView().findViewById(R.id.nativeAdView)

    override fun getShimmerLayout(): ShimmerFrameLayout = requireView().findViewById(R.id.shimmer_container_native)

    override fun shouldShowAd() = VslConfigRegistry.vslConfig.isEnabled(Onb2NativeShow302Flag.instance)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnNextOnboarding).setOnClickListener { (getParentOnboarding() as OnboardingPagerActivity).goNext() }
    }
}
