package sdk

import ads.model.AdLoadResult
import ads.sdk.AdListenerSink
import android.app.Application
import android.content.Context
import app.core.Coordinator
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** The ad SDK facade the screens share: its start and settings. */
class AdSdk private constructor() {
    /** When on, every shown ad toasts its source, for testers. */
    @JvmField
    var showMessageTester = false

    @JvmField
    val config = AdSdkConfig()

    fun initialize(application: Application) {
        MobileAds.initialize(application)
    }

    /** Loads an AdMob interstitial; [listener] hears whether it loaded. */
    fun loadInterstitial(context: Context, adUnitId: String, listener: AdListenerSink) {
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) = listener.onAdLoaded(AdLoadResult(ad, null))

            override fun onAdFailedToLoad(error: LoadAdError) = listener.onAdFailedToLoad(Coordinator(error))
        })
    }

    companion object {
        private val instance = AdSdk()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** mediationProvider 0 serves ads through AdMob, 1 through AppLovin MAX. */
class AdSdkConfig {
    @JvmField
    var mediationProvider = 0
}
