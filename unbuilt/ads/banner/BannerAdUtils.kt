// Parked from src/main/java/ads/banner/BannerAdUtils.kt: the banner adapter and the companion helpers
// that need classes not built yet (banner request types, MainActivity, Facebook SDK).

package ads.banner

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads3.AnchorPosition
import app.ads3.LoadedBanner
import app.work.WorkCallback
import bannerad.BannerRequest
import bannerad.BannerSlot
import bannerconfig.BannerSettings
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.b0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import constraint.ConstraintLinks
import constraint.ConstraintParams
import kotlinx.coroutines.suspendCancellableCoroutine
import registry.AdRegistry

abstract class BannerAdUtils(
) {

    abstract fun loadBanner(
        request: BannerRequest,
        callback: WorkCallback, settings: BannerSettings
    )

    /**
     * The continuation goes to WorkCallback, so this call stays suspended until it is resumed
     * through that callback or cancelled.
     */
    suspend fun fetchBanner(request: BannerRequest, settings: BannerSettings) =
        suspendCancellableCoroutine<Any?> { continuation ->
            val callback =
                WorkCallback(continuation, 19)

            AdRegistry.getInstance()
            loadBanner(
                request = request,
                callback = callback,
                settings = settings,
            )
        }

    fun showBannerAd(slot: BannerSlot, result: LoadedBanner) {
        try {
            val adView: View = result.banner.getView()
            val containerView: ViewGroup = slot.container
            // Returns early when the ad view is already in this container, so repeated calls do
            // not rebuild it.
            if (containerView.indexOfChild(adView) != -1) {
                Log.d("BannerAdAdapter", "bannerContentView has contains adView")
                return
            }
            containerView.setBackgroundColor(slot.backgroundColor)
            // Placeholder keeps the container's height while the ad view is swapped in
            val emptyView = View(containerView.context)
            // Height is read before removeAllViews so the placeholder keeps the pre-clear height.
            val heightOfLayout = containerView.height
            val anchorPosition = slot.position
            // Divider thickness is 1sdp unless the position is NONCE; the ad's top margin uses the
            // same value, even for a BOTTOM-only position.
            val divider1 =
                if (anchorPosition != AnchorPosition.NONCE) containerView.context.resources.getDimensionPixelOffset(
                    R.dimen._1sdp
                ) else 0
            containerView.removeAllViews()
            containerView.addView(emptyView, 0, heightOfLayout)
            // A view can have only one parent; adding it while still attached elsewhere throws
            // IllegalStateException.
            val adViewParent = adView.parent as? ViewGroup
            adViewParent?.removeView(adView)
            containerView.addView(
                adView, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // The cast holds only when the container creates FrameLayout params; otherwise it
            // throws after the ad is already added, and the catch below logs it.
            val lp = adView.layoutParams as FrameLayout.LayoutParams
            lp.setMargins(0, 0 + divider1, 0, 0)
            lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            adView.layoutParams = lp


            // Dividers are added after the ad, so they are drawn on top of it.
            if (anchorPosition == AnchorPosition.TOP || anchorPosition == AnchorPosition.BOTH) {
                val topDivider = View(containerView.context)
                topDivider.setBackgroundColor(-0x1E1E1F)
                containerView.addView(
                    topDivider,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    divider1
                )
            }

            if (anchorPosition == AnchorPosition.BOTTOM || anchorPosition == AnchorPosition.BOTH) {
                val bottomDivider = View(containerView.context)
                bottomDivider.setBackgroundColor(-0x1E1E1F)
                addBottomDivider(
                    divider1,
                    bottomDivider,
                    containerView
                )
            }

            containerView.removeView(emptyView)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("BannerAdAdapter", "Show banner error : $e")
        }
    }

    companion object {
        /**
         * i is the divider height; only FrameLayout, RelativeLayout and ConstraintLayout get
         * bottom-pinned params, and other containers get no divider.
         */
        fun addBottomDivider(i: Int, view: View, group: ViewGroup) {
            val layoutParams = when (group) {
                is FrameLayout -> {
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        i
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    }
                }

                is RelativeLayout -> {
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        i
                    ).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                }

                is ConstraintLayout -> {
                    ConstraintParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        i
                    ).apply {
                        // Links the view's bottom side (4) to the bottom side (4)
                        ConstraintLinks().apply {
                            connect(view.id, 4, 4)
                        }
                    }
                }
                // Add more cases as needed for other layout types
                else -> null
            }
            if(layoutParams != null) {
                group.addView(view, layoutParams)
                Log.d("BannerAdAdapter", "Add bottom divider")
            } else {
                Log.d("BannerAdAdapter", "Can not bottom divider")
            }
        }

        fun saveCloudCredentials(map: HashMap<String, Any?>) {
            val prefs = FacebookSdk.getApplicationContext().getSharedPreferences(
                "com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE
            ) ?: return
            val datasetId = map["dataset_id"]
            val endpoint = map["endpoint"]
            val accessKey = map["access_key"]
            // Writes nothing unless all three entries are present and non-null; values are stored
            // through toString.
            if (datasetId == null || endpoint == null || accessKey == null) {
                return
            }
            val edit = prefs.edit()
            edit.putString("dataset_id", datasetId.toString())
            edit.putString("endpoint", endpoint.toString())
            edit.putString("access_key", accessKey.toString())
            edit.apply()

            b0_2.d
            FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS)
        }
    }
}
