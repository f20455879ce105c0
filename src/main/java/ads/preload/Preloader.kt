/*
 * Starts native ad preloads through NativeAdPreloader, choosing keys by which placements or
 * remote-config flags are enabled. Both suspend functions may await the first key's result and
 * preload a fallback key when no native ad came back, so they must run in a coroutine.
 * preloadFloorAd acts only after both floor keys are already preloaded.
 */
package ads.preload

import android.app.Activity
import app.ads2.NativeAdPreloader
import app.remoteconfig.Lfo2NativeFlag
import app.remoteconfig.Lfo2NativeHigh2Flag
import app.remoteconfig.VslConfigRegistry
import app.splash.SplashActivity2
import placement.AdKeyResolver
import app.lfo.LfoBaseActivity

object Preloader {

    /**
     * Despite its name, this only starts a preload for key and shows nothing.
     */
    fun showAd(
        activity: Activity,
        key: String
    ) {
        NativeAdPreloader.preload(activity, key)
    }

    @JvmStatic
    fun isNotPreloaded(key: String): Boolean {
        return !NativeAdPreloader.isPreloaded(key)
    }

    suspend fun preloadAd(
        activity: SplashActivity2,
        key1: String,
        key2: String
    ) {
        val firstPlace = AdKeyResolver.resolve(key1)
        val secondPlace = AdKeyResolver.resolve(key2)

        // If neither placement is enabled, no branch matches and nothing is preloaded.
        when {
            firstPlace.enabled && !secondPlace.enabled -> {
                showAd(
                    activity = activity,
                    key = key1
                )
            }

            firstPlace.enabled && secondPlace.enabled -> {
                showAd(
                    activity = activity,
                    key = key1
                )

                // Falls back to the second key when the first one did not load
                val isLoaded = NativeAdPreloader.getInstance().awaitAd(key1)

                // The fallback preload of key2 starts only after key1's result arrives with no
                // native ad, so the two are never requested together.
                if (isLoaded == null || isLoaded.nativeAd == null) {
                    showAd(
                        activity = activity,
                        key = key2
                    )
                }
            }

            !firstPlace.enabled && secondPlace.enabled -> {
                showAd(
                    activity = activity,
                    key = key2
                )
            }
        }
    }

    suspend fun preloadFloorAd(activity: Activity) {
        val key1NotLoadedYet =
            isNotPreloaded(
                key = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
            )

        val key2NotLoadedYet =
            isNotPreloaded(
                key = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
            )

        // The function continues only when both floor keys are already preloaded. If either one is
        // missing, it returns without preloading anything.
        if (key1NotLoadedYet || key2NotLoadedYet) return

        val vslConfig = VslConfigRegistry.vslConfig

        val enableNormal = vslConfig.isEnabled(Lfo2NativeFlag.instance)

        val enableFloor = vslConfig.isEnabled(Lfo2NativeHigh2Flag.instance)

        when {
            // Both flags on: the floor key is tried first, and the all-price key is preloaded only
            // when the floor ad fails to load.
            enableNormal && enableFloor -> {
                NativeAdPreloader.preload(activity, "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")

                // Falls back to the normal place when the floor ad did not load
                val isLoaded = NativeAdPreloader.getInstance()
                    .awaitAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")

                if (isLoaded == null || isLoaded.nativeAd == null) {
                    NativeAdPreloader.preload(activity, "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE")
                }
            }

            enableNormal && !enableFloor -> {
                NativeAdPreloader.preload(activity, "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE")
            }

            // If neither flag is enabled, no branch matches and nothing is preloaded.
            !enableNormal && enableFloor -> {
                NativeAdPreloader.preload(activity, "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
            }
        }
    }
}
