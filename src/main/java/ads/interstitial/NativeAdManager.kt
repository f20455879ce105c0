package ads.interstitial

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.ads.nativead.AdConfig
import app.ads.nativead.NativeAdLoader
import app.ads.result.FreshAdRequest
import app.lansalor.support.AppPrefs
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The home screen's native ad, through the app's native ad loader: the shimmering placeholder
 * shows while it loads, the ad replaces it; premium users and a failed load leave the slot hidden.
 */
class NativeAdManager {
    fun loadNativeAds(activity: Activity, container: FrameLayout, shimmer: ShimmerFrameLayout) {
        if (AppPrefs(activity).isUserPremium() == true) {
            container.visibility = View.GONE
            return
        }
        NativeAdLoader(activity, activity as ComponentActivity, AdConfig(true, R.layout.custom_native_admod_medium, AD_UNIT_ID)).run {
            setFrameLayout(container)
            setShimmerLayout(shimmer)
            requestAd(FreshAdRequest)
        }
    }

    companion object {
        const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000102"
    }
}
