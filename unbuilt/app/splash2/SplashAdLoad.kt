package app.splash2

import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import app.ads.bannerrequest.BannerRequestMode
import app.ads.factory.NativeAdFactory
import app.ads.nativead.AdCallbackAdapter
import app.ads.nativerequest.NativeRequestMode
import app.ads.unit.AdUnitId
import app.layout.SplashLayout
import app.remoteconfig.Spl105NativeFlag
import app.remoteconfig.Spl105NativeHighFlag
import app.remoteconfig.SplashBannerChangeFlag
import app.remoteconfig.VslConfigRegistry
import app.sdk.FirstOpenSdk
import app.splash.SplashActivity2
import app.splash.runSplashAdWork
import kotlinx.coroutines.launch

/**
 * Starts the splash ad loads: native when flags allow, the view-model banner, then
 * activity.loadAd().
 */
internal class SplashAdLoad(private val activity: BaseSplashAdActivity) {

    suspend fun load() {

        val template = activity as SplashActivity2
        val sdk = FirstOpenSdk.instance
        sdk.log("Start load splash ads")

         // The native path runs only while the banner-change flag is on.
         if (VslConfigRegistry.getVslConfig().isEnabled(
                SplashBannerChangeFlag.getInstance())) {
            if (VslConfigRegistry.getVslConfig().isEnabled(Spl105NativeFlag.getInstance())) {

                // The shimmer container depends on the splash layout, so LAYOUT_1 uses a different
                // view id.
                val containerShimmer = if (VslConfigRegistry.getVslConfig().getSplashLayout() == SplashLayout.LAYOUT_1) {

                    template.findViewById<ShimmerFrameLayout>(
                        R.id.shimmer_container_native)
                } else {
                    template.findViewById<ShimmerFrameLayout>(
                        R.id.shimmer_container_native_layout2)
                }

                val frameLayout = template.findViewById<FrameLayout>(R.id.nativeAdView)
                val nativeAdCallback = AdCallbackAdapter(template, 5)

                // Spl105NativeFlag is already true inside this branch. nativeAdUnits is null only
                // when the SDK reports no native units.
                val nativeAdUnits = if (VslConfigRegistry.getVslConfig().isEnabled(Spl105NativeFlag.getInstance())) {
                    sdk.remoteAdUnits().splashAdUnits().nativeAd
                } else {
                    null
                }

                val nativeAdConfig = if (nativeAdUnits != null) {

                    val isHighFloorAdUnitId = VslConfigRegistry.getVslConfig().isEnabled(Spl105NativeHighFlag.getInstance())
                    val array = nativeAdUnits.ids
                    val isNative = nativeAdUnits.isEnabledFor(VslConfigRegistry.getVslConfig().getSplashLayout())

                    // The high-floor pair reads array[1], so it needs at least two ids. Single
                    // uses only the first.
                    val unitId =  if (isHighFloorAdUnitId) {
                        AdUnitId.Pair(array[0], array[1])
                    } else {
                        AdUnitId.Single(array.first())
                    }

                    // hasHighFloor comes from Spl105NativeFlag, which is always true here, not
                    // from the high-floor flag.
                    NativeAdFactory.createConfig(
                        unitId = unitId,
                        hasHighFloor = VslConfigRegistry.getVslConfig().isEnabled(Spl105NativeFlag.getInstance()),
                        isNative = isNative,
                    )
                } else {
                    null
                }


                if (nativeAdConfig != null) {
                    NativeAdFactory.createLoader(
                        context = template,
                        lifecycleOwner = template,
                        adConfig = nativeAdConfig,
                    ).run {
                        setFrameLayout(frameLayout)
                        setShimmerLayout(containerShimmer)
                        addAdCallback(nativeAdCallback)
                        requestAd(NativeRequestMode.Default)
                    }
                }
                // Launched even when no native config was built.
                template.lifecycleScope.launch {
                    runSplashAdWork(template)
                }
            } else {
                // Native disabled: mark preloaded and start ad loading directly instead.
                template.isPreloaded.set(true)
                template.startAdLoading()
            }
        }


        // Skipped when the view model holds no banner loader. If the native path also ran,
        // runSplashAdWork is launched twice.
        activity.viewModelLazy.value?.let {

            val bannerLayout = template.findViewById<FrameLayout>(R.id.bannerAdView)
            val bannerAdCallback = AdCallbackAdapter(activity, 4)
            it.setFrameLayout(bannerLayout)
            Log.d("FirstOpenSDK", "Start load ad splash")

            it.adCallbacks.add(bannerAdCallback)

            it.requestAd(BannerRequestMode.Default)

            template.lifecycleScope.launch {
                runSplashAdWork(template)
            }
        }


        // Always called, whatever the flags decided above.
        activity.loadAd()
    }
}
