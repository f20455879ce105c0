/*
 * Runs a full-screen onboarding page that shows a native ad. It decides which preloaded ad key and
 * unit to load, follows the loader's state, and switches the dots indicator, the default view and
 * the skip button to match. createAdView picks a config by checking the floor keys in a fixed
 * order and may pair it with the all-price unit. onPageShown collects the loader's stateFlow into
 * stateLiveData, onAdReady sets that value to true, and the observer registered in onViewCreated
 * reacts to it. Page show and page hide log a view event and a completion event, with engagement
 * time measured from startTimeMillis.
 */
package app.onboarding.ad

import adslot.OnboardingPage
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ads.banner.BannerAdUtils
import app.ads.nativead.NativeAdConfig
import app.ads.nativead.NativeAdLoader
import app.ads.preload.PreloadGate
import app.ads.result.AdResultError
import app.ads.result.AdResultLoaded
import app.ads.result.AdResultLoading
import app.ads2.LoadOptions
import app.ads2.NativeAdPreloader
import app.firstopen.language.OnboardingClickListener
import app.firstopen.onboarding.ObserverWrapper
import app.lansalor.async.DispatchingFunction1
import app.remoteconfig.EnableOnb4ScreenFlag
import app.remoteconfig.Onb3NativeHigh1Flag
import app.remoteconfig.Onb3NativeHigh2Flag
import app.remoteconfig.Onb3NativeHighFlag
import app.remoteconfig.Onb3NativeShow303Flag
import app.remoteconfig.VslConfigRegistry
import onboarding.BaseNativeAdFragment
import onboarding.OnboardingPagerActivity
import placement.AdKeyResolver
import app.ads.result.AdResultHidden
import app.onboarding.ViewClickWrapper

/**
 * Base Fragment for Onboarding Ad (Full Screen variant).
 * Shows the dots indicator once the ad is shown.
 */
open class OnboardingAdFragment : BaseNativeAdFragment() {
	/**
	 * Set on each onPageShown and read by onPageHidden to compute engagement_time in milliseconds.
	 */
	var startTimeMillis: Long = 0
	/**
	 * Keeps the running collector so a repeated onPageShown cancels the old one before launching a
	 * new one, leaving a single collector per fragment.
	 */
	private var stateCollectJob: Job? = null
	/**
	 * Read lazily from the arguments on first use, which here is getLayoutRes; throws
	 * IllegalArgumentException if the entry is missing or null.
	 */
	private val screenArgs: OnboardingPage by lazy {
		(arguments?.getSerializable("ARG_SCREEN_TYPE") as OnboardingPage?) ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
	}
	/**
	 * Initial value is computed once, on first access. It is true when none of the four Onb3 flags
	 * is on. Otherwise it is true only when the device is offline and none of the four keys has a
	 * preloaded ad. Example: Onb3NativeHighFlag is on and the network is connected, so the value
	 * is false and the dots start invisible.
	 */
	private val stateLiveData: MutableLiveData<Boolean> by lazy {
		val cn = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val cnf = cn.activeNetworkInfo
		val check =
			(cnf == null || !cnf.isConnected) && !NativeAdPreloader.getInstance().hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
				&& !NativeAdPreloader.getInstance().hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
				&& !NativeAdPreloader.getInstance().hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
				&& !NativeAdPreloader.getInstance().hasAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

		// Unlike createAdView's own check, this set also includes Onb3NativeShow303Flag.
		val isNativeFullButton2 = VslConfigRegistry.vslConfig.let {
			it.isEnabled(Onb3NativeHighFlag.instance)
				|| it.isEnabled(Onb3NativeHigh1Flag.instance)
				|| it.isEnabled(Onb3NativeHigh2Flag.instance)
				|| it.isEnabled(Onb3NativeShow303Flag.instance)
		}
		MutableLiveData(!isNativeFullButton2 || check)
	}

	/**
	 * Uses requireView, so it only works after the view exists; onViewCreated checks that this id
	 * is present.
	 */
	final override fun getContainer(): FrameLayout = requireView().findViewById(R.id.nativeAdView)

	final override fun getShimmerLayout(): ShimmerFrameLayout = requireView().findViewById(R.id.shimmer_container_native)

	final override fun getLayoutRes(): Int = screenArgs.layoutRes

	final override fun onPageShown() {
		startTimeMillis = System.currentTimeMillis()
		BannerAdUtils.analytics?.logEvent("ob3_view", null)
		// The local copy gives the coroutine a stable non-null reference to adView.
		val loader = adView
		if (loader != null) {
			stateCollectJob?.cancel()
			// repeatOnLifecycle restarts collection each time the lifecycle reaches STARTED and
			// cancels it when the lifecycle drops below that state.
			stateCollectJob = lifecycleScope.launch {
				repeatOnLifecycle(Lifecycle.State.STARTED) {
					loader.stateFlow.collect { adResult ->
						if (adResult == AdResultLoading) {
							// False while loading and true once the ad is on the page; a false
							// value leaves the dots invisible at page show.
							stateLiveData.value = false
						} else if (adResult is AdResultLoaded) {
							stateLiveData.value = true
						} else if (adResult == AdResultError) {
							// Without an ad:
							// Dots, default view and skip button change only when shownAd is null;
							// skip stays gone while the onb4 flag is on.
							if (loader.shownAd == null) {
								(activity as VslTemplate4OnboardingActivity).dotsIndicator.visibility = View.VISIBLE
								requireView().findViewById<View>(R.id.fullScreenDefaultView).visibility = View.GONE
								getSkipButton().visibility = if (VslConfigRegistry.vslConfig.isEnabled(EnableOnb4ScreenFlag.instance)) View.GONE else View.VISIBLE
							}
						}
					}
				}
			}

		}
		(activity as VslTemplate4OnboardingActivity).dotsIndicator.visibility =
			if (stateLiveData.value == false) View.INVISIBLE else View.VISIBLE
		// The dots are set from the current stateLiveData value before the base page-show logic
		// runs; a null value counts as visible.
		super.onPageShown()
	}

	final override fun onPageHidden() {
		super.onPageHidden()

		// If the page is hidden before it was ever shown, startTimeMillis is still 0 and this
		// difference is the full current epoch time.
		val engagementTime = System.currentTimeMillis() - startTimeMillis
		val params = bundleOf(Pair("engagement_time", engagementTime))
		BannerAdUtils.analytics?.logEvent("ob3_complete", params)
	}

	final override fun onAdReady() {
		// postValue may be called from any thread and applies the value later on the main thread.
		stateLiveData.postValue(true)
	}

	final override fun createAdView(): NativeAdLoader {
		// The cast throws ClassCastException if the host activity is not an
		// OnboardingPagerActivity.
		val onboardingActivity = requireActivity() as OnboardingPagerActivity
		// get config
		val config = when {
			// Branches are tried in order. First comes the first of the three floor keys that
			// PreloadGate reports as unlisted, then the first of them still loading. If no branch
			// matches, the result is null and only the fallback config is used.
			PreloadGate.isUnlisted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ->
				AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")

			PreloadGate.isUnlisted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ->
				AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")

			PreloadGate.isUnlisted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") -> {
				Log.d(
					"NativeAd",
					"KEY[PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2] getNativeConfigOB3Showing"
				)
				AdKeyResolver.resolve(
					"PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"
				)
			}

			NativeAdPreloader.getInstance().isLoading("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ->
				AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")

			NativeAdPreloader.getInstance().isLoading("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ->
				AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")

			NativeAdPreloader.getInstance().isLoading("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") -> {
				Log.d(
					"NativeAd",
					"KEY[PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2] getLoadingAd2FloorOB3Config"
				)
				AdKeyResolver.resolve(
					"PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"
				)
			}

			else -> null
		}
		// Always resolved. It supplies count and preloadKey when config is null, and the second
		// unit of any high-floor pair.
		val fallbackConfig = AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
		var adUnitId = fallbackConfig.adUnitId
		if (config != null) {
			// Set show 2 floor then
			val shouldShow2Floor = VslConfigRegistry.vslConfig.isEnabled(
				Onb3NativeShow303Flag.instance
			)
			// With Onb3NativeShow303Flag on, the chosen floor unit is paired with the all-price
			// unit. Both casts throw if either unit is not an AdUnitIdSingle.
			adUnitId = if (shouldShow2Floor) {
				AdUnitId.AdUnitIdHighFloor(
					(config.adUnitId as AdUnitId.AdUnitIdSingle).id,
					(adUnitId as AdUnitId.AdUnitIdSingle).id
				)
			} else {
				config.adUnitId
			}
		} else {
			// High floor corresponding with using 2 floors!!!
			val isNativeFullButton2 = VslConfigRegistry.vslConfig.isEnabled(Onb3NativeHighFlag.instance)
					|| VslConfigRegistry.vslConfig.isEnabled(Onb3NativeHigh1Flag.instance)
					|| VslConfigRegistry.vslConfig.isEnabled(Onb3NativeHigh2Flag.instance)
			// Only the three high flags are checked here, not Onb3NativeShow303Flag. When one of
			// them is on, the 2FLOOR unit is paired with the all-price unit even though no floor
			// key was selected.
			if (isNativeFullButton2) {
				adUnitId = AdUnitId.AdUnitIdHighFloor(
					(AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
						.adUnitId as AdUnitId.AdUnitIdSingle).id,
					(adUnitId as AdUnitId.AdUnitIdSingle).id
				)
			}
		}


		// config for ad
		val adView = NativeAdLoader(
			onboardingActivity,
			onboardingActivity,
			NativeAdConfig(
				adUnitId = adUnitId,
				count = config?.count ?: fallbackConfig.count,
				preloadKey = config?.preloadKey ?: fallbackConfig.preloadKey,
				canShowAd = PreloadGate.hasEntitlement()
			).toAdConfig(),
		)
		// Uses the same key and count that went into NativeAdConfig, so the loader and the preload
		// stay matched.
		adView.preload(config?.preloadKey ?: fallbackConfig.preloadKey, true)
		adView.loadOptions = LoadOptions(true, config?.count ?: fallbackConfig.count)
		return adView
	}

	fun getSkipButton(): View = requireView().findViewById(R.id.btnSkip)

	final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		Log.d("FirstOpenSDK", "VslTemplate4Onboarding3BaseFragment is showing")

		// Each require throws IllegalArgumentException with its message before super.onViewCreated
		// runs, so a layout without these ids fails right away.
		require(view.findViewById<View>(R.id.nativeAdView) != null) {
			"Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml"
		}
		require(view.findViewById<View>(R.id.shimmer_container_native) != null) {
			"Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml"
		}
		require(view.findViewById<View>(R.id.fullScreenDefaultView) != null) {
			"Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml"
		}
		require(view.findViewById<View>(R.id.btnSkip) != null) {
			"Require id btnSkip as View for fragment_onboarding_ad_full_screen.xml"
		}
		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<VslOnboardingNextButton>(R.id.btnNextOnboarding)?.let {
			it.setFirstState(VslConfigRegistry.vslConfig.isEnabled(EnableOnb4ScreenFlag.instance))

			// The next button and the skip button share the same OnboardingClickListener
			// arguments.
			it.setOnClickListener(OnboardingClickListener(this, 12))
		}

		getSkipButton().setOnClickListener(OnboardingClickListener(this, 12))
		// Observing with viewLifecycleOwner stops updates when the view is destroyed. This access
		// also computes the lazy initial value if it has not been computed yet.
		stateLiveData.observe(viewLifecycleOwner, ObserverWrapper(3, DispatchingFunction1(this, 11)))
	}

	/** The skip button, shown while the ad loads unless the fourth onboarding screen follows. */
	fun extraContent(): View = getSkipButton()

	companion object {
		const val NO_FLAG = 0
	}
}
