package app.ads

import adtype.AdType
import app.ads3.CounterViewModel
import app.ads3.LoadedBanner
import app.ads3.BannerSize
import android.app.Activity

/**
 * Strategy used to load banner ads with both high floor and all price ad unit ids.
 *
 *  Attempts to load with [adUnitIdHighFloor] first.
 *  If it fails, attempts to load with [adUnitIdAllPrice].
 */
class PriceBannerLoader(
    val adUnitIdHighFloor: String,
    val adUnitIdAllPrice: String,
    val bannerType: AdType,
    val bannerSize: BannerSize,
) : BannerLoadStrategy() {

    override suspend fun loadBanner(activity: Activity): CounterViewModel {
        val ad = activity.requestBanner(
            type = bannerType,
            size = bannerSize,
            isMobileSDKModel = true,
            adUnitId = adUnitIdHighFloor,
        )
        // Any non-LoadedBanner result falls through to the all-price unit, so at most two requests run
        // and the second result is returned as is.
        if (ad is LoadedBanner) {
            return ad
        }

        // The fallback passes isMobileSDKModel false, unlike the high-floor request.
        return activity.requestBanner(
            type = bannerType,
            size = bannerSize,
            isMobileSDKModel = false,
            adUnitId = adUnitIdAllPrice,
        )
    }
}
