package app.lansalor.ui

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageClickWrapper
import app.model.OnboardingItem
import app.ui.ActionLambda
import com.elrorex.tasbih.counter.tasbeehhcounter.R

/**
 * Items flagged isAd render as a full ad page. All other items render as a content page that has
 * its own small ad slot.
 */
class OnboardingAdapter(
    val items: List<OnboardingItem>,
    val adListener: ActionLambda
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Type 1 is a full ad page and type 0 is a content page. onCreateViewHolder uses the same
     * mapping.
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

        // Ad pages use the large layout and return early, so they get no title, button or dots.
        if (itemModel.isAd) {
            // needs ads.interstitial.NativeAdCache: lines parked in unbuilt/app/lansalor/ui/OnboardingAdapter.kt
            return
        }

        hold.titleView.text = itemModel.title
        hold.subtitleView.text = itemModel.subtitle
        hold.imageView.setImageResource(itemModel.imageRes)

        // Only the last page reads "Get Started". For example, with 4 items that is position 3.
        val nextlabel = if (position == items.size - 1) "Get Started" else "Next"
        hold.nextButton.apply {
            text = nextlabel
            setOnClickListener(LanguageClickWrapper(position, 5, this@OnboardingAdapter))
        }
        hold.dotContainer.apply {
            val count = items.size
            // Rebuilt on every bind because views are recycled. There is one dot per item, ad
            // items included, and the dot at the current position is active.
            removeAllViews()
            for (i in 0 until count) {
                val dot = View(context).apply {
                    setBackgroundResource(if (i == position) R.drawable.active_dot else R.drawable.inactive_dot)
                    // These sizes are raw pixels: 16 by 16, with 4 on each side.
                    layoutParams = LinearLayout.LayoutParams(16, 16).apply {
                        setMargins(4, 0, 4, 0)
                    }
                }
                addView(dot)
            }
        }

        // needs ads.interstitial.NativeAdCache: the content page's small ad slot is parked in unbuilt/app/lansalor/ui/OnboardingAdapter.kt
    }
}
