/*
 * Binds onboarding entries to a RecyclerView, where an entry is either a full-screen native ad or
 * a content page with a small ad slot. Both row kinds look up a ready ad in NativeAdCache by
 * adapter position. When none is found, the row shows a shimmer placeholder and requests one, and
 * AdLoadedCallback later swaps the placeholder for the ad through `populateAdView`. Page rows also
 * set the text and image, a next button that hands clicks to LanguageClickWrapper, and a row of
 * dots marking the current page.
 */
package app.lansalor.ui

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

class OnboardingAdapter(
    val items: List<OnboardingItem>,
    val adListener: ActionLambda
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Inflates a new NativeAdView, registers each asset view with it, then fills the assets
         * the ad has and hides the rest. A missing icon is GONE so it takes no space; other
         * missing assets are INVISIBLE so the layout keeps its size. The container is emptied
         * before the view is added, so the slot holds at most one ad view.
         */
        fun populateAdView(holder: OnboardingViewHolder, nativeAd: NativeAd, isLargeAd: Boolean) {
            val layoutRes = if (isLargeAd) R.layout.ad_unified_large else R.layout.ad_unified_small
            // With a null parent, the container supplies the layout params when the view is added
            // at the end.
            val adView = LayoutInflater.from(holder.adContainer.context)
                .inflate(layoutRes, null) as NativeAdView

            // Every view below except the media view is later dereferenced with !! and cast, so
            // both the large and the small layout must contain each id.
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
            // The ad is attached only after all asset views are registered and filled.
            adView.nativeAd = nativeAd
            // Video callbacks are set only when the media has video; `mediaContent` must be
            // non-null here.
            if (nativeAd.mediaContent!!.videoController.hasVideoContent()) {
                nativeAd.mediaContent!!.videoController.setVideoLifecycleCallbacks(VideoLifecycleListener())
            }
            holder.adContainer.removeAllViews()
            holder.adContainer.addView(adView)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * View type 1 marks ad entries and 0 marks pages; `onCreateViewHolder` picks the layout from
     * it.
     */
    override fun getItemViewType(position: Int): Int = if (items[position].isAd) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 1) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_full_ad, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding, parent, false)
        }
        return OnboardingViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hold = holder as OnboardingViewHolder
        val itemModel = items[position]
        Log.d("TAG_info", "onBindViewHolder: ${itemModel.isAd}")

        if (itemModel.isAd) {
            hold.adContainer?.let { container ->
                container.removeAllViews()
                // The cache is keyed by adapter position, so each page keeps its own ad across
                // rebinds.
                val ad = NativeAdCache.nativeAds[position]
                if (ad != null) {
                    populateAdView(hold, ad, true)
                } else {
                    val shimmer = LayoutInflater.from(hold.itemView.context)
                        .inflate(R.layout.ad_unified_large_shimmer, container, false)
                    shimmer.findViewById<ShimmerLayout>(R.id.shimmer_layout).startShimmerAnimation()
                    container.addView(shimmer)
                    // Kind 0 makes the callback use the large layout, matching the cached-ad path
                    // above.
                    NativeAdCache.requestAd(position, AdLoadedCallback(hold, this, 0))
                }
            }
            // Ad rows return here and skip the title, button and dot bindings below.
            return
        }

        hold.titleView.text = itemModel.title
        hold.subtitleView.text = itemModel.subtitle
        hold.imageView.setImageResource(itemModel.imageRes)

        // With four items, positions 0–2 show "Next" and position 3 shows "Get Started".
        val nextlabel = if (position == items.size - 1) "Get Started" else "Next"
        hold.nextButton.apply {
            text = nextlabel
            // The wrapper receives the page position and this adapter.
            setOnClickListener(LanguageClickWrapper(position, 5, this@OnboardingAdapter))
        }
        hold.dotContainer.apply {
            val count = items.size
            // Recycled holders still carry the previous page's dots, so they are cleared before
            // the loop adds `items.size` new ones.
            removeAllViews()
            for (i in 0 until count) {
                val dot = View(context).apply {
                    // For position 1 of 3, only the second dot gets the active drawable.
                    setBackgroundResource(if (i == position) R.drawable.active_dot else R.drawable.inactive_dot)
                    // LayoutParams take pixels, so the dots are 16 px with 4 px side margins on
                    // any screen density.
                    layoutParams = LinearLayout.LayoutParams(16, 16).apply {
                        setMargins(4, 0, 4, 0)
                    }
                }
                addView(dot)
            }
        }

        hold.adContainer?.let { container ->
            container.removeAllViews()
            val ad = NativeAdCache.nativeAds[position]
            if (ad != null) {
                populateAdView(hold, ad, false)
            } else {
                val shimmer = LayoutInflater.from(hold.itemView.context)
                    .inflate(R.layout.ad_unified_small_shimmer, container, false)
                shimmer.findViewById<ShimmerLayout>(R.id.shimmer_layout).startShimmerAnimation()
                container.addView(shimmer)
                // Kind 1 makes the callback use the small layout, matching the cached-ad path
                // above.
                NativeAdCache.requestAd(position, AdLoadedCallback(hold, this, 1))
            }
        }
    }
}
