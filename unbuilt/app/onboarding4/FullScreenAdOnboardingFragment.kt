package app.onboarding4

import adresult.AdResultError
import adresult.AdResultHidden
import adresult.AdResultIdle
import adresult.AdResultLoading
import adresult.AdResultShown
import ads.AdUnitId
import ads.AdUnitIdPair
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.lansalor.async.DispatchingFunction1
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.facebook.appevents.g_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import config.ScreenType
import helpers.collectOnState
import helpers.scopeOf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.firstopen.language.OnboardingClickListener
import app.ads.nativead.NativeAdLoader
import app.ads2.NativeAdPreloader
import app.firstopen.onboarding.ObserverWrapper
import onboarding.BaseNativeAdFragment
import onboarding.FOCoreOnboardingActivity
import parcel.OnboardingAd
import remoteconfig.RemoteFlags
import remoteconfig.ShowOnb3NativeFlag
import remoteconfig.ShowOnb3NativeHigh1Flag
import remoteconfig.ShowOnb3NativeHigh2Flag
import remoteconfig.ShowOnb3NativeHighFlag

class FullScreenAdOnboardingFragment : BaseNativeAdFragment() {
    /**
     * Starts true when this page should not wait for an ad: all four Onb3 flags are off, or the
     * device is offline and none of the four full screen keys is preloaded. Computed once, on
     * first access, so an attached activity is needed then.
     */
    private val stateLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData(
            run {
                val context = requireActivity()
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // A missing active network counts as offline.
                val isNetworkAvailable = (networkInfo?.isConnected == true)
                val isFullScreenHomePreloaded = NativeAdPreloader.instance

                // Offline with none of the full screen ads preloaded
                val noAdAvailable =
                    !isNetworkAvailable && !isFullScreenHomePreloaded.flags.hasFlag("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") && !isFullScreenHomePreloaded.flags.hasFlag(
                        "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
                    ) && !isFullScreenHomePreloaded.flags.hasFlag("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") && !isFullScreenHomePreloaded.flags.hasFlag(
                        "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"
                    )

                val showOnb3Flag =
                    RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeHighFlag) || RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeHigh1Flag) || RemoteFlags.remoteConfig.isEnabled(
                        ShowOnb3NativeHigh2Flag
                    ) || RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeFlag)

                // Example: a flag is on and the device is online, so the value is false and the
                // dots stay invisible until the ad is ready or hidden.
                !showOnb3Flag || noAdAvailable
            }
        )
    }

    /**
     * Throws when the fragment was created without ARG_SCREEN_TYPE. Resolved on the first read of
     * layoutRes.
     */
    private val screenTypeLazy: Lazy<ScreenType> = lazy {
        arguments?.getParcelable<ScreenType>("ARG_SCREEN_TYPE")
            ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    override val container: FrameLayout
        get() = requireView().findViewById(R.id.nativeAdView)

    override val shimmerLayout: ShimmerFrameLayout
        get() = requireView().findViewById(R.id.shimmer_container_native)

    override val layoutRes: Int
        get() = screenTypeLazy.value.code

    override fun onReady() {

    }

    override fun onPageShown() {
        // The collector is tied to this fragment's state. The dots visibility set below uses the
        // value at the moment the page is shown, so a still-false value keeps them invisible.
        adView?.let { nativeAdView ->
            scopeOf(this).launch {
                collectOnState(this@FullScreenAdOnboardingFragment) {
                    nativeAdView.stateFlow.collectLatest { state ->
                        when (state) {
                            is AdResultLoading -> {
                                // Posted, not set, so observers get the value later on the main
                                // thread.
                                stateLiveData.postValue(false)
                            }
                            AdResultHidden -> {
                                stateLiveData.postValue(true)
                            }
                            AdResultShown -> {
                                // The default view is dropped and the dots shown only when the
                                // view reports no shown ad.
                                if (nativeAdView.shownAd == null) {
                                    (activity as VslTemplate3OnboardingActivity).dotsIndicator.setVisibility(
                                        View.VISIBLE
                                    )
                                    requireView().findViewById<View>(R.id.fullScreenDefaultView).setVisibility(
                                        View.GONE
                                    )
                                }
                            }
                            AdResultError, AdResultIdle -> {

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

    override fun showContent() {
        // The button is optional in this layout. A missing one is skipped.
        requireView().findViewById<View?>(R.id.btnNextOnboarding)?.setOnClickListener(
            OnboardingClickListener(this, 8)
        )
    }

    /**
     * Set directly rather than posted, so this must run on the main thread.
     */
    override fun onAdReady() {
        stateLiveData.value = true
    }

    override fun createAdView(): NativeAdLoader? {
        val isFullScreenHomePreloaded = NativeAdPreloader.instance
        // The first preloaded floor key wins, checked in the order 2FLOOR, 2FLOOR_1, 2FLOOR_2.
        // With none preloaded, only the all-price entry is used.
        val freqFinalFloorAdData = if (isFullScreenHomePreloaded.flags.hasFlag("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")) {
            g_2.i("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        } else if (isFullScreenHomePreloaded.flags.hasFlag("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")) {
            g_2.i("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
        } else if (isFullScreenHomePreloaded.flags.hasFlag("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")) {
            g_2.i("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
        } else {
            null
        }
        val freqAllPriceAdData = g_2.i("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

        // With ShowOnb3NativeFlag on, the floor and all-price units are paired. This expects the
        // all-price entry to exist and both entries to hold AdUnitIdSingle units.
        var adUnitId = if (freqFinalFloorAdData != null) {
            if (RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeFlag)) {
                AdUnitIdPair(
                    (freqFinalFloorAdData.adUnit as AdUnitId.AdUnitIdSingle).id,
                    (freqAllPriceAdData!!.adUnit as AdUnitId.AdUnitIdSingle).id
                )
            } else {
                freqFinalFloorAdData.adUnit
            }
        } else {
            // With no floor key preloaded, any high flag still pairs the 2FLOOR and all-price
            // entries. This expects both entries to exist.
            if (RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeHighFlag) || RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeHigh1Flag) || RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeHigh2Flag)) {
                AdUnitIdPair(
                    (g_2.i("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")!!.adUnit as AdUnitId.AdUnitIdSingle).id, (freqAllPriceAdData!!.adUnit as AdUnitId.AdUnitIdSingle).id
                )
            } else {
                freqAllPriceAdData?.adUnit

            }
        }

        // Label and layout come from the floor entry when present, otherwise from the all-price
        // entry.
        val adUnitLabel = freqFinalFloorAdData?.label ?: freqAllPriceAdData?.label
        val adLayoutRes = freqFinalFloorAdData?.layoutRes ?: freqAllPriceAdData?.layoutRes

        // No ad view is built unless there is a unit, a layout and a non-empty label. Otherwise
        // createAdView returns null.
        val onboardingAdUnit =
            if (adUnitId != null && adLayoutRes != null && !adUnitLabel.isNullOrEmpty()) {
                OnboardingAd(
                    adUnitId,
                    adLayoutRes,
                    null,
                    true,
                    adUnitLabel,
                    RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeHighFlag) || RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeHigh1Flag) || RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeHigh2Flag) || RemoteFlags.remoteConfig.isEnabled(ShowOnb3NativeFlag),
                )
            } else {
                null
            }

        return onboardingAdUnit?.let {
            (requireActivity() as FOCoreOnboardingActivity).buildAdView(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Checked before super.onViewCreated, so a layout without these ids fails early with a
        // named message.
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

        // Observed on the view lifecycle after super.onViewCreated, so updates stop when the view
        // is destroyed.
        stateLiveData.observe(viewLifecycleOwner, ObserverWrapper(2, DispatchingFunction1(this, 10)))
    }

}
