package ads.interstitial

import adload.AdLoadOutcome
import ads.appopen.AppOpenManager
import ads.loader.SingleAdLoader
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.launch

/**
 * The native ads of the app onboarding's pages, by page position, loaded on request with the app's
 * native loader for the activity on screen. A failed load leaves the page's slot as it is.
 */
object NativeAdCache {
    const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000103"

    @JvmField
    val nativeAds = HashMap<Int, NativeAd>()

    fun requestAd(position: Int, onLoaded: (NativeAd) -> Unit) {
        val activity = AppOpenManager.getInstance().currentActivity as? ComponentActivity ?: return
        activity.lifecycleScope.launch {
            val outcome = SingleAdLoader(AD_UNIT_ID, -1).loadAd(activity)
            val ad = (outcome as? AdLoadOutcome.Success)?.ad?.nativeAd ?: return@launch
            nativeAds[position] = ad
            onLoaded(ad)
        }
    }
}
