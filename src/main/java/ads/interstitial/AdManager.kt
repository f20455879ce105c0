package ads.interstitial

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.interstitial.runBatch
import app.lansalor.support.AppPrefs
import kotlinx.coroutines.launch

/**
 * The interstitial shown between the user's actions: the one loaded before (InterstitialAdHolder)
 * is shown through the interstitial chain (runBatch, InterstitialShower, DisplayAdCoroutine with its
 * loading dialog), then the action goes on, and the next one is loaded (ShowInterstitialAd).
 * Premium users see none.
 */
class AdManager {
    /** After a user action: the interstitial, if one is loaded. */
    fun showAd(activity: Activity) = showAd(activity) {}

    /** Shows the loaded interstitial, if any, then runs [next] (the profile and achievements screens' names). */
    fun showAdThen(activity: Activity, next: () -> Any?) = showAd(activity, next)

    fun proceed(activity: Activity, next: () -> Any?) = showAd(activity, next)

    companion object {
        /** The full-screen counter's name for showing [manager]'s interstitial after an action. */
        @JvmStatic
        fun onUserAction(manager: AdManager, activity: Activity) = manager.showAd(activity)

        /** Shows the loaded interstitial, then runs [next] once it is closed (at once when there is none). */
        @JvmStatic
        fun showAd(activity: Activity, next: () -> Any?) {
            if (AppPrefs(activity).isUserPremium() == true) {
                next()
                return
            }
            val owner = activity as ComponentActivity
            val ad = InterstitialAdHolder.ad
            InterstitialAdHolder.ad = null
            owner.lifecycleScope.launch {
                runBatch(owner, ad, {}, {}) { next() }
                ShowInterstitialAd(activity).run()
            }
        }
    }
}
