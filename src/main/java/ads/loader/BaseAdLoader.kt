/*
 * Subclasses implement loadAd by calling loadAdInternal with their unit id and price level. That
 * call reuses one lazily built request and runs the load on the main dispatcher. It sets the
 * loading flag around the load and logs success or failure before returning the outcome.
 */
package ads.loader

import adload.AdLoadOutcome
import android.content.Context
import android.util.Log
import app.ads.nativead.AdLoadRequest
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseAdLoader {
    /**
     * Built once on first access through AdRequestFactory, then shared by every load of this
     * loader.
     */
    val adRequest = lazy(AdRequestFactory)
    protected val loading  = AtomicBoolean()
    protected suspend fun loadAdInternal(
        context: Context,
        adUnitId: String,
        priceLevel: Int,
        showLoading: Boolean,
    ): AdLoadOutcome {
        // Only flips the flag from false, so a load already marked in progress leaves it as is.
        loading.compareAndSet(false, true)
        Log.i("FOR_TESTER_AD_STATE", "Ad with id($adUnitId) starting load ad ...")
        val request = adRequest.value
        // The actual load runs on the main thread.
        val adLoadResult: AdLoadOutcome = withContext(Dispatchers.Main) {
            AdLoadRequest(
                priceLevel = priceLevel,
                context = context,
                adRequest = request,
                adUnitId = adUnitId,
                showLoading = showLoading
            )
        }
        loading.compareAndSet(true, false)

        if (adLoadResult is AdLoadOutcome.Success) {
            Log.i("FOR_TESTER_AD_STATE", "Ad with id($adUnitId) has loaded with result: $adLoadResult")
        } else if (adLoadResult is AdLoadOutcome.Failure) {
            Log.i("FOR_TESTER_AD_STATE", "Ad with id($adUnitId) has load error with result: $adLoadResult")
        }
        return adLoadResult
    }

    abstract suspend  fun loadAd(context: Context): AdLoadOutcome
}
