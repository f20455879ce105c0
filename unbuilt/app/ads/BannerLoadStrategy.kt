package app.ads

import adclient.AdClient
import adformat.BannerType
import admodel.AdLoadFailed
import admodel.AdLoaded
import admodel.AdResult
import app.ads3.BannerSize
import adsettings.AdSettings
import android.app.Activity
import android.util.Log
import basicbanner.BasicBannerRequest
import basicbanner.BasicBannerSource
import java.util.concurrent.atomic.AtomicBoolean
import sizedbanner.SizedBannerRequest
import sizedbanner.SizedBannerSource

/**
 * Base class for banner ad loading strategies
 */
abstract class BannerLoadStrategy {

    /**
     * lazy runs the factory once per strategy instance, so both requests of one load share a
     * client.
     */
    val client = lazy(AdClientFactory.instance)

    // set while a banner request is running
    val loading = AtomicBoolean(false)

    /**
     * Execute banner ad load request by given instructions in [loadBanner]
     */
    abstract suspend fun loadBanner(activity: Activity): AdResult

    // request single banner ad
    suspend fun Activity.requestBanner(
        adUnitId: String,
        type: BannerType,
        size: BannerSize,
        isMobileSDKModel: Boolean,
    ): AdResult {
        loading.compareAndSet(false, true)

        Log.i("FOR_TESTER_AD_STATE", "Ad with id($adUnitId) starting load ad ...")
        val loadType = AdSettings.getInstance().config.bannerLoadType
        // Read on every request: 0 uses the sized source with type and size, 1 the basic source
        // with only the unit id; other values throw.
        val result = when (loadType) {
            0 -> SizedBannerSource.loader.load(
                SizedBannerRequest(this@requestBanner, adUnitId, type, size),
                AdClient.createOptions(client.value, isMobileSDKModel, 1),
            )

            1 -> BasicBannerSource.loader.load(
                BasicBannerRequest(this@requestBanner, adUnitId),
                AdClient.createOptions(client.value, isMobileSDKModel, 1),
            )

            else -> throw IllegalArgumentException("No type $loadType declare in BannerLoadStrategy")
        } as AdResult

        // Other AdResult kinds are returned without a log line.
        if (result is AdLoaded) {
            Log.i("FOR_TESTER_AD_STATE", "Ad with id($adUnitId) has loaded with result: $result")
        } else if (result is AdLoadFailed) {
            Log.i("FOR_TESTER_AD_STATE", "Ad with id($adUnitId) has load error with result: $result")
        }

        // Reached only when load returns normally.
        loading.compareAndSet(true, false)

        return result
    }
}
