// Lines of src/main/java/app/lansalor/ui/OnboardingAdapter.kt that need classes not built yet (the native ad
// slots: ads.interstitial.NativeAdCache, VideoLifecycleListener); each block goes back where its comment says.

// imports the blocks use:
import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.interstitial.NativeAdCache
import ads.interstitial.VideoLifecycleListener
import app.language.LanguageClickWrapper
import app.model.OnboardingItem
import app.ui.ActionLambda
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import io.supercharge.shimmerlayout.ShimmerLayout


// class body, first (needs VideoLifecycleListener):
    companion object {
        /**
         * Inflates the large or small native layout, registers each asset view and fills the
         * assets that are present. Missing text assets become INVISIBLE and keep their space. Only
         * a missing icon uses GONE.
         */
        fun populateAdView(holder: OnboardingViewHolder, nativeAd: NativeAd, isLargeAd: Boolean) {
            val layoutRes = if (isLargeAd) R.layout.ad_unified_large else R.layout.ad_unified_small
            val adView = LayoutInflater.from(holder.adContainer.context)
                .inflate(layoutRes, null) as NativeAdView

            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            (adView.headlineView as TextView).text = nativeAd!!.headline

            if (nativeAd.body == null) {
                adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                adView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                adView.iconView!!.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                adView.iconView!!.visibility = View.VISIBLE
            }
            if (nativeAd.price == null) {
                adView.priceView!!.visibility = View.INVISIBLE
            } else {
                adView.priceView!!.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }
            if (nativeAd.store == null) {
                adView.storeView!!.visibility = View.INVISIBLE
            } else {
                adView.storeView!!.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }
            if (nativeAd.starRating == null) {
                adView.starRatingView!!.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                adView.starRatingView!!.visibility = View.VISIBLE
            }
            if (nativeAd.advertiser == null) {
                adView.advertiserView!!.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView!!.visibility = View.VISIBLE
            }
            // Assigned only after every asset view has been registered and filled.
            adView.nativeAd = nativeAd
            // Video lifecycle callbacks are attached only when the media carries video.
            if (nativeAd.mediaContent!!.videoController.hasVideoContent()) {
                nativeAd.mediaContent!!.videoController.setVideoLifecycleCallbacks(VideoLifecycleListener())
            }
            // Drops any placeholder or earlier ad so the container holds exactly one ad view.
            holder.adContainer.removeAllViews()
            holder.adContainer.addView(adView)
        }
    }

// onBindViewHolder, inside if (itemModel.isAd), before return (needs NativeAdCache):
            hold.adContainer?.let { container ->
                container.removeAllViews()
                // Cached ads are keyed by adapter position. On a miss, a placeholder is shown and
                // an ad is requested for that position, which AdLoadedCallback kind 0 later fills.
                val ad = NativeAdCache.nativeAds[position]
                if (ad != null) {
                    populateAdView(hold, ad, true)
                } else {
                    val shimmer = LayoutInflater.from(hold.itemView.context)
                        .inflate(R.layout.ad_unified_large_shimmer, container, false)
                    shimmer.findViewById<ShimmerLayout>(R.id.shimmer_layout).c()
                    container.addView(shimmer)
                    NativeAdCache.requestAd(position, AdLoadedCallback(hold, this, 0))
                }
            }

// onBindViewHolder, at its end (needs NativeAdCache):
        // Content pages also carry an ad slot with the small layout. The kind 1 callback fills it
        // when a missing ad arrives.
        hold.adContainer?.let { container ->
            container.removeAllViews()
            val ad = NativeAdCache.nativeAds[position]
            if (ad != null) {
                populateAdView(hold, ad, false)
            } else {
                val shimmer = LayoutInflater.from(hold.itemView.context)
                    .inflate(R.layout.ad_unified_small_shimmer, container, false)
                shimmer.findViewById<ShimmerLayout>(R.id.shimmer_layout).c()
                container.addView(shimmer)
                NativeAdCache.requestAd(position, AdLoadedCallback(hold, this, 1))
            }
        }
