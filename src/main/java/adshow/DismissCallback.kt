package adshow

import ads.model.AdLoadResult
import android.app.Activity
import app.interstitial.InterstitialLoadCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import sdk.AdSdk

/** Loads the splash interstitial: each id in turn, high floors first, until one fills. */
object DismissCallback {
    suspend fun loadInterstitial(activity: Activity, adUnitIds: List<String>): AdLoadResult? {
        for (adUnitId in adUnitIds) {
            val result = suspendCancellableCoroutine<AdLoadResult?> { continuation ->
                AdSdk.getInstance().loadInterstitial(activity, adUnitId, InterstitialLoadCallback(adUnitId, continuation, 1))
            }
            if (result != null) return result
        }
        return null
    }
}
