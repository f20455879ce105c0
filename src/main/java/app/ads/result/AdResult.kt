package app.ads.result

import app.ads.model.LoadedNativeAd

/** State of one native ad place. */
sealed class AdResult

/** Nothing loaded yet, or the last load failed. */
object AdResultError : AdResult()

/** A load is running. */
object AdResultLoading : AdResult()

/** Ads are off for this place. */
object AdResultHidden : AdResult()

class AdResultLoaded(@JvmField val ad: LoadedNativeAd) : AdResult()

/** Why an ad is requested: fresh, or again when its screen resumes. */
sealed class AdRequestEvent

object FreshAdRequest : AdRequestEvent()

object ResumeAdRequest : AdRequestEvent()

class AdLoadedEvent(@JvmField val loadedAd: LoadedNativeAd)

/** Mediation networks that have their own native layout; none is set up in this app. */
enum class MediationAdapter(@JvmField val adapterClass: Class<*>) {
    ;
}

/** A native layout for ads served through one mediation adapter; null matches any. */
class MediationMatch(@JvmField val adapter: MediationAdapter?, @JvmField val layoutRes: Int)
