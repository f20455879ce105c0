/*
 * Places a loaded banner's view into its slot's container and keeps small pref helpers that read
 * and write the app's private SharedPreferences file. showBannerAd clears the container, puts the
 * ad view in, adds top or bottom divider strips according to the slot's anchor position, and hands
 * bottom-divider placement to addBottomDivider, which builds layout params for the container's
 * type. The preference helpers all go through getPrefs, so they share one file. getDouble and
 * putDoublePref store a double as its raw long bits. getAlarmNotificationList keeps a JSON list
 * there.
 */
package ads.banner

import android.content.Context
import android.content.SharedPreferences
import app.model.AlarmItem
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads3.AnchorPosition
import app.ads3.LoadedBanner
import bannerad.BannerSlot
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

abstract class BannerAdUtils {

    companion object {
        @JvmStatic
        fun showBannerAd(slot: BannerSlot, result: LoadedBanner) {
            try {
                val adView: View = result.banner.getView()
                val containerView: ViewGroup = slot.container
                // Showing the same banner twice is a no-op, so the container is not rebuilt when
                // the ad view is already its child.
                if (containerView.indexOfChild(adView) != -1) {
                    Log.d("BannerAdAdapter", "bannerContentView has contains adView")
                    return
                }
                containerView.setBackgroundColor(slot.backgroundColor)
                // Placeholder keeps the container's height while the ad view is swapped in
                val emptyView = View(containerView.context)
                val heightOfLayout = containerView.height
                val anchorPosition = slot.position
                // Divider thickness in pixels; with NONCE it is 0, so no margin is reserved and no
                // divider strip is added.
                val divider1 =
                    if (anchorPosition != AnchorPosition.NONCE) containerView.context.resources.getDimensionPixelOffset(
                        R.dimen._1sdp
                    ) else 0
                containerView.removeAllViews()
                // The placeholder has width 0 and the container's current height.
                containerView.addView(emptyView, 0, heightOfLayout)
                val adViewParent = adView.parent as? ViewGroup
                // A view can have only one parent, so the ad view is detached from any earlier
                // container before it is added here.
                adViewParent?.removeView(adView)
                containerView.addView(
                    adView, FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // This cast needs a FrameLayout container; with any other type it throws, and the
                // catch below logs the error.
                val lp = adView.layoutParams as FrameLayout.LayoutParams
                // The top margin equals the divider thickness, so the ad sits below a top divider
                // strip of the same height.
                lp.setMargins(0, 0 + divider1, 0, 0)
                lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                adView.layoutParams = lp


                if (anchorPosition == AnchorPosition.TOP || anchorPosition == AnchorPosition.BOTH) {
                    val topDivider = View(containerView.context)
                    // The same fixed color is used for the top and bottom dividers.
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

                // The placeholder is removed only after the ad and dividers are in place.
                containerView.removeView(emptyView)

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Log.e("BannerAdAdapter", "Show banner error : $e")
            }
        }

        /**
         * Adds view as a full-width strip of height i, pinned to the bottom of group. FrameLayout,
         * RelativeLayout and ConstraintLayout each need their own params type. Any other group
         * type gets no params, so nothing is added and only a log line is written.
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
                    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        i
                    ).apply {
                        // Links the view's bottom side to the parent's bottom side
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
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

        /** Set by the Application; null drops the events. */
        @JvmField
        var analytics: FirebaseAnalytics? = null
        var enabled = false
        var retryLimit = 2

        @JvmStatic
        fun getPrefs(mContext: Context): SharedPreferences {
            // Mode 0 is Context.MODE_PRIVATE; every helper below reads or writes this one file.
            return mContext.getSharedPreferences("lansalor_counter_prefs", 0)
        }


        @JvmStatic
        fun getStringPref(context: Context?, s: String): String {
            // Returns "" when context is null, when the key is missing, or when reading throws,
            // for example when the key holds a non-string value.
            var result = ""
            context?.run {
                try {
                    val preferences = getPrefs(context)
                    try {
                        if (preferences.contains(s)) {
                            result = preferences.getString(s, "").toString()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } catch (ignored: Exception) {
                }
            }

            return result
        }


        /** The string under [s]; null when none is stored (where getStringPref gives ""). */
        @JvmStatic
        fun getString(mContext: Context, s: String): String? = getPrefs(mContext).getString(s, null)

        @JvmStatic
        fun getDouble(mContext: Context, s: String): Double {
            // The value is kept as the double's raw long bits, which round-trip exactly (1.5 is
            // read back as 1.5). A missing key gives the bits of 0.0, so it reads as 0.0.
            return java.lang.Double.longBitsToDouble(
                getPrefs(mContext).getLong(
                    s,
                    java.lang.Double.doubleToRawLongBits(0.0)
                )
            )
        }

        @JvmStatic
        fun getAlarmNotificationList(mContext: Context): List<AlarmItem> {
            val json = getPrefs(mContext).getString("AlarmNotification", null)
            // Once a list is stored, it is parsed from JSON and returned.
            if (json != null) {
                return Gson().fromJson(
                    json,
                    TypeToken.get(object : TypeToken<List<AlarmItem?>?>() {
                    }.type)
                ) as List<AlarmItem>
            }
            // On the first call there is nothing stored, so six default items are created, saved
            // as JSON and returned. Later calls then read the saved list.
            val list: MutableList<AlarmItem> = ArrayList()
            list.add(AlarmItem())
            list.add(AlarmItem())
            list.add(AlarmItem())
            list.add(AlarmItem())
            list.add(AlarmItem())
            list.add(AlarmItem())
            val string = Gson().toJson(list)
            val edit = getPrefs(mContext).edit()
            edit.putString("AlarmNotification", string)
            edit.apply()
            return list
        }

        fun putDoublePref(mContext: MainActivity, s: String, d: Double?) {
            val edit = getPrefs(mContext).edit()
            // A null d throws NullPointerException here before anything is written. The bits match
            // what getDouble decodes.
            edit.putLong(s, java.lang.Double.doubleToRawLongBits(d!!))
            edit.apply()
        }
    }
}
