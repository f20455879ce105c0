/*
 * Maps a numeric token to one ad-event call on an AdListenerSink, so the event can be passed
 * around as a function value; the companion holds one shared instance per event.
 */
package app.ads.callback

import ads.sdk.AdListenerSink
import kotlin.jvm.internal.Lambda

class CallbackInvoker(val token: Int) : Lambda<Unit>(1), (AdListenerSink) -> Unit {

    fun dispatch(listener: AdListenerSink) {
        // Any token above 2, such as LOADED's 3, reaches onAdLoaded.
        when (token) {
            0 -> listener.onAdClicked()
            1 -> listener.onAdClosed()
            2 -> listener.onAdImpression()
            else -> listener.onAdLoaded()
        }
    }

    override fun invoke(listener: AdListenerSink) {
        dispatch(listener)
    }

    companion object {
        @JvmField
        val CLICKED = CallbackInvoker(0)

        @JvmField
        val CLOSED = CallbackInvoker(1)

        @JvmField
        val IMPRESSION = CallbackInvoker(2)

        @JvmField
        val LOADED = CallbackInvoker(3)
    }
}
