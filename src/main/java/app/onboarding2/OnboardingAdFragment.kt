/*
 * Shows one content page of template 2's onboarding. The layout comes from the page type that
 * ComponentFactory builds lazily, and the ad frame and shimmer are found in that layout. Whether
 * the native ad shows depends on the page's place in the pager. Next is wired only after the base
 * class shows the content.
 */
package app.onboarding2

import adslot.OnboardingPage
import android.view.View
import android.widget.FrameLayout
import app.firstopen.language.OnboardingClickListener
import app.flags.Show301Onb1NativeFlag
import app.flags.Show302Onb2NativeFlag
import app.flags.Show304Onb4NativeFlag
import app.flags.TemplateConfigs
import app.lansalor.async.ComponentFactory
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import com.facebook.shimmer.ShimmerFrameLayout
import onboarding.BaseOnboardingFragment
import onboarding.OnboardingPagerActivity

/** Template 2's content page: its layout, its native ad while the page's flag is on, and Next. */
class OnboardingAdFragment : BaseOnboardingFragment() {
    private val screenType = lazy { ComponentFactory(this, 9).invoke() }

    override fun getLayoutRes() = (screenType.value as OnboardingPage).layoutRes

    override fun getContainer(): FrameLayout = requireView().findViewById(R.id.nativeAdView)

    override fun getShimmerLayout(): ShimmerFrameLayout = requireView().findViewById(R.id.shimmer_container_native)

    /**
     * The page's index in the pager picks the flag: 0 reads Show301, 1 reads Show302, and any
     * other result, such as 2 or 3, reads Show304.
     */
    override fun shouldShowAd() = when ((parentOnboarding as OnboardingPagerActivity).indexOfChild(this)) {
        0 -> TemplateConfigs.template2.isEnabled(Show301Onb1NativeFlag.instance)
        1 -> TemplateConfigs.template2.isEnabled(Show302Onb2NativeFlag.instance)
        else -> TemplateConfigs.template2.isEnabled(Show304Onb4NativeFlag.instance)
    }

    override fun onPageShown() {
        // The dots show on every content page, whatever a full-screen page left them at.
        (activity as OnboardingPagerActivity).fullScreenContainer().visibility = View.VISIBLE
        super.onPageShown()
    }

    override fun showContent() {
        super.showContent()
        // Kind 5 here differs from the full-screen page's 4; requireView throws if no view exists
        // yet.
        requireView().findViewById<View>(R.id.btnNextOnboarding).setOnClickListener(OnboardingClickListener(this, 5))
    }
}
