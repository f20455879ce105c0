package ads.interstitial

import android.app.Activity
import ads.model.AdLoadResult
import sdk.AdSdk
import app.interstitial.InterstitialLoadCallback
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlinx.coroutines.suspendCancellableCoroutine

class ShowInterstitialAd(
    private val activity: Activity
) {
    suspend fun run() {
        val adId = activity.getString(R.string.interstitial_ad_id)
        // Suspends until the continuation handed to InterstitialLoadCallback is resumed, then
        // overwrites any ad already in InterstitialAdHolder.
        // With none loaded, null replaces it.
        val result = suspendCancellableCoroutine<AdLoadResult?> { continuation ->
            AdSdk.getInstance().loadInterstitial(activity, adId, InterstitialLoadCallback(adId, continuation, 0))
        }
        InterstitialAdHolder.ad = result
    }
}
