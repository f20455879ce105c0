package app.ads.nativead

import app.ads.multifloor.AdConfigLimited
import com.elrino.firstopen.core.ads.AdUnitId
import placement.AdKeyResolver

/**
 * A native ad place of the first-open screens: its ad unit(s), how many to preload, the preload
 * key it shares with the preloader, whether its flag lets it show, and its layout.
 */
class NativeAdConfig @JvmOverloads constructor(
    @JvmField val adUnitId: AdUnitId,
    @JvmField val count: Int,
    @JvmField val preloadKey: String,
    @JvmField val canShowAd: Boolean,
    @JvmField val layoutRes: Int = AdKeyResolver.resolve(preloadKey).layoutRes
) {
    /** The place's name for [canShowAd] (Preloader, PreloadGate). */
    val enabled get() = canShowAd

    /** The loader's settings: two ad units load high floor first. */
    fun toAdConfig(): AdConfig = when (adUnitId) {
        is AdUnitId.AdUnitIdHighFloor -> AdConfigLimited(adUnitId.highFloor, adUnitId.allPrice, canShowAd, layoutRes)
        is AdUnitId.AdUnitIdSingle -> AdConfig(canShowAd, layoutRes, adUnitId.id)
        is AdUnitId.AdUnitIdTriple -> AdConfig(canShowAd, layoutRes, adUnitId.nativeAdUnitId)
    }
}
