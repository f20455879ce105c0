/*
 * Receives a loaded native ad for an onboarding row, empties the row's ad container (which held
 * the shimmer placeholder) and fills it through `OnboardingAdapter.populateAdView`.
 */
package app.lansalor.ui

import com.google.android.gms.ads.nativead.NativeAd
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import io.supercharge.shimmerlayout.ShimmerLayout

class AdLoadedCallback(
    val holder: OnboardingViewHolder,
    val adapter: OnboardingAdapter,
    val kind: Int
) : (NativeAd) -> Unit {

    override fun invoke(ad: NativeAd) {
        // Kind 0 comes from ad rows and selects the large layout; any other kind selects the small
        // one.
        when (kind) {
            0 -> {
                holder.adContainer.findViewById<ShimmerLayout>(R.id.shimmer_layout)?.startShimmerAnimation()
                holder.adContainer.removeAllViews()
                OnboardingAdapter.populateAdView(holder, ad, true)
            }

            else -> {
                holder.adContainer.findViewById<ShimmerLayout>(R.id.shimmer_layout)?.startShimmerAnimation()
                holder.adContainer.removeAllViews()
                OnboardingAdapter.populateAdView(holder, ad, false)
            }
        }
    }
}
