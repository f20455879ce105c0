package adplan

import com.elrino.firstopen.core.ads.AdUnitId

/** How the splash shows an ad: an interstitial from [config]'s ids, a native ad, or none. */
sealed class AdPlan

class InterstitialPlan(@JvmField val config: List<String>) : AdPlan()

class NativePlan(@JvmField val config: AdUnitId) : AdPlan()

object SkipPlan : AdPlan()
