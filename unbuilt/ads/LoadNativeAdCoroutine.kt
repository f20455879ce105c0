package ads

import adresult.AdResult
import adunit.AdUnit
import adunit.TripleAdUnit
import host.ActivityHost

/**
 * Loads the splash native ad through the fallback chain; null unless three ad units are given.
 */
suspend fun ActivityHost.loadNativeAdCoroutine(adUnit: AdUnit): AdResult? {
    // Any unit other than TripleAdUnit returns null without starting a load.
    if (adUnit !is TripleAdUnit) return null
    // The order tried is high, then high_1, then the plain native unit.
    return NativeSplashLoader.loadWithFallback(
        this,
        adUnit.highAdUnitId,
        adUnit.highOneAdUnitId,
        adUnit.nativeAdUnitId
    )
}
