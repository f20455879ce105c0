package app.interstitial

import ads.model.AdLoadResult
import androidx.activity.ComponentActivity

/**
 * Runs [ShowInterstitialCoroutine] for [activity]; it starts the show without suspending.
 */
suspend fun runBatch(
    activity: ComponentActivity,
    store: AdLoadResult?,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    thirdAction: () -> Unit
) {
    // The three actions keep their order; swapping arguments changes which callback runs in which
    // slot.
    ShowInterstitialCoroutine(activity, store, firstAction, secondAction, thirdAction, null).invoke(null)
}
