package ads.loader

import adload.AdLoadOutcome
import android.content.Context

/**
 * Both attempts use the same priceLevel; only the ad unit id differs.
 */
class HighFloorAdLoader(
    private val adUnitIdHighFloor: String,
    private val adUnitIdAllPrice: String,
    private val priceLevel: Int
) : BaseAdLoader() {

    // Tries the high-floor unit first and falls back to the all-price unit only on a load error.
    override suspend fun loadAd(context: Context): AdLoadOutcome {
        var adLoadResult = loadAdInternal(
            context = context,
            adUnitId = adUnitIdHighFloor,
            priceLevel = priceLevel,
            showLoading = true,
        )
        // Any non-error outcome ends the load here, without the fallback.
        if (adLoadResult !is AdLoadOutcome.Failure) return adLoadResult

        // The fallback shows no loading, and its outcome is returned even if it also fails.
        adLoadResult = loadAdInternal(
            context = context,
            adUnitId = adUnitIdAllPrice,
            priceLevel = priceLevel,
            showLoading = false
        )
        return adLoadResult
    }
}
