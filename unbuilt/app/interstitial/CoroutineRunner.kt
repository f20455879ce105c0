package app.interstitial

import androidx.activity.o_2
import app.ads.AdLoadResult
import app.util.ViewFinder

/**
 * Runs [DisplayAdCoroutine] for [activity] through [ViewFinder.runSuspending].
 */
suspend fun runDisplayAdCoroutine(
    activity: o_2,
    store: AdLoadResult,
    action: InterstitialAdCallbacks
) {
    // Returns only after ViewFinder.runSuspending returns; activity is passed to both it and the
    // coroutine.
    ViewFinder.runSuspending(activity, DisplayAdCoroutine(activity, store, action))
}
