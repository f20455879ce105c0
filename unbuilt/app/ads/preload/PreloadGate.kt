package app.ads.preload

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ads.layout.NativeAdLayout
import app.ads.lookup.PreloadLookup
import app.ads2.NativeAdPreloader
import app.base.LocalizedActivity
import app.onboarding.OnboardingFlow
import app.remoteconfig.LayoutNativeAdsOnb1Key
import app.remoteconfig.LayoutNativeAdsOnb2Key
import app.remoteconfig.LayoutNativeAdsOnb4Key
import app.remoteconfig.Onb3NativeHigh1Flag
import app.remoteconfig.Onb3NativeHigh2Flag
import app.remoteconfig.Onb3NativeHighFlag
import app.remoteconfig.Onb3NativeShow303Flag
import app.remoteconfig.VslConfigRegistry
import app.view.ViewFinder
import com.facebook.appevents.i_2

object PreloadGate {

    fun hasEntitlement(): Boolean {
        val config = VslConfigRegistry.vslConfig
        // True when any of the four onboarding-3 native flags is enabled.
        return config.isEnabled(Onb3NativeHighFlag.instance) ||
            config.isEnabled(Onb3NativeHigh1Flag.instance) ||
            config.isEnabled(Onb3NativeHigh2Flag.instance) ||
            config.isEnabled(Onb3NativeShow303Flag.instance)
    }

    /**
     * True when the key has no entry in the preloader lookup.
     */
    fun isUnlisted(key: String): Boolean = !PreloadLookup.contains(NativeAdPreloader.lock, key)

    /**
     * True if any one of the three OB1 floor keys has no entry yet.
     */
    fun needsNativeOb1Floor(): Boolean =
        isUnlisted("PRELOAD_KEY_NATIVE_OB1_2FLOOR") ||
            isUnlisted("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") ||
            isUnlisted("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")

    fun needsNativeObFullScrFloor(): Boolean =
        isUnlisted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ||
            isUnlisted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ||
            isUnlisted("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")

    fun preloadAd(activity: Activity, key: String) {
        ViewFinder.loadAd(NativeAdPreloader.lock.instance(), activity, i_2.b(key))
    }

    /**
     * Same as preloadAd, but the config comes from i_2.c rather than i_2.b.
     */
    fun preloadAlternateAd(activity: Activity, key: String) {
        ViewFinder.loadAd(NativeAdPreloader.lock.instance(), activity, i_2.c(key))
    }

    /** Preloads the primary id; falls back to the second id when only it is enabled or the primary yields no ad. */
    suspend fun preloadNativeOB1DoubleIds(activity: LocalizedActivity, key: String, fallbackKey: String) {
        val primary = i_2.b(key)
        val pb = i_2.b(fallbackKey).enabled
        val pa = primary.enabled
        // If only the primary is enabled, it loads alone. If only the fallback is enabled, the
        // fallback loads. If neither is enabled, nothing loads. If both are enabled, the primary
        // loads first, and the fallback loads only when the primary gives no native ad.
        when {
            pa && !pb -> preloadAd(activity, key)
            !pa || !pb -> {
                if (!pa && pb) {
                    preloadAd(activity, fallbackKey)
                }
            }
            else -> {
                preloadAd(activity, key)
                val preloader = NativeAdPreloader.lock.instance()
                // Suspends until the primary's result is known, so the two ids are never requested
                // at once.
                val ad = preloader.awaitAd(key)
                if (ad == null || ad.nativeAd == null) {
                    preloadAd(activity, fallbackKey)
                }
            }
        }
    }

    /**
     * Same rules as preloadNativeOB1DoubleIds, applied through the i_2.c configs and
     * preloadAlternateAd.
     */
    suspend fun preloadNativeOB3DoubleIds(activity: FragmentActivity, key: String, fallbackKey: String) {
        val primary = i_2.c(key)
        val pb = i_2.c(fallbackKey).enabled
        val pa = primary.enabled
        when {
            pa && !pb -> preloadAlternateAd(activity, key)
            !pa || !pb -> {
                if (!pa && pb) {
                    preloadAlternateAd(activity, fallbackKey)
                }
            }
            else -> {
                preloadAlternateAd(activity, key)
                val preloader = NativeAdPreloader.lock.instance()
                val ad = preloader.awaitAd(key)
                if (ad?.nativeAd == null) {
                    Log.d("NativeAd", "KEY[$fallbackKey] preloadNativeOB3DoubleIds: ")
                    preloadAlternateAd(activity, fallbackKey)
                }
            }
        }
    }

    fun resolveLayout(i: Int): Int {
        // Reads the stored layout key, falling back to the default when missing, blank, unknown or unreadable.
        fun readLayout(tag: String, defaultValue: NativeAdLayout): NativeAdLayout =
            runCatching {
                val stored = VslConfigRegistry.vslConfig.preferences().getString(tag, defaultValue.key)
                val metaVal = if (stored == null || stored.isBlank()) defaultValue.key else stored
                // A stored key that matches no layout falls back to the default.
                NativeAdLayout.values().firstOrNull { it.key == metaVal } ?: defaultValue
            }.getOrNull() ?: defaultValue

        val layouts = OnboardingFlow.registry.instance().config().pages[i].adLayouts()
        // Pages 0, 1 and 3 use the stored layout setting. Every other index, including 2, uses
        // LAYOUT_1.
        return when (i) {
            0 -> layouts.layoutFor(
                readLayout(
                    LayoutNativeAdsOnb1Key.instance.key,
                    LayoutNativeAdsOnb1Key.instance.defaultValue as NativeAdLayout,
                ),
            )
            1 -> layouts.layoutFor(
                readLayout(
                    LayoutNativeAdsOnb2Key.instance.key,
                    LayoutNativeAdsOnb2Key.instance.defaultValue as NativeAdLayout,
                ),
            )
            3 -> layouts.layoutFor(
                readLayout(
                    LayoutNativeAdsOnb4Key.instance.key,
                    LayoutNativeAdsOnb4Key.instance.defaultValue as NativeAdLayout,
                ),
            )
            else -> layouts.layoutFor(NativeAdLayout.LAYOUT_1)
        }
    }
}
