/*
 * Loads one ad unit at a fixed price level with showLoading false. It logs the unit id with the
 * outcome, then returns that outcome unchanged.
 */
package ads.loader

import adload.AdLoadOutcome
import android.content.Context
import android.util.Log

class SingleAdLoader(private val adUnitId: String, private val priceLevel: Int) : BaseAdLoader() {

    override suspend fun loadAd(context: Context): AdLoadOutcome {
        val adLoadResult = loadAdInternal(
            context = context,
            adUnitId = adUnitId,
            priceLevel = priceLevel,
            showLoading = false,
        )
        Log.i("FOR_TESTER_AD_STATE", "load native ad single with result: $adUnitId $adLoadResult")
        return adLoadResult
    }
}
