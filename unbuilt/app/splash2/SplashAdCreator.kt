package app.splash2

import app.ads.banner.BannerAdRequest
import app.ads.banner.BannerAdHighFloorConfig
import app.ads.banner.BannerAdLoader
import app.ads.source.AdSourceReady
import app.ads.unit.AdUnitId
import app.remoteconfig.Spl101ABannerFlag
import app.remoteconfig.Spl101ABannerHighFlag
import app.remoteconfig.SplashBannerChangeFlag
import app.remoteconfig.VslConfigRegistry
import app.sdk.FirstOpenSdk
import app.splash.SplashActivity2

/**
 * Builds the splash banner loader from remote flags. Returns null when the banner-change flag is
 * on, or when Spl101ABannerFlag is off.
 */
internal class SplashAdCreator(private val activity: BaseSplashAdActivity) {

    fun invoke(): BannerAdLoader? {

        val template =  activity as SplashActivity2

        // The banner-change flag is checked first and wins over Spl101ABannerFlag.
        val resolved = if (VslConfigRegistry.getVslConfig().isEnabled(
                SplashBannerChangeFlag.getInstance())) {
            null
        } else if (VslConfigRegistry.getVslConfig().isEnabled(
                Spl101ABannerFlag.getInstance())) {

            val server = FirstOpenSdk.instance.remoteAdUnits()
            val config = server.splashAdUnits()
            val isHighECPM = VslConfigRegistry.getVslConfig().isEnabled(Spl101ABannerHighFlag.getInstance()
            )
            // With the high-eCPM flag on, every banner id is used. Otherwise only the first is
            // used, and first() throws on an empty list.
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
                2 -> AdUnitId.Pair(adUnitIds[0], adUnitIds[1])
                3 -> AdUnitId.Triple(adUnitIds[0], adUnitIds[1], adUnitIds[2])
                else -> AdUnitId.Single(adUnitIds[0])
            }
            AdSourceReady(adUnitId)
        } else {
            // With neither flag on, no banner is built and the activity is marked preloaded.
            template.isPreloaded.set(true)
            null
        }

        val ready = resolved as? AdSourceReady?

        return if (ready != null) {
            val id = ready.adUnit
            // Single becomes a non-MREC request. Pair passes its ids in swapped order, so ids [a,
            // b] give BannerAdHighFloorConfig(b, a). A Triple throws.
            val config = when (id) {

                is AdUnitId.Single -> BannerAdRequest(
                    bannerId = id.id,
                    isMrec = false,
                )

                is AdUnitId.Pair ->
                    BannerAdHighFloorConfig(id.second, id.first)

                else -> throw kotlin.Throwable("The ad unit id quantity does not match, please check again!")
            }

            // The activity serves as both the host and the callback target.
            BannerAdLoader(
                activity = activity,
                callbackActivity = activity,
                request = config,
            )
        } else {
            null
        }
    }
}
