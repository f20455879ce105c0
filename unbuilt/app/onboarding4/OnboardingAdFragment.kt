package app.onboarding4

import adpreload.PreloadManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.lansalor.async.ComponentFactory
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.facebook.appevents.g_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import config.PageConfig
import config.PreloadItem
import app.gate.TesterGate
import helpers.scopeOf
import helpers.showAd
import kotlinx.coroutines.launch
import app.firstopen.language.OnboardingClickListener
import app.ads2.NativeAdPreloader
import onboarding.BaseOnboardingFragment
import onboarding.FOCoreOnboardingActivity
import preloading.PreloadHelper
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

/**
 * The page's position in the parent decides its ad. Both shouldShowAd and the preload steps switch
 * on indexOfChild.
 */
class OnboardingAdFragment : BaseOnboardingFragment() {

    private val screenTypeLazy: Lazy<PageConfig> = lazy(ComponentFactory(this, 10))

    override val container: FrameLayout
        get() = requireView().findViewById(R.id.nativeAdView)

    override val shimmerLayout: ShimmerFrameLayout
        get() = requireView().findViewById(R.id.shimmer_container_native)

    override val layoutRes: Int
        get() = screenTypeLazy.value.code

    override fun onPageShown() {
        // Later pages are preloaded only while super.adPending is set.
        if (super.adPending.get()) {
            val vslActivity = activity as VslTemplate3OnboardingActivity
            val currentChildIndex = (parentOnboarding as FOCoreOnboardingActivity).indexOfChild(this)
            val isOnboardingAllPricePreloaded = NativeAdPreloader.instance

            // Preload the ads of the following onboarding pages
            when (currentChildIndex) {
                // On the first page, this preloads the second page's ad from preload item 1. It
                // also preloads 2FLOOR_1, but only when ShowOnb3NativeHigh1Flag is on and 2FLOOR
                // is already preloaded.
                0 -> {
                    if (RemoteFlags.remoteConfig.isEnabled(ShowOnb2NativeFlag)) {
                        // An empty item list skips the request, so showAd gets null.
                        val onboarding2Data = (TesterGate.getTesterConfig().getPreloadConfig().items[1] as PreloadItem).toPreloadData()
                        val onboarding2AllPriceAd = if (onboarding2Data.items.isNotEmpty()) {
                            g_2.g(1, PreloadManager.getPreloadKey(1), onboarding2Data.items)
                        } else null
                        showAd(isOnboardingAllPricePreloaded.flags, vslActivity, onboarding2AllPriceAd)
                    }

                    if (RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeHigh1Flag) && PreloadHelper.isPreloaded(
                            isOnboardingAllPricePreloaded,
                            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
                        )
                    ) {
                        showAd(
                            isOnboardingAllPricePreloaded.flags,
                            vslActivity,
                            g_2.i("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                        )
                    }
                }

                // On the second page, the full screen ads start loading in the activity's scope
                // rather than this fragment's.
                1 -> {
                    if (RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeHighFlag) ||
                        RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeHigh1Flag) ||
                        RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeHigh2Flag) ||
                        RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeFlag)
                    ) {
                        scopeOf(vslActivity).launch {
                            PreloadManager.preloadOnb3(vslActivity)
                        }
                    }

                    if (RemoteFlags.remoteConfig.isEnabled(ShowOnb4NativeFlag)) {
                        // The fourth page's ad uses preload item 3 and key 3, the same index as
                        // that page.
                        val onboarding4Data = (TesterGate.getTesterConfig().getPreloadConfig().items[3] as PreloadItem).toPreloadData()
                        val onboarding4AllPriceAd = if (onboarding4Data.items.isNotEmpty()) {
                            g_2.g(3, PreloadManager.getPreloadKey(3), onboarding4Data.items)
                        } else null

                        showAd(isOnboardingAllPricePreloaded.flags, vslActivity, onboarding4AllPriceAd)
                    }
                }
            }
        }

        (activity as VslTemplate3OnboardingActivity).dotsIndicator.setVisibility(
            View.VISIBLE
        )
        // The dots are shown on every page of this kind, whether or not any preloading ran.
        super.onPageShown()
    }

    override fun showContent() {
        super.showContent()
        requireView().findViewById<View>(R.id.btnNextOnboarding)
            .setOnClickListener(OnboardingClickListener(this, 9))
    }

    /**
     * Index 2 and any other index not listed fall to true without a flag check.
     */
    override fun shouldShowAd(): Boolean {
        val onboardingPager = (parentOnboarding as FOCoreOnboardingActivity)
        val index = onboardingPager.indexOfChild(this@OnboardingAdFragment)
        return when (index) {
            0 -> RemoteFlags.remoteConfig.isEnabled(ShowOnb1NativeHighFlag) || RemoteFlags.remoteConfig.isEnabled(ShowOnb1NativeHigh1Flag) || RemoteFlags.remoteConfig.isEnabled(ShowOnb1NativeHigh2Flag) || RemoteFlags.remoteConfig.isEnabled(ShowOnb1NativeFlag)
            1 -> RemoteFlags.remoteConfig.isEnabled(ShowOnb2NativeFlag)
            3 -> RemoteFlags.remoteConfig.isEnabled(ShowOnb4NativeFlag)
            else -> true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Checked before super.onViewCreated, so a layout without these ids fails with a named
        // message.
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
