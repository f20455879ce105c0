package ads

import admanager.AdManager
import android.content.Context
import app.ads.model.LoadedNativeAd
import com.elrino.firstopen.core.ads.AdUnitId
import kotlinx.coroutines.delay
import ads.loader.SingleAdLoader
import app.ads2.AdLoadQueue
import app.ads2.NativeAdPreloader
import app.remoteconfig.Spl106ONativeHigh1Flag
import app.remoteconfig.Spl106ONativeHighFlag
import app.remoteconfig.VslConfigRegistry

/**
 * Helper for loading native ads for splash with fallback support.
 * Tries each placement in turn and falls back if an ad fails.
 */
object NativeSplashLoader {

    /** Placement key of the latest load attempt. */
    @JvmField
    var currentPlacement = "106_SPL_O_NATIVE_HIGH"

    /**
     * Parse ad units from config.
     */
    @JvmStatic
    fun parseAdUnitConfig(): AdUnitId {
        val adUnitConfig =
            AdManager.config.splashAds.fullScreenSlot
        val adUnitIds =
            adUnitConfig?.adUnitIds
        // Exactly three IDs are required. A missing config or any other count throws
        // IllegalArgumentException.
        return if (adUnitIds != null && adUnitIds.size == 3) {
            val adUnitIdArray = ArrayList<String>()
            // The config is read a second time, so the when below still handles one to three IDs,
            // and an empty list throws.
            val adUnitConfig =
                AdManager.config.splashAds.fullScreenSlot
            val adUnitIds: List<String>? = adUnitConfig?.adUnitIds
            if (adUnitIds != null) {
                adUnitIdArray.addAll(adUnitIds)
            }
            val ids = adUnitIdArray.toTypedArray().copyOf()
            if (ids.isEmpty()) throw Throwable("No ad unit id provided")
            when (ids.size) {
                1 -> AdUnitId.AdUnitIdSingle(ids[0])
                2 -> AdUnitId.AdUnitIdHighFloor(ids[0], ids[1])
                3 -> AdUnitId.AdUnitIdTriple(ids[0], ids[1], ids[2])
                else -> AdUnitId.AdUnitIdSingle(ids[0])
            }
        } else {
            throw IllegalArgumentException("[SplashConfig] Please ensure to provide a total of 3 ad units for nativeAd")
        }
    }

    /**
     * Preloads native ads and returns the first successful one, or null if all fail.
     */
    suspend fun loadWithFallback(
        context: Context,
        highAdUnitId: String,
        highOneAdUnitId: String,
        nativeAdUnitId: String
    ): LoadedNativeAd? {
        // Preload high ad
        if (VslConfigRegistry.vslConfig.isEnabled(Spl106ONativeHighFlag.instance)) {
            // The placement is set before each attempt. After a return it names the placement that
            // gave the ad, or the plain native one when every attempt fails.
            currentPlacement = "106_SPL_O_NATIVE_HIGH"
            val ad = preloadAd(context, "106_SPL_O_NATIVE_HIGH", highAdUnitId)
            if (ad != null) return ad
        }
        // Preload high_1 ad
        if (VslConfigRegistry.vslConfig.isEnabled(Spl106ONativeHigh1Flag.instance)) {
            currentPlacement = "106_SPL_O_NATIVE_HIGH_1"
            val ad = preloadAd(context, "106_SPL_O_NATIVE_HIGH_1", highOneAdUnitId)
            if (ad != null) return ad
        }
        // Preload normal ad
        currentPlacement = "106_SPL_O_NATIVE"
        // This runs whatever the flags say, so a null here means every attempt failed.
        return preloadAd(context, "106_SPL_O_NATIVE", nativeAdUnitId)
    }

    /**
     * Preloads a native ad and waits for result
     */
    suspend fun preloadAd(
        context: Context,
        preloadKey: String,
        adUnitId: String
    ): LoadedNativeAd? {
        NativeAdPreloader.getInstance().preload(preloadKey, context, SingleAdLoader(adUnitId, -1), 1)

        // The 100 ms is only a pause: peek below waits while the load started above runs, so an
        // ad that takes longer is still returned.
        delay(100) // Wait a bit for the ad to load

        // A missing queue, an empty queue or no primaryAd all give null, which moves on to the
        // next placement.
        val loadQueue: AdLoadQueue = NativeAdPreloader.getInstance().preloads[preloadKey] ?: return null
        return loadQueue.peek()?.ad
    }
}
