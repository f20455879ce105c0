package ads.model

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/** A loaded interstitial, from AdMob or from AppLovin MAX. */
class AdLoadResult(@JvmField val admobAd: InterstitialAd?, @JvmField val maxAd: MaxInterstitialAd?)
