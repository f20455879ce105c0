package app.ads

import adtype.AdType
import app.ads3.BannerSize
import app.ads3.CounterViewModel
import android.app.Activity

/**
 * Strategy used to load a banner ad with one ad unit id, with no fallback.
 */
class SingleBannerLoader(
    val adUnitId: String,
    val bannerType: AdType,
    val bannerSize: BannerSize,
) : BannerLoadStrategy() {

    override suspend fun loadBanner(activity: Activity): CounterViewModel = activity.requestBanner(
        type = bannerType,
        size = bannerSize,
        isMobileSDKModel = true,
        adUnitId = adUnitId,
    )
}
