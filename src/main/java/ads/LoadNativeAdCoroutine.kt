package ads

import android.content.Context
import app.ads.model.LoadedNativeAd
import com.elrino.firstopen.core.ads.AdUnitId

/**
 * Loads the splash native ad through the fallback chain; null unless three ad units are given.
 */
suspend fun Context.loadNativeAdCoroutine(adUnit: AdUnitId): LoadedNativeAd? {
    // Any unit other than a triple returns null without starting a load.
    if (adUnit !is AdUnitId.AdUnitIdTriple) return null
    // The order tried is high, then high_1, then the plain native unit.
    return NativeSplashLoader.loadWithFallback(
        this,
        adUnit.highAdUnitId,
        adUnit.highOneAdUnitId,
        adUnit.nativeAdUnitId
    )
}
