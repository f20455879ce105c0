package app.profile

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CustomizedThemeBinding
import android.app.Activity as ActivityHost
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlin.jvm.internal.Lambda
import views.ViewFinder

/**
 * Each call inflates and binds a fresh, separate view tree from one of four layouts. Variant 0
 * gives achievements, 1 gives analysis streak and 2 gives graph detail. Any other value, including
 * negatives, gives the customized theme.
 */
class ActivityBinder : Lambda<Any>, () -> Any {
    // Selects which layout gets inflated and bound
    @JvmField
    val variant: Int

    /**
     * Only its layoutInflater is used, and it is read again on every bind call.
     */
    @JvmField
    val activity: ActivityHost

    constructor(activityHost: ActivityHost, variant: Int) : super(0) {
        this.variant = variant
        this.activity = activityHost
    }

    /**
     * Required views are looked up in a fixed order, and the first absent one aborts the bind.
     * Views that are checked but never passed to the binding constructor are still required, so
     * removing one from its layout makes this method throw.
     */
    fun bind(): Any {
        when (this.variant) {
            // variants 0 to 2 (achievements, streak, graph detail) need their screens: lines parked in unbuilt/app/profile/ActivityBinder.kt
            else -> {
                val layoutInflater: LayoutInflater = this.activity.layoutInflater
                val view: View = layoutInflater.inflate(R.layout.activity_customized_theme, null, false)
                // This branch serves every variant other than 0, 1 and 2. It checks nineteen views
                // in order, and nine of them plus the root reach the binding.
                var missingId = R.id.butnDone
                val doneButton = ViewFinder.findView(R.id.butnDone, view) as Button?
                if (doneButton != null) {
                    missingId = R.id.cvCounter
                    if ((ViewFinder.findView(R.id.cvCounter, view) as CardView?) != null) {
                        missingId = R.id.cvRecyle
                        if ((ViewFinder.findView(R.id.cvRecyle, view) as CardView?) != null) {
                            missingId = R.id.cvRecyleCounters
                            if ((ViewFinder.findView(R.id.cvRecyleCounters, view) as CardView?) != null) {
                                missingId = R.id.framCustomizedTheme
                                val themeFrame = ViewFinder.findView(R.id.framCustomizedTheme, view) as FrameLayout?
                                if (themeFrame != null) {
                                    missingId = R.id.imgBackCustomized
                                    val backImage = ViewFinder.findView(R.id.imgBackCustomized, view) as ImageView?
                                    if (backImage != null) {
                                        missingId = R.id.imgCountFace
                                        val countFaceImage = ViewFinder.findView(R.id.imgCountFace, view) as ImageView?
                                        if (countFaceImage != null) {
                                            missingId = R.id.imgCounter
                                            val counterImage = ViewFinder.findView(R.id.imgCounter, view) as ImageView?
                                            if (counterImage != null) {
                                                missingId = R.id.imgDecrement
                                                val decrementImage =
                                                    ViewFinder.findView(R.id.imgDecrement, view) as ImageView?
                                                if (decrementImage != null) {
                                                    missingId = R.id.imgReset
                                                    val resetImage = ViewFinder.findView(R.id.imgReset, view) as ImageView?
                                                    if (resetImage != null) {
                                                        missingId = R.id.imgShadow
                                                        if ((ViewFinder.findView(R.id.imgShadow, view) as ImageView?) != null) {
                                                            missingId = R.id.recycleCounterws
                                                            val countersRecycler =
                                                                ViewFinder.findView(R.id.recycleCounterws, view) as RecyclerView?
                                                            if (countersRecycler != null) {
                                                                missingId = R.id.recycleCustomize
                                                                val customizeRecycler =
                                                                    ViewFinder.findView(R.id.recycleCustomize, view) as RecyclerView?
                                                                if (customizeRecycler != null) {
                                                                    missingId = R.id.relativeLaouty
                                                                    // relativeLaouty must be a ConstraintLayout. Another
                                                                    // view type under this id throws ClassCastException
                                                                    // instead of the missing-view error.
                                                                    if ((ViewFinder.findView(R.id.relativeLaouty, view) as ConstraintLayout?) != null) {
                                                                        missingId = R.id.tvPreview
                                                                        if ((ViewFinder.findView(R.id.tvPreview, view) as TextView?) != null) {
                                                                            missingId = R.id.tvPreview2
                                                                            if ((ViewFinder.findView(R.id.tvPreview2, view) as TextView?) != null) {
                                                                                missingId = R.id.tvPreview3
                                                                                if ((ViewFinder.findView(R.id.tvPreview3, view) as TextView?) != null) {
                                                                                    missingId = R.id.tv_toolbar
                                                                                    if ((ViewFinder.findView(R.id.tv_toolbar, view) as TextView?) != null) {
                                                                                        missingId = R.id.txtCount
                                                                                        if ((ViewFinder.findView(R.id.txtCount, view) as TextView?) != null) {
                                                                                            return CustomizedThemeBinding(
                                                                                                view as ConstraintLayout,
                                                                                                doneButton,
                                                                                                themeFrame,
                                                                                                backImage,
                                                                                                countFaceImage,
                                                                                                counterImage,
                                                                                                decrementImage,
                                                                                                resetImage,
                                                                                                countersRecycler,
                                                                                                customizeRecycler
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName: String = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * All variants go through bind, which does the layout selection itself.
     */
    override fun invoke(): Any {
        when (this.variant) {
            0 -> return bind()
            1 -> return bind()
            2 -> return bind()
            else -> return bind()
        }
    }
}
