package ads.sdk

import ads.model.AdLoadResult
import app.core.Coordinator

/** Receives the events of one ad; each event does nothing unless overridden. */
open class AdListenerSink {
    open fun onAdLoaded() {}
    open fun onAdLoaded(adLoadResult: AdLoadResult?) {}
    open fun onAdFailedToLoad(error: Coordinator?) {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
    open fun onAdFailedToShow(error: Coordinator?) {}
    open fun onAdDismissed() {}
    open fun onAdClosed() {}
    open fun onNextAction() {}
}
