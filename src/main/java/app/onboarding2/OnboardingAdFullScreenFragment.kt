/*
 * Runs template 2's full-screen native ad page. A Boolean LiveData from a lazy provider records
 * whether the page can stop waiting for the ad. onAdReady posts true, onPageShown reads the value
 * to set the indicator, and an observer added in onViewCreated passes each value on while the view
 * lives. The pager activity builds the ad loader from a resolved preload key.
 */
package app.onboarding2

import adslot.OnboardingPage
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ads.nativead.NativeAdLoader
import app.firstopen.language.OnboardingClickListener
import app.firstopen.onboarding.ObserverWrapper
import app.lansalor.async.DispatchingFunction1
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch
import onboarding.BaseNativeAdFragment
import onboarding.OnboardingPagerActivity
import placement.AdKeyResolver

/**
 * Template 2's full-screen native ad page. Its state (false while the ad loads, true once the page
 * need not wait for it) sets the dots and the default view.
 */
class OnboardingAdFullScreenFragment : BaseNativeAdFragment() {
    /**
     * Both lazies share ScreenArgsOrNetworkProvider and differ only by index, 0 and 1.
     */
    private val screenType = lazy(ScreenArgsOrNetworkProvider(this, 0))
    private val viewModel = lazy(ScreenArgsOrNetworkProvider(this, 1))

    @Suppress("UNCHECKED_CAST")
    fun getViewModel() = viewModel.value as MutableLiveData<Boolean>

    override fun getLayoutRes() = (screenType.value as OnboardingPage).layoutRes

    override fun getContainer(): FrameLayout = requireView().findViewById(R.id.nativeAdView)

    override fun getShimmerLayout(): ShimmerFrameLayout = requireView().findViewById(R.id.shimmer_container_native)

    override fun createAdView(): NativeAdLoader =
        (requireActivity() as OnboardingPagerActivity).buildAdView(AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"))

    override fun onPageShown() {
        // FragmentStarter runs in the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed. Only an exact false hides the indicator; null, before any post,
        // leaves it visible.
        adView?.let { loader -> lifecycleScope.launch { FragmentStarter(loader, this@OnboardingAdFullScreenFragment).invoke(this) } }
        (activity as VslTemplate2OnboardingActivity).getIndicator().visibility =
            if (getViewModel().value == false) View.INVISIBLE else View.VISIBLE
        super.onPageShown()
    }

    override fun showContent() {
        super.showContent()
        // The safe call skips layouts that have no Next button.
        requireView().findViewById<View?>(R.id.btnNextOnboarding)?.setOnClickListener(OnboardingClickListener(this, 4))
    }

    override fun onAdReady() {
        // postValue may run off the main thread; observers get true on a later main-thread pass,
        // and of several quick posts only the latest arrives.
        getViewModel().postValue(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the observer is tied to viewLifecycleOwner, it is dropped when the view is
        // destroyed and added again with the next view.
        getViewModel().observe(viewLifecycleOwner, ObserverWrapper(1, DispatchingFunction1(this, 9)))
    }
}
