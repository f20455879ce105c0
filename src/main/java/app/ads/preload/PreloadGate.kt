/*
 * Decides which native onboarding ads to preload and which layout each onboarding page gets. Flags
 * come from VslConfigRegistry and preload state lives in NativeAdPreloader; the object keeps no
 * state of its own. The double-id methods resolve both keys through AdKeyResolver. When both keys
 * are allowed, they wait on the primary's result before requesting the fallback.
 */
package app.ads.preload

import admanager.AdManager
import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ads2.NativeAdPreloader
import app.base.LocalizedActivity
import app.config.NativeLayout
import app.remoteconfig.LayoutNativeAdsOnb1Key
import app.remoteconfig.LayoutNativeAdsOnb2Key
import app.remoteconfig.LayoutNativeAdsOnb4Key
import app.remoteconfig.Onb3NativeHigh1Flag
import app.remoteconfig.Onb3NativeHigh2Flag
import app.remoteconfig.Onb3NativeHighFlag
import app.remoteconfig.Onb3NativeShow303Flag
import app.remoteconfig.VslConfigRegistry
import placement.AdKeyResolver

object PreloadGate {

    fun hasEntitlement(): Boolean {
        val config = VslConfigRegistry.vslConfig
        // True if any one of the four Onb3 flags is enabled; evaluation stops at the first enabled
        // flag.
        return config.isEnabled(Onb3NativeHighFlag.instance) ||
            config.isEnabled(Onb3NativeHigh1Flag.instance) ||
            config.isEnabled(Onb3NativeHigh2Flag.instance) ||
            config.isEnabled(Onb3NativeShow303Flag.instance)
    }

    /**
     * Inverts the preloader's check, so a key counts as unlisted until NativeAdPreloader reports
     * it preloaded.
     */
    fun isUnlisted(key: String): Boolean = !NativeAdPreloader.isPreloaded(key)

    /** True when the key holds a preloaded ad, or one is loading. */
    fun hasPreload(key: String): Boolean = NativeAdPreloader.getInstance().hasAds(key)

    /**
     * One unlisted key among the three OB1 floor keys is enough to return true; false needs all
     * three preloaded.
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
        NativeAdPreloader.preload(activity, key)
    }

    /**
     * Same as preloadAd, for the full-screen onboarding places.
     */
    fun preloadAlternateAd(activity: Activity, key: String) {
        NativeAdPreloader.preload(activity, key)
    }

    /** Preloads the primary id; falls back to the second id when only it is enabled or the primary yields no ad. */
    suspend fun preloadNativeOB1DoubleIds(activity: LocalizedActivity, key: String, fallbackKey: String) {
        // pa comes from the primary's enabled and pb from the fallback's canShowAd; e.g. pa=true,
        // pb=false preloads only key, pa=false, pb=true only fallbackKey, both false nothing, both
        // true the chained case below.
        val primary = AdKeyResolver.resolve(key)
        val pb = AdKeyResolver.resolve(fallbackKey).canShowAd
        val pa = primary.enabled
        when {
            pa && !pb -> preloadAd(activity, key)
            // Covers pa=false with either pb; only pb=true preloads anything.
            !pa || !pb -> {
                if (!pa && pb) {
                    preloadAd(activity, fallbackKey)
                }
            }
            else -> {
                preloadAd(activity, key)
                val preloader = NativeAdPreloader.getInstance()
                // The fallback waits on awaitAd for key; a null result, or one without a nativeAd,
                // sends fallbackKey to the preloader too.
                val ad = preloader.awaitAd(key)
                if (ad == null || ad.nativeAd == null) {
                    preloadAd(activity, fallbackKey)
                }
            }
        }
    }

    /**
     * Same rules as preloadNativeOB1DoubleIds, applied through preloadAlternateAd.
     */
    suspend fun preloadNativeOB3DoubleIds(activity: FragmentActivity, key: String, fallbackKey: String) {
        val primary = AdKeyResolver.resolve(key)
        val pb = AdKeyResolver.resolve(fallbackKey).canShowAd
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
                val preloader = NativeAdPreloader.getInstance()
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
        fun readLayout(tag: String, defaultValue: NativeLayout): NativeLayout =
            runCatching {
                val stored = VslConfigRegistry.vslConfig.preferences.getString(tag, defaultValue.value)
                // A stored null or blank string falls back to defaultValue.value before matching.
                val metaVal = if (stored == null || stored.isBlank()) defaultValue.value else stored
                // Matches on NativeLayout.value; a string matching no entry yields defaultValue,
                // and any exception in the block also ends in defaultValue through getOrNull.
                NativeLayout.values().firstOrNull { it.value == metaVal } ?: defaultValue
            }.getOrNull() ?: defaultValue

        // pages[i] is read for every index before the when, so an index outside pages throws here.
        val layouts = AdManager.config.onboarding.pages[i].nativeSlot
        // Indexes 0, 1 and 3 use their own stored layout keys; 2 and any other index get LAYOUT_1
        // without reading preferences.
        return when (i) {
            0 -> layouts.layoutFor(
                readLayout(
                    LayoutNativeAdsOnb1Key.instance.key,
                    LayoutNativeAdsOnb1Key.instance.defaultValue as NativeLayout,
                ),
            )
            1 -> layouts.layoutFor(
                readLayout(
                    LayoutNativeAdsOnb2Key.instance.key,
                    LayoutNativeAdsOnb2Key.instance.defaultValue as NativeLayout,
                ),
            )
            3 -> layouts.layoutFor(
                readLayout(
                    LayoutNativeAdsOnb4Key.instance.key,
                    LayoutNativeAdsOnb4Key.instance.defaultValue as NativeLayout,
                ),
            )
            else -> layouts.layoutFor(NativeLayout.LAYOUT_1)
        }
    }
}
