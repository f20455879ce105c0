/*
 * Shows one onboarding page that hosts a full-screen native ad, choosing the ad unit from which
 * slots have preloaded ads and from remote flags. A Boolean view state is seeded from
 * connectivity, preloaded slots and flags, and decides whether the page indicator is hidden when
 * the page is shown. The ad view's result flow then updates that state as the ad loads or fails.
 * Every change of the state re-binds the next button. The base class builds the ad through
 * createAdView and reports readiness through onAdReady, and onViewCreated checks the required
 * views before handing over to the base.
 */
package app.firstopen.onboarding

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
import app.ads.nativead.NativeAdConfig
import app.ads.result.AdResultError
import app.ads.result.AdResultHidden
import app.ads.result.AdResultLoaded
import app.ads.result.AdResultLoading
import app.ads2.NativeAdPreloader
import app.firstopen.language.OnboardingClickListener
import app.remoteconfig.Onb3NativeHigh1Flag
import app.remoteconfig.Onb3NativeHigh2Flag
import app.remoteconfig.Onb3NativeHighFlag
import app.remoteconfig.Onb3NativeShow303Flag
import app.remoteconfig.VslConfigRegistry
import com.elrino.firstopen.core.ads.AdUnitId
import onboarding.BaseNativeAdFragment
import onboarding.OnboardingPagerActivity
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import placement.AdKeyResolver

class FullScreenAdOnboardingFragment : BaseNativeAdFragment()
{
    /**
     * Uses requireView, so it only works once the view exists; onViewCreated has already checked
     * that this id is present.
     */
    override fun getContainer(): FrameLayout
    {
        return requireView().findViewById(R.id.nativeAdView)
    }

    override fun getShimmerLayout(): ShimmerFrameLayout
    {
        return requireView().findViewById(R.id.shimmer_container_native)
    }

    /**
     * Seeded once, on first read: true when the device is offline and none of the four full-screen
     * slots has a preloaded ad, or when all four placement flags are off. Example: online with
     * only the show-303 flag on gives false, so the indicator starts invisible.
     */
    private val viewStateLiveData by lazy {
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = cm.activeNetworkInfo
        val preferences = NativeAdPreloader.getInstance()

        // Offline and no native ad preloaded for any full screen slot
        val a_ = (ni == null || !ni.isConnected) &&
            !preferences
                .hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") &&
            !preferences
                .hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") &&
            !preferences
                .hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") &&
            !preferences
                .hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

        val flagAH = VslConfigRegistry.vslConfig.isEnabled(Onb3NativeHighFlag.instance)
        val flagGiant = VslConfigRegistry.vslConfig.isEnabled(Onb3NativeHigh1Flag.instance)
        val flagB = VslConfigRegistry.vslConfig.isEnabled(Onb3NativeHigh2Flag.instance)
        val flagAller = VslConfigRegistry.vslConfig.isEnabled(Onb3NativeShow303Flag.instance)
        // True only when every one of the four flags is off; createAdView then builds no
        // high-floor unit.
        val placementHasOnlyKeyB = (!flagAH && !flagGiant && !flagB && !flagAller )

        MutableLiveData(placementHasOnlyKeyB || a_)
    }

    private val styleConfig: OnboardingPage by lazy {
        // Throws when the argument is missing or null, and getLayoutRes reads it, so a missing
        // argument fails there.
        arguments?.getSerializable("ARG_SCREEN_TYPE") as OnboardingPage?
            ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    override fun getLayoutRes(): Int
    {
        return styleConfig.layoutRes
    }

    /**
     * Kept so that each onPageShown cancels the previous collector before it starts a new one.
     */
    private var adResultJob: Job? = null

    override fun onPageShown()
    {
        adResultJob?.cancel()
        getAdView()?.let { adContainer ->
            adResultJob = lifecycleScope.launch {
                // Collection pauses below STARTED and resumes on return, and collectLatest drops
                // handling of an older result when a newer one arrives.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    adContainer.stateFlow.asStateFlow().collectLatest { result ->
                        when(result)
                        {
                            AdResultLoading ->
                            {
                                viewState.value = false
                            }

                            is AdResultLoaded ->
                            {
                                viewState.value = true
                            }

                            AdResultError ->
                            {
                                // An error restores the indicator and hides the default
                                // full-screen view only when no ad is displayed yet; an error
                                // after a shown ad leaves the page unchanged.
                                if(adContainer.shownAd == null)
                                {
                                    val indicator = (activity as VslFOOnboardingActivity).indicator
                                    indicator.visibility = View.VISIBLE

                                    //full default
                                    val full: View = requireView().findViewById(
                                        R.id.fullScreenDefaultView
                                    )
                                    full.visibility = View.GONE
                                }
                            }

                            AdResultHidden -> {
                            }
                        }
                    }
                }
            }
        }
        val indicator = (activity as VslFOOnboardingActivity).indicator
        // Read once per page show: false hides the indicator but keeps its space, and true or
        // unset shows it.
        indicator.visibility = if (viewState.value == false) View.INVISIBLE else View.VISIBLE
        super.onPageShown()
    }

    override fun showContent()  {
        // Runs on every view-state change through the observer in onViewCreated; the safe call
        // skips layouts that have no next button.
        requireView().findViewById<View>(R.id.btnNextOnboarding)?.setOnClickListener(
            OnboardingClickListener(
                this, 1
            )
        )
    }

    override fun onAdReady()
    {
        // Unlike the value setter in the collector, postValue can be called off the main thread;
        // the value is applied on the main thread later.
        viewState.postValue(true)
    }

    override fun createAdView() = NativeAdPreloader.getInstance() . let{ preferences ->
        val adNAOB1 = when
        {
            // The first floor key with a preloaded ad wins, in the order 2FLOOR, 2FLOOR_1,
            // 2FLOOR_2; if none has one, adNAOB1 is null.
            preferences . hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            preferences . hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            preferences . hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") -> AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            else                                                                             -> null
        }
        val adHighOB3: NativeAdConfig? = AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

        var adUnit: AdUnitId? = null
        // A preloaded floor entry gives its own unit, or, with show-303 on, a high-floor pair of
        // its id and the all-price id. With no floor preload, any of the three high flags pairs
        // the base 2FLOOR id with the all-price id. Otherwise the all-price unit is used alone,
        // which may be null. Example: only 2FLOOR_1 preloaded and show-303 on gives
        // AdUnitIdHighFloor(2FLOOR_1 id, all-price id).
        if(adNAOB1 != null)
        {
            if(VslConfigRegistry.vslConfig.isEnabled(Onb3NativeShow303Flag.instance))
            {
                adUnit = AdUnitId.AdUnitIdHighFloor((adNAOB1.adUnitId as AdUnitId.AdUnitIdSingle).id, (adHighOB3!!.adUnitId as AdUnitId.AdUnitIdSingle).id)
            }
            else
            {
                adUnit = adNAOB1.adUnitId
            }
        }
        else if(VslConfigRegistry.vslConfig.isEnabled(Onb3NativeHighFlag.instance) || VslConfigRegistry.vslConfig.isEnabled(Onb3NativeHigh1Flag.instance) || VslConfigRegistry.vslConfig.isEnabled(Onb3NativeHigh2Flag.instance))
        {
            adUnit = AdUnitId.AdUnitIdHighFloor((AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).id, (adHighOB3!!.adUnitId as AdUnitId.AdUnitIdSingle).id)
        }
        else
        {
            adUnit = adHighOB3?.adUnitId
        }

        // Preload key (with its layout) and count come from the floor entry when present, otherwise
        // from the all-price entry.
        val layoutDescription = adNAOB1?.preloadKey ?:adHighOB3?.preloadKey
        val adCountPerRequest = adNAOB1?.count ?: adHighOB3?.count

        // No view is built unless unit, count and a non-empty preload key are all known; the
        // result is then null.
        val config = if(adUnit != null && adCountPerRequest != null && !layoutDescription.isNullOrEmpty())
        {
            // The last argument is true when any of the four placement flags is on.
            NativeAdConfig(adUnit, adCountPerRequest, layoutDescription, VslConfigRegistry.vslConfig.isEnabled(Onb3NativeHighFlag.instance) || VslConfigRegistry.vslConfig.isEnabled(Onb3NativeHigh1Flag.instance) || VslConfigRegistry.vslConfig.isEnabled(Onb3NativeHigh2Flag.instance) || VslConfigRegistry.vslConfig.isEnabled(Onb3NativeShow303Flag.instance))
        }
        else
        {
            null
        }

        // The host activity must be an OnboardingPagerActivity, which turns the config into the
        // view.
        if(config != null) (requireActivity() as OnboardingPagerActivity).buildAdView(config)  else null
    }

    val viewState:MutableLiveData<Boolean> get() = viewStateLiveData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val frameLayout = view.findViewById<View>(R.id.nativeAdView)
        // All three required views are checked before super.onViewCreated, so a layout missing one
        // fails here with a message naming its id.
        if(frameLayout == null)
            throw IllegalArgumentException("Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml")

        val shimmerLayout:View? = view.findViewById<View>(R.id.shimmer_container_native)
        if(shimmerLayout == null) throw IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml")

        //full default
        val full = view.findViewById<View>(R.id.fullScreenDefaultView)
        if(full == null) throw IllegalArgumentException("Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml")

        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it is removed with the view. LiveData
        // also delivers the seeded value once the view starts, which binds the button without
        // waiting for a change.
        viewState.observe(viewLifecycleOwner) { showContent() }

    }
}
