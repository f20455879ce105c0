package ads.interstitial

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.lansalor.support.AppPrefs
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The home screen's native ad: it replaces the shimmering placeholder in the slot; premium users
 * and a failed load leave the slot hidden.
 */
class NativeAdManager {
    fun loadNativeAds(activity: Activity, container: FrameLayout, shimmer: ShimmerFrameLayout) {
        if (AppPrefs(activity).isUserPremium() == true) {
            container.visibility = View.GONE
            return
        }
        AdLoader.Builder(activity, AD_UNIT_ID).forNativeAd { ad ->
            val adView = activity.layoutInflater.inflate(R.layout.native_ad_home, container, false) as NativeAdView
            adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline).apply { text = ad.headline }
            adView.bodyView = adView.findViewById<TextView>(R.id.ad_body).apply { text = ad.body }
            adView.callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action).apply { text = ad.callToAction }
            adView.setNativeAd(ad)
            shimmer.stopShimmer()
            container.removeAllViews()
            container.addView(adView)
        }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                shimmer.stopShimmer()
                container.visibility = View.GONE
            }
        }).build().loadAd(AdRequest.Builder().build())
    }

    companion object {
        const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000102"
    }
}
