package app.ads

import adformat.BannerType
import admodel.AdLoaded
import admodel.AdResult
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
    val bannerType: BannerType,
    val bannerSize: BannerSize,
) : BannerLoadStrategy() {

    override suspend fun loadBanner(activity: Activity): AdResult {
        val ad = activity.requestBanner(
            type = bannerType,
            size = bannerSize,
            isMobileSDKModel = true,
            adUnitId = adUnitIdHighFloor,
        )
        // Any non-AdLoaded result falls through to the all-price unit, so at most two requests run
        // and the second result is returned as is.
        if (ad is AdLoaded) {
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
