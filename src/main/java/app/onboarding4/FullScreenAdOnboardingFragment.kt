/*
 * Shows a full-screen native ad as an onboarding page, building the ad from whichever full-screen
 * key is already preloaded. A lazily created boolean LiveData holds whether the page counts as
 * ready: it starts true when no full-screen flag is on or when the device is offline with nothing
 * preloaded, and false otherwise. Once the page is shown, the ad view's state flow feeds loading
 * and loaded results into that LiveData. An error with no ad on screen brings back the dots
 * indicator and hides the default view. onViewCreated observes the LiveData for the view's
 * lifetime, and onAdReady sets it to true directly.
 */
package app.onboarding4

import adslot.OnboardingPage
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.lansalor.async.DispatchingFunction1
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.firstopen.language.OnboardingClickListener
import app.ads.nativead.NativeAdConfig
import app.ads.nativead.NativeAdLoader
import app.ads.result.AdResultError
import app.ads.result.AdResultHidden
import app.ads.result.AdResultLoaded
import app.ads.result.AdResultLoading
import app.ads2.NativeAdPreloader
import app.firstopen.onboarding.ObserverWrapper
import onboarding.BaseNativeAdFragment
import onboarding.OnboardingPagerActivity
import placement.AdKeyResolver
import remoteconfig.RemoteFlags
import remoteconfig.ShowOnb3NativeFlag
import remoteconfig.ShowOnb3NativeHigh1Flag
import remoteconfig.ShowOnb3NativeHigh2Flag
import remoteconfig.ShowOnb3NativeHighFlag

class FullScreenAdOnboardingFragment : BaseNativeAdFragment() {
    /**
     * Built on first access, which calls requireActivity, so the fragment must be attached by
     * then. Example: online with only ShowOnb3NativeFlag on gives false, so the page waits for an
     * ad; with every flag off it gives true.
     */
    private val stateLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData(
            run {
                val context = requireActivity()
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null network info counts as no network, the same as a network that is not
                // connected.
                val networkInfo = connectivityManager.activeNetworkInfo
                val isNetworkAvailable = (networkInfo?.isConnected == true)
                val isFullScreenHomePreloaded = NativeAdPreloader.getInstance()

                // Offline with none of the full screen ads preloaded
                val noAdAvailable =
                    !isNetworkAvailable && !isFullScreenHomePreloaded.hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") && !isFullScreenHomePreloaded.hasAds(
                        "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
                    ) && !isFullScreenHomePreloaded.hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") && !isFullScreenHomePreloaded.hasAds(
                        "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"
                    )

                val showOnb3Flag =
                    RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeHighFlag.INSTANCE) || RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeHigh1Flag.INSTANCE) || RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeHigh2Flag.INSTANCE) || RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeFlag.INSTANCE)

                !showOnb3Flag || noAdAvailable
            }
        )
    }

    /**
     * A missing argument throws IllegalArgumentException, because the cast of null yields null and
     * the elvis then throws.
     */
    private val screenTypeLazy: Lazy<OnboardingPage> = lazy {
        arguments?.getSerializable("ARG_SCREEN_TYPE") as OnboardingPage?
            ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    /**
     * Kept so that each onPageShown cancels the previous collector before it starts a new one,
     * which leaves at most one collector running.
     */
    private var stateCollectJob: Job? = null

    override fun getContainer(): FrameLayout = requireView().findViewById(R.id.nativeAdView)

    override fun getShimmerLayout(): ShimmerFrameLayout = requireView().findViewById(R.id.shimmer_container_native)

    override fun getLayoutRes(): Int = screenTypeLazy.value.layoutRes

    /**
     * After it starts collecting, this hides the dots while the current value is false. A value
     * posted from the flow may not have arrived yet when that value is read.
     */
    override fun onPageShown() {
        stateCollectJob?.cancel()
        adView?.let { nativeAdView ->
            stateCollectJob = lifecycleScope.launch {
                // Collection stops when the lifecycle drops below STARTED and starts again when it
                // returns. collectLatest drops work on an older state when a newer one arrives.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    nativeAdView.stateFlow.collectLatest { state ->
                        when (state) {
                            AdResultLoading -> {
                                // postValue delivers the value to observers later, on the main
                                // thread.
                                stateLiveData.postValue(false)
                            }
                            is AdResultLoaded -> {
                                stateLiveData.postValue(true)
                            }
                            AdResultError -> {
                                // An ad that is already on screen keeps the current layout when an
                                // error arrives; only an empty slot falls back.
                                if (nativeAdView.shownAd == null) {
                                    (activity as VslTemplate3OnboardingActivity).dotsIndicator.setVisibility(
                                        View.VISIBLE
                                    )
                                    requireView().findViewById<View>(R.id.fullScreenDefaultView).setVisibility(
                                        View.GONE
                                    )
                                }
                            }
                            // A hidden result changes nothing on this page.
                            AdResultHidden -> {

                            }
                        }
                    }
                }
            }
        }

        (activity as VslTemplate3OnboardingActivity).dotsIndicator.setVisibility(
            if (stateLiveData.value == false) View.INVISIBLE else View.VISIBLE
        )
        super.onPageShown()
    }

    /**
     * Does not call super. The button is optional here, because the nullable lookup skips wiring
     * when the view is absent.
     */
    override fun showContent() {
        requireView().findViewById<View?>(R.id.btnNextOnboarding)?.setOnClickListener(
            OnboardingClickListener(this, 8)
        )
    }

    /**
     * Uses setValue, so it takes effect at once and must run on the main thread.
     */
    override fun onAdReady() {
        stateLiveData.value = true
    }

    override fun createAdView(): NativeAdLoader? {
        val isFullScreenHomePreloaded = NativeAdPreloader.getInstance()
        // Keys are checked in a fixed order: 2FLOOR, then 2FLOOR_1, then 2FLOOR_2. The first one
        // that has ads wins, and null means none is preloaded.
        val freqFinalFloorAdData = if (isFullScreenHomePreloaded.hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")) {
            AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        } else if (isFullScreenHomePreloaded.hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")) {
            AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
        } else if (isFullScreenHomePreloaded.hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")) {
            AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
        } else {
            null
        }
        // Always resolved, because it supplies the fallback id, label and layout.
        val freqAllPriceAdData = AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

        // If a floor key was found, ShowOnb3NativeFlag pairs that floor id with the all-price id,
        // and otherwise the floor's own unit is used. If no floor key was found, any of the three
        // High flags pairs the 2FLOOR id with the all-price id, and otherwise the all-price unit
        // is used alone. Example: nothing preloaded and High1 on gives a high-floor pair of the
        // 2FLOOR id and the ALL_PRICE id.
        var adUnitId = if (freqFinalFloorAdData != null) {
            if (RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeFlag.INSTANCE)) {
                AdUnitId.AdUnitIdHighFloor(
                    (freqFinalFloorAdData.adUnitId as AdUnitId.AdUnitIdSingle).id,
                    (freqAllPriceAdData.adUnitId as AdUnitId.AdUnitIdSingle).id
                )
            } else {
                freqFinalFloorAdData.adUnitId
            }
        } else {
            if (RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeHighFlag.INSTANCE) || RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeHigh1Flag.INSTANCE) || RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeHigh2Flag.INSTANCE)) {
                AdUnitId.AdUnitIdHighFloor(
                    (AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).id, (freqAllPriceAdData.adUnitId as AdUnitId.AdUnitIdSingle).id
                )
            } else {
                freqAllPriceAdData.adUnitId

            }
        }

        // Label and layout come from the floor data when a floor key was found, and from the
        // all-price data otherwise.
        val adUnitLabel = freqFinalFloorAdData?.preloadKey ?: freqAllPriceAdData.preloadKey
        val adLayoutRes = freqFinalFloorAdData?.layoutRes ?: freqAllPriceAdData.layoutRes

        // No ad view is built unless the label is non-empty. Otherwise createAdView returns null.
        val onboardingAdUnit =
            if (!adUnitLabel.isNullOrEmpty()) {
                // The fourth argument is true whenever any of the four full-screen flags is on.
                NativeAdConfig(
                    adUnitId,
                    1,
                    adUnitLabel,
                    RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeHighFlag.INSTANCE) || RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeHigh1Flag.INSTANCE) || RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeHigh2Flag.INSTANCE) || RemoteFlags.vslTemplate3Flag.isEnabled(ShowOnb3NativeFlag.INSTANCE),
                    adLayoutRes,
                )
            } else {
                null
            }

        // The host activity must be an OnboardingPagerActivity, or this cast throws.
        return onboardingAdUnit?.let {
            (requireActivity() as OnboardingPagerActivity).buildAdView(it)
        }
    }

    /**
     * Each require throws IllegalArgumentException before the base setup runs if the layout lacks
     * a view that is looked up later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        require(view.findViewById<View>(R.id.nativeAdView) != null) {
            "Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml"
        }
        require(view.findViewById<View>(R.id.shimmer_container_native) != null) {
            "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml"
        }
        require(view.findViewById<View>(R.id.fullScreenDefaultView) != null) {
            "Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml"
        }
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        stateLiveData.observe(viewLifecycleOwner, ObserverWrapper(2, DispatchingFunction1(this, 10)))
    }

}
