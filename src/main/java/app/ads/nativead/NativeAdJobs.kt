package app.ads.nativead

import adload.AdLoadOutcome
import ads.loader.BaseAdLoader
import androidx.lifecycle.lifecycleScope
import app.ads.result.AdLoadedEvent
import app.ads.result.AdResultError
import app.ads.result.AdResultLoaded
import kotlinx.coroutines.launch

/** The loader's jobs, run in its owner's lifecycle scope. */
private fun NativeAdLoader.launchJob(job: suspend () -> Unit) {
    lifecycleOwner2.lifecycleScope.launch { job() }
}

/** Loads a fresh ad with the loader's strategy; a failure leaves the place empty. */
fun loadAd(loader: NativeAdLoader) = loader.launchJob {
    when (val outcome = (loader.viewModelLazy.value as BaseAdLoader).loadAd(loader.context2)) {
        is AdLoadOutcome.Success -> NativeAdLoader.onAdLoaded(loader, AdLoadedEvent(outcome.ad))
        is AdLoadOutcome.Failure -> loader.stateFlow.value = AdResultError
    }
}

/** Shows the next preloaded ad of the loader's key, or loads one when the key holds none. */
fun showPreloadedAd(loader: NativeAdLoader) = loader.launchJob {
    val outcome = loader.adCache.preloads[loader.adId]?.poll()
    if (outcome == null) {
        loader.load()
    } else {
        outcome.adHandle.addCallback(loader.listener)
        NativeAdLoader.onAdLoaded(loader, AdLoadedEvent(outcome.ad))
    }
}

fun displayAd(loader: NativeAdLoader, event: AdLoadedEvent) = loader.launchJob {
    loader.stateFlow.value = AdResultLoaded(event.loadedAd)
    loader.callbacks.onAdLoaded()
}

/** Stops the place: no reload, and the frame hides unless an ad is on it. */
fun cancelAd(loader: NativeAdLoader) = loader.launchJob {
    loader.cancelled.set(true)
    if (loader.shownAd == null) loader.stateFlow.value = AdResultError
}
