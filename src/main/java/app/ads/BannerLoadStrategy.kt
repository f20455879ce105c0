/*
 * Turns one AdMob banner request into a suspending call. requestBanner builds an AdView of the
 * chosen size and waits for the ad listener's first callback. It returns either a LoadedBanner or
 * an AdLoadException as a plain value. Subclasses choose in loadBanner which ad unit ids to try
 * and in what order, and the shared loading flag is raised for the span of each request.
 */
package app.ads

import adtype.AdType
import app.ads3.AdLoadException
import app.ads3.AdmobBanner
import app.ads3.BannerSize
import app.ads3.CounterViewModel
import app.ads3.LoadedBanner
import app.core.Coordinator
import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Base class for banner ad loading strategies
 */
abstract class BannerLoadStrategy {

    // set while a banner request is running
    @JvmField
    val loading = AtomicBoolean(false)

    /**
     * Execute banner ad load request by given instructions in [loadBanner]
     */
    abstract suspend fun loadBanner(activity: Activity): CounterViewModel

    // request single banner ad
    suspend fun Activity.requestBanner(
        adUnitId: String,
        type: AdType,
        size: BannerSize,
        isMobileSDKModel: Boolean,
    ): CounterViewModel {
        // Only flips false to true, so overlapping requests leave it true, and whichever request
        // finishes first clears it.
        loading.compareAndSet(false, true)

        Log.i("FOR_TESTER_AD_STATE", "Ad with id($adUnitId) starting load ad ...")
        // An AdMob banner of the requested size, as wide as the screen when adaptive.
        val adView = AdView(this)
        adView.adUnitId = adUnitId
        adView.setAdSize(when (size) {
            // Width is in dp and truncated, so 1080 px at density 2.75 gives 392.7 and then 392.
            BannerSize.ADAPTIVE -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (resources.displayMetrics.widthPixels / resources.displayMetrics.density).toInt())
            BannerSize.LARGE_BANNER -> AdSize.LARGE_BANNER
            BannerSize.MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
            BannerSize.FULL_BANNER -> AdSize.FULL_BANNER
            BannerSize.LEADERBOARD -> AdSize.LEADERBOARD
        })
        // Failures resume with a value rather than throwing, so callers test the result's type.
        // The isActive checks keep a late callback from resuming a cancelled continuation.
        val result = suspendCancellableCoroutine<CounterViewModel> { continuation ->
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    if (continuation.isActive) continuation.resume(LoadedBanner(System.currentTimeMillis(), AdmobBanner(adView, adUnitId, type), this@BannerLoadStrategy))
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    if (continuation.isActive) continuation.resume(AdLoadException(Coordinator(loadAdError), adUnitId))
                }
            })
            // The listener is attached before loadAd, so no callback is missed.
            adView.loadAd(AdRequest.Builder().build())
        }

        if (result is LoadedBanner) {
            Log.i("FOR_TESTER_AD_STATE", "Ad with id($adUnitId) has loaded with result: $result")
        } else if (result is AdLoadException) {
            Log.i("FOR_TESTER_AD_STATE", "Ad with id($adUnitId) has load error with result: $result")
        }

        // Not reached if the coroutine is cancelled while waiting, since the suspend point then
        // throws and the flag stays true.
        loading.compareAndSet(true, false)

        return result
    }
}
