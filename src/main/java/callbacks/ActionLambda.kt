/*
 * Maps a variant number to one ad listener callback, so one function object can stand in for a
 * click, impression or close action.
 */
package callbacks

import ads.sdk.AdListenerSink

class ActionLambda(val variant: Int) : Function1<AdListenerSink, Unit> {
    companion object {
        @JvmField val FIRST_ACTION = ActionLambda(0)
        @JvmField val SECOND_ACTION = ActionLambda(1)
        @JvmField val THIRD_ACTION = ActionLambda(2)
    }

    override fun invoke(p1: AdListenerSink) {
        // Variant 0 reports a click and 1 an impression; any other value, negatives included,
        // closes the ad.
        when (variant) {
            0 -> p1.onAdClicked()
            1 -> p1.onAdImpression()
            else -> p1.onAdClosed()
        }
    }
}
