package adload

import app.ads.callback.AdRequest2
import app.ads.model.LoadedNativeAd
import app.core.Coordinator

/** Result of one native load; a success carries the listeners that get the ad's later events. */
sealed class AdLoadOutcome {
    class Success(@JvmField val ad: LoadedNativeAd, @JvmField val adHandle: AdRequest2) : AdLoadOutcome()

    class Failure(@JvmField val error: Coordinator?, @JvmField val tag: String) : AdLoadOutcome()
}
