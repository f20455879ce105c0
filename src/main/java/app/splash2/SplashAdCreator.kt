/*
 * Decides from remote flags whether the splash gets a banner and, if so, builds a BannerAdLoader
 * for it. invoke() first resolves an AdUnitId. There is none when the banner-change flag is on.
 * One is built from the configured banner ids when Spl101ABannerFlag is on. Otherwise there is
 * none, and the activity is marked as preloaded. A resolved id is then mapped to a request config
 * and wrapped in a loader that receives the activity twice.
 */
package app.splash2

import admanager.AdManager
import app.ads.banner.BannerAdRequest
import app.ads.banner.BannerAdHighFloorConfig
import app.ads.banner.BannerAdLoader
import app.remoteconfig.Spl101ABannerFlag
import app.remoteconfig.Spl101ABannerHighFlag
import app.remoteconfig.SplashBannerChangeFlag
import app.remoteconfig.VslConfigRegistry
import app.splash.SplashActivity2
import com.elrino.firstopen.core.ads.AdUnitId

internal class SplashAdCreator(private val activity: BaseSplashAdActivity) {

    fun invoke(): BannerAdLoader? {

        // The activity must be a SplashActivity2, or this cast throws ClassCastException.
        val template =  activity as SplashActivity2

        val resolved = if (VslConfigRegistry.vslConfig.isEnabled(
                SplashBannerChangeFlag.instance)) {
            null
        } else if (VslConfigRegistry.vslConfig.isEnabled(
                Spl101ABannerFlag.instance)) {

            val config = AdManager.config.splashAds
            val isHighECPM = VslConfigRegistry.vslConfig.isEnabled(Spl101ABannerHighFlag.instance
            )
            // With the high flag on, every configured id is used; with it off, only the first, so
            // the result is then always a single id. For example, ids [a, b] give a high-floor
            // pair only when the high flag is on. first() throws NoSuchElementException if
            // bannerIds is empty.
            val adUnits = if (isHighECPM) {
                config.bannerIds
            } else {
                listOf(config.bannerIds.first())
            }
            val adUnitIds = adUnits.toTypedArray()
            if (adUnitIds.isEmpty()) {
                throw kotlin.Throwable("No ad unit id provided")
            }
            // Two ids form a high-floor pair, three a triple, anything else a single id.
            val adUnitId = when (adUnitIds.size) {
                2 -> AdUnitId.AdUnitIdHighFloor(adUnitIds[0], adUnitIds[1])
                3 -> AdUnitId.AdUnitIdTriple(adUnitIds[0], adUnitIds[1], adUnitIds[2])
                else -> AdUnitId.AdUnitIdSingle(adUnitIds[0])
            }
            adUnitId
        } else {
            // Only this branch sets isPreloaded. The banner-change branch returns null without
            // touching it.
            template.isPreloaded.set(true)
            null
        }

        return if (resolved != null) {
            val id = resolved
            // Single becomes a non-MREC request. Pair passes its ids in swapped order, so ids [a,
            // b] give BannerAdHighFloorConfig(b, a). A Triple pairs its plain id with its high one.
            val config = when (id) {

                is AdUnitId.AdUnitIdSingle -> BannerAdRequest(
                    id.id,
                    false,
                )

                is AdUnitId.AdUnitIdHighFloor ->
                    BannerAdHighFloorConfig(id.allPrice, id.highFloor)

                is AdUnitId.AdUnitIdTriple ->
                    BannerAdHighFloorConfig(id.nativeAdUnitId, id.highAdUnitId)

                else -> throw kotlin.Throwable("The ad unit id quantity does not match, please check again!")
            }

            BannerAdLoader(
                activity,
                activity,
                config,
            )
        } else {
            null
        }
    }
}
