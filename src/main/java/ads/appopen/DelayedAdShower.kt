package ads.appopen

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Shows an interstitial when run. */
class DelayedAdShower(private val ad: InterstitialAd, private val activity: Activity) : Runnable {
    override fun run() = ad.show(activity)
}
