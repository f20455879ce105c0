/*
 * Drives the ad side of the splash screen. When the banner-change flag is on, load() does one of
 * two things. With natives on, it requests a native ad into the splash layout and launches
 * runSplashAdWork. With natives off, it marks the activity preloaded and calls startAdLoading.
 * Separately, if the view model holds a loader, that loader gets the banner view and a callback,
 * is asked for an ad with Interstitial.INSTANCE, and launches its own runSplashAdWork coroutine on
 * the activity's lifecycle scope.
 */
package app.splash2

import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import admanager.AdManager
import app.ads.nativead.AdCallbackAdapter
import app.ads.nativead.NativeAdConfig
import app.ads.nativead.NativeAdLoader
import app.ads.result.FreshAdRequest
import app.ads3.Interstitial
import app.config.NativeLayout
import app.remoteconfig.Spl105NativeFlag
import app.remoteconfig.Spl105NativeHighFlag
import app.remoteconfig.SplashBannerChangeFlag
import app.remoteconfig.VslConfigRegistry
import app.splash.SplashActivity2
import app.splash.runSplashAdWork
import com.elrino.firstopen.core.ads.AdUnitId
import kotlinx.coroutines.launch
import app.ads.bannerrequest.BannerRequestMode

/**
 * Starts the splash ad loads: native when flags allow, the view-model banner, then
 * activity.loadAd().
 * It returns what that gives.
 */
internal class SplashAdLoad(private val activity: BaseSplashAdActivity) {

    suspend fun load(): SplashAdResult? {

        // The activity must be a SplashActivity2, or this cast throws ClassCastException.
        val template = activity as SplashActivity2
        AdManager.log("Start load splash ads")

         if (VslConfigRegistry.vslConfig.isEnabled(
                SplashBannerChangeFlag.instance)) {
            if (VslConfigRegistry.vslConfig.isEnabled(Spl105NativeFlag.instance)) {

                // LAYOUT_1 uses the first shimmer container; every other layout uses the layout2
                // container.
                val containerShimmer = if (VslConfigRegistry.vslConfig.getSplashLayout() == NativeLayout.LAYOUT_1) {

                    template.findViewById<ShimmerFrameLayout>(
                        R.id.shimmer_container_native)
                } else {
                    template.findViewById<ShimmerFrameLayout>(
                        R.id.shimmer_container_native_layout2)
                }

                val frameLayout = template.findViewById<FrameLayout>(R.id.nativeAdView)
                val nativeAdCallback = AdCallbackAdapter(template, 5)

                // Spl105NativeFlag was already checked to be true above, so this always reads the
                // slot. nativeAdUnits is null only when the configured slot is null.
                val nativeAdUnits = if (VslConfigRegistry.vslConfig.isEnabled(Spl105NativeFlag.instance)) {
                    AdManager.config.splashAds.nativeSlot
                } else {
                    null
                }

                val nativeAdConfig = if (nativeAdUnits != null) {

                    val isHighFloorAdUnitId = VslConfigRegistry.vslConfig.isEnabled(Spl105NativeHighFlag.instance)
                    val array = nativeAdUnits.adUnitIds
                    val layout = nativeAdUnits.layoutFor(VslConfigRegistry.vslConfig.getSplashLayout())

                    // The high-floor path needs at least two ids. With ids [a, b] it passes a
                    // first and b second, and any third id is ignored. Without the flag only a is
                    // used.
                    val unitId =  if (isHighFloorAdUnitId) {
                        AdUnitId.AdUnitIdHighFloor(array[0], array[1])
                    } else {
                        AdUnitId.AdUnitIdSingle(array.first())
                    }

                    // canShowAd comes from Spl105NativeFlag, which is always true here, not
                    // from the high-floor flag.
                    NativeAdConfig(
                        adUnitId = unitId,
                        count = 1,
                        // The splash native is loaded here, not preloaded: it has no preload key.
                        preloadKey = "",
                        canShowAd = VslConfigRegistry.vslConfig.isEnabled(Spl105NativeFlag.instance),
                        layoutRes = layout,
                    ).toAdConfig()
                } else {
                    null
                }


                if (nativeAdConfig != null) {
                    // The native loader receives the template twice, then gets its frame, shimmer
                    // and callback before requestAd(FreshAdRequest). No reference to it is kept
                    // outside this block.
                    NativeAdLoader(
                        template,
                        template,
                        nativeAdConfig,
                    ).run {
                        setFrameLayout(frameLayout)
                        setShimmerLayout(containerShimmer)
                        addAdCallback(nativeAdCallback)
                        requestAd(FreshAdRequest)
                    }
                }
                template.lifecycleScope.launch {
                    runSplashAdWork(template)
                }
            } else {
                // With natives off, no native request is made here, and startAdLoading takes over
                // after the activity is marked preloaded.
                template.isPreloaded.set(true)
                template.startAdLoading()
            }
        }


        // This runs whenever viewModelLazy holds a value, regardless of which flag branches ran
        // above.
        activity.viewModelLazy.value?.let {

            val bannerLayout = template.findViewById<FrameLayout>(R.id.bannerAdView)
            val bannerAdCallback = AdCallbackAdapter(activity, 4)
            it.setFrameLayout(bannerLayout)
            Log.d("FirstOpenSDK", "Start load ad splash")

            // The callback is added before requestAd, so it is registered before the request
            // starts.
            it.adCallbacks.addCallback(bannerAdCallback)

            it.requestAd(Interstitial.INSTANCE)

            template.lifecycleScope.launch {
                runSplashAdWork(template)
            }
        }


        // Every path reaches this line, after whichever ad requests above were started.
        return activity.loadAd()
    }
}
