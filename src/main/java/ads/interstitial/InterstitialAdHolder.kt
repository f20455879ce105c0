package ads.interstitial

import ads.model.AdLoadResult

/** The interstitial loaded for the next user action, if any (ShowInterstitialAd fills it). */
object InterstitialAdHolder {
    @JvmField
    var ad: AdLoadResult? = null
}
