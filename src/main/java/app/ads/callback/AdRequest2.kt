package app.ads.callback

import ads.model.AdLoadResult
import ads.sdk.AdListenerSink
import app.core.Coordinator
import java.util.concurrent.CopyOnWriteArrayList

/** The listeners of one ad place; every event it receives goes to all of them. */
class AdRequest2 : AdListenerSink() {
    private val listeners = CopyOnWriteArrayList<AdListenerSink>()

    fun addCallback(listener: AdListenerSink) {
        listeners.addIfAbsent(listener)
    }

    fun removeCallback(listener: AdListenerSink) {
        listeners.remove(listener)
    }

    fun getAllListeners(): List<AdListenerSink> = listeners

    override fun onAdLoaded() = listeners.forEach { it.onAdLoaded() }
    override fun onAdLoaded(adLoadResult: AdLoadResult?) = listeners.forEach { it.onAdLoaded(adLoadResult) }
    override fun onAdFailedToLoad(error: Coordinator?) = listeners.forEach { it.onAdFailedToLoad(error) }
    override fun onAdImpression() = listeners.forEach { it.onAdImpression() }
    override fun onAdClicked() = listeners.forEach { it.onAdClicked() }
    override fun onAdFailedToShow(error: Coordinator?) = listeners.forEach { it.onAdFailedToShow(error) }
    override fun onAdDismissed() = listeners.forEach { it.onAdDismissed() }
    override fun onNextAction() = listeners.forEach { it.onNextAction() }
}
