package app.firstopen.onboarding

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.ads.placement.AdPlacementConfig
import app.ads.placement.FloorPairFlag1
import app.ads.placement.FloorPairFlag2
import app.ads.placement.FloorPairFlag3
import app.ads.placement.PreloadedFloorPairFlag
import app.ads.result.AdResultError
import app.ads.result.AdResultHidden
import app.ads.result.AdResultLoading
import app.ads.result.AdResultShown
import app.ads2.NativeAdPreloader
import app.firstopen.language.OnboardingClickListener
import app.firstopen.screen.OnboardingScreenType
import app.parcel.NativeAdConfig
import app.ui.ViewFinder
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.AdUnitIdPair
import onboarding.BaseNativeAdFragment
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.facebook.appevents.i_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Layout must hold nativeAdView, shimmer_container_native and fullScreenDefaultView, which
 * onViewCreated checks before anything else runs.
 */
class FullScreenAdOnboardingFragment : BaseNativeAdFragment()
{
    override fun getContainer(): FrameLayout
    {
        return requireView().findViewById(R.id.nativeAdView)
    }

    override fun getShimmerLayout(): ShimmerFrameLayout
    {
        return requireView().findViewById(R.id.shimmer_container_native)
    }

    /**
     * Built on first read, which needs an attached fragment because of requireActivity. Starts
     * true when offline with none of the four preload keys cached, or when no floor flag is on.
     */
    private val viewStateLiveData by lazy {
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = cm.activeNetworkInfo
        val preferences = NativeAdPreloader.preferences

        // Offline and no native ad preloaded for any full screen slot
        val a_ = (ni == null || !ni.isConnected) &&
            !preferences.adCache()
                .has("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") &&
            !preferences.adCache()
                .has("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") &&
            !preferences.adCache()
                .has("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") &&
            !preferences.adCache()
                .has("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

        val flagAH = AdPlacementConfig.flags.isEnabled(FloorPairFlag1)
        val flagGiant = AdPlacementConfig.flags.isEnabled(FloorPairFlag2)
        val flagB = AdPlacementConfig.flags.isEnabled(FloorPairFlag3)
        val flagAller = AdPlacementConfig.flags.isEnabled(PreloadedFloorPairFlag)
        val placementHasOnlyKeyB = (!flagAH && !flagGiant && !flagB && !flagAller )

        MutableLiveData(placementHasOnlyKeyB || a_)
    }

    override fun onReady()
    {

    }

    private val styleConfig: OnboardingScreenType by lazy {
        // Fails fast without a screen type, since the layout id comes from it.
        arguments?.getParcelable<OnboardingScreenType>("ARG_SCREEN_TYPE")
            ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    override fun getLayoutRes(): Int
    {
        return styleConfig.layoutId
    }

    override fun onPageShown()
    {
        // With no ad view nothing is collected, but the indicator below is still set.
        getAdView()?.let { adContainer ->
            ViewFinder.lifecycleScope(this@FullScreenAdOnboardingFragment).launch {
                ViewFinder.runWhenActive(this@FullScreenAdOnboardingFragment) {
                    // collectLatest drops handling of an older result as soon as a newer one
                    // arrives.
                    adContainer.stateFlow.asStateFlow().collectLatest { result ->
                        when(result)
                        {
                            is AdResultLoading ->
                            {
                                viewState.e(false)
                            }

                            AdResultHidden.closed ->
                            {
                                viewState.e(true)
                            }

                            AdResultShown ->
                            {
                                if(adContainer.shownAd == null)
                                {
                                    // The cast assumes the host is always VslFOOnboardingActivity;
                                    // another host throws ClassCastException.
                                    val indicator = (activity as VslFOOnboardingActivity).indicator
                                    indicator.visibility = View.VISIBLE

                                    //full default
                                    val full: View = requireView().findViewById(
                                        R.id.fullScreenDefaultView
                                    )
                                    full.visibility = View.GONE
                                }
                            }

                            AdResultError -> {
                            }

                            AdResultHidden.pending -> {
                            }

                            else ->
                            {
                            }
                        }
                    }
                }
            }
        }
        val indicator = (activity as VslFOOnboardingActivity).indicator
        // Reads the value at page-show time: false gives INVISIBLE, keeping the layout space; null
        // or true gives VISIBLE.
        indicator.visibility = if (viewState.value == false) View.INVISIBLE else View.VISIBLE
        super.onPageShown()
    }

    override fun showContent()  {
        requireView().findViewById<View>(R.id.btnNextOnboarding)?.setOnClickListener(
            OnboardingClickListener(
                this
            )
        )
    }

    override fun onAdReady()
    {
        viewState.f(true)
    }

    /**
     * The first cached floor key wins, in order 2FLOOR, 2FLOOR_1, 2FLOOR_2; the all-price entry is
     * the fallback or the second unit of a pair.
     */
    override fun createAdView() = NativeAdPreloader.preferences . let{ preferences ->
        val adNAOB1 = when
        {
            preferences . adCache () . has("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") -> i_2.f("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            preferences . adCache () . has("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") -> i_2.f("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            preferences . adCache () . has("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") -> i_2.f("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            else                                                                             -> null
        }
        val adHighOB3 = i_2.f("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

        var adUnit: AdUnitId? = null
        if(adNAOB1 != null)
        {
            if(AdPlacementConfig.flags.isEnabled(PreloadedFloorPairFlag))
            {
                // Both entries must exist and hold single unit ids; otherwise the cast or !!
                // throws.
                adUnit = AdUnitIdPair((adNAOB1.adUnit as AdUnitId.AdUnitIdSingle).unitId, (adHighOB3!!.adUnit as AdUnitId.AdUnitIdSingle).unitId)
            }
            else
            {
                adUnit = adNAOB1.adUnit
            }
        }
        else if(AdPlacementConfig.flags.isEnabled(FloorPairFlag1) || AdPlacementConfig.flags.isEnabled(FloorPairFlag2) || AdPlacementConfig.flags.isEnabled(FloorPairFlag3))
        {
            // When a floor flag is on, the 2FLOOR and all-price entries must both resolve to
            // single unit ids, or this throws.
            adUnit = AdUnitIdPair((i_2.f("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")!!.adUnit as AdUnitId.AdUnitIdSingle).unitId, (adHighOB3!!.adUnit as AdUnitId.AdUnitIdSingle).unitId)
        }
        else
        {
            adUnit = adHighOB3?.adUnit
        }

        // Layout and count come from the floor entry when present, otherwise from the all-price
        // entry.
        val layoutDescription = adNAOB1?.layoutName ?:adHighOB3?.layoutName
        val adCountPerRequest = adNAOB1?.count ?: adHighOB3?.count

        // No view is built unless unit, count and a non-empty layout name are all known; the
        // result is then null.
        val config = if(adUnit != null && adCountPerRequest != null && !layoutDescription.isNullOrEmpty())
        {
            // Last argument is true when any of the four floor flags is enabled.
            NativeAdConfig(adUnit, adCountPerRequest, null, true, layoutDescription, AdPlacementConfig.flags.isEnabled(FloorPairFlag1) || AdPlacementConfig.flags.isEnabled(FloorPairFlag2) || AdPlacementConfig.flags.isEnabled(FloorPairFlag3) || AdPlacementConfig.flags.isEnabled(PreloadedFloorPairFlag))
        }
        else
        {
            null
        }

        // Assumes the host extends FOCoreOnboardingActivity.
        if(config != null) (requireActivity() as FOCoreOnboardingActivity).buildAdView(config)  else null
    }

    /**
     * First access runs the connectivity and flag check above.
     */
    val viewState:MutableLiveData<Boolean> get() = viewStateLiveData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Checked before super, so a layout lacking an id fails here with the layout named.
        val frameLayout = view.findViewById<View>(R.id.nativeAdView)
        if(frameLayout == null)
            throw IllegalArgumentException("Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml")

        val shimmerLayout:View? = view.findViewById<View>(R.id.shimmer_container_native)
        if(shimmerLayout == null) throw IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml")

        //full default
        val full = view.findViewById<View>(R.id.fullScreenDefaultView)
        if(full == null) throw IllegalArgumentException("Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml")

        super.onViewCreated(view, savedInstanceState)

        // The observer also receives the initial value, so the next button is bound once at start
        // and again on every change.
        viewState.observe(viewLifecycleOwner) { showContent() }

    }
}
