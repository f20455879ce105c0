package app.ads.nativead

import adload.AdLoadOutcome
import android.content.Context
import android.util.Log
import app.ads.callback.AdRequest2
import app.ads.model.LoadedNativeAd
import app.core.Coordinator
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Loads one native ad of [adUnitId]; its events go to [adRequest]. */
suspend fun AdLoadRequest(
    priceLevel: Int,
    context: Context,
    adRequest: AdRequest2,
    adUnitId: String,
    showLoading: Boolean
): AdLoadOutcome = suspendCancellableCoroutine { continuation ->
    Log.d("NativeAdLoad", "load $adUnitId (price level $priceLevel, loading shown: $showLoading)")
    AdLoader.Builder(context, adUnitId)
        .forNativeAd { ad ->
            if (continuation.isActive) continuation.resume(AdLoadOutcome.Success(LoadedNativeAd(ad), adRequest)) else ad.destroy()
        }
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                adRequest.onAdFailedToLoad(Coordinator(error))
                if (continuation.isActive) continuation.resume(AdLoadOutcome.Failure(Coordinator(error), adUnitId))
            }

            override fun onAdImpression() = adRequest.onAdImpression()

            override fun onAdClicked() = adRequest.onAdClicked()
        })
        .build()
        .loadAd(AdRequest.Builder().build())
}
