package ads.interstitial

import android.app.Activity
import android.content.Context
import app.lansalor.support.AppPrefs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The interstitial shown between the user's actions: the one loaded before is shown, if any, and
 * the next is loaded; premium users see none.
 */
class AdManager {
    /** Shows the loaded interstitial, if any, with nothing to run after it. */
    fun showAd(activity: Activity) = showAd(activity) {}

    /** Shows the loaded interstitial, if any, then runs [next] (the profile and achievements screens' names). */
    fun showAdThen(activity: Activity, next: () -> Any?) = showAd(activity, next)

    fun proceed(activity: Activity, next: () -> Any?) = showAd(activity, next)

    companion object {
        const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000101"
        private var loaded: InterstitialAd? = null

        /** Shows the loaded interstitial, then runs [next] once it is closed (at once when there is none). */
        @JvmStatic
        fun showAd(activity: Activity, next: () -> Any?) {
            if (AppPrefs(activity).isUserPremium() == true) {
                next()
                return
            }
            val ad = loaded
            loaded = null
            load(activity)
            if (ad == null) {
                next()
                return
            }
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    next()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    next()
                }
            }
            ad.show(activity)
        }

        private fun load(context: Context) {
            InterstitialAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    loaded = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {}
            })
        }
    }
}
