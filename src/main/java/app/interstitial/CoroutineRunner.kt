package app.interstitial

import ads.model.AdLoadResult
import androidx.activity.ComponentActivity

/**
 * Runs [DisplayAdCoroutine] for [activity]; it shows the ad without suspending.
 */
suspend fun runDisplayAdCoroutine(
    activity: ComponentActivity,
    store: AdLoadResult,
    action: InterstitialAdCallbacks
) {
    DisplayAdCoroutine(activity, store, action, null).invoke(null)
}
