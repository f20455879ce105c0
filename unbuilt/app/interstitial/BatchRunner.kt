package app.interstitial

import androidx.activity.o_2
import app.ads.AdLoadResult
import app.util.ViewFinder

/**
 * Runs [ShowInterstitialCoroutine] for [activity] through [ViewFinder.runSuspending].
 */
suspend fun runBatch(
    activity: o_2,
    store: AdLoadResult,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    thirdAction: () -> Unit
) {
    // The three actions keep their order; swapping arguments changes which callback runs in which
    // slot.
    ViewFinder.runSuspending(activity, ShowInterstitialCoroutine(activity, store, firstAction, secondAction, thirdAction))
}
