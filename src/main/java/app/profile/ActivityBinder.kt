/*
 * Inflates one of four activity layouts, chosen by an integer variant, and wraps its views in a
 * matching binding object. The host activity supplies the LayoutInflater, and bind() inflates the
 * chosen layout without a parent. It then walks a fixed chain of required view IDs, looking each
 * one up with ViewFinder.findView. Each step stores its ID in missingId before the lookup, so the
 * first null result drops out to a NullPointerException naming that resource. Only when every ID
 * in the chain resolves is the binding built from the root and some of the views found. invoke()
 * lets the object act as a no-argument function that performs this bind.
 */
package app.profile

import views.ViewFinder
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
import app.ui.binding.AchievementsBinding
import app.ui.binding.LottieLayoutBinding
import app.ui.binding.TabsLayoutBinding
import app.ui.binding.CustomizedThemeBinding
import android.app.Activity as ActivityHost
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlin.jvm.internal.Lambda

/**
 * Extends the Kotlin Lambda base with arity zero to match its () -> Any type. Every call through
 * the function reference inflates a new hierarchy and builds a new binding, and nothing is cached
 * between calls.
 */
class ActivityBinder : Lambda<Any>, () -> Any {
    // Selects which layout gets inflated and bound
    @JvmField
    val variant: Int

    @JvmField
    val activity: ActivityHost

    /**
     * super(0) sets the Lambda arity to zero. The constructor only stores its two arguments and
     * inflates nothing.
     */
    constructor(activityHost: ActivityHost, variant: Int) : super(0) {
        this.variant = variant
        this.activity = activityHost
    }

    /**
     * Returns Any because the concrete binding type depends on variant, so callers must cast the
     * result to AchievementsBinding, LottieLayoutBinding, TabsLayoutBinding or
     * CustomizedThemeBinding to match. It either returns a binding or throws, and never returns
     * null.
     */
    fun bind(): Any {
        when (this.variant) {
            0 -> {
                val layoutInflater: LayoutInflater = this.activity.layoutInflater
                // Inflating with a null root and attachToRoot false gives a view with no parent,
                // so the caller must attach it, for example as the activity's content view.
                val view: View = layoutInflater.inflate(R.layout.activity_achievements_activty, null, false)
                // missingId is overwritten just before each lookup, so at any failure point it
                // holds the ID whose lookup came back null. It starts at the first ID in case that
                // very first lookup fails.
                var missingId = R.id.framBannerAb
                // The cast to a nullable FrameLayout lets null through but throws
                // ClassCastException if a view exists under this ID with a different class. Each
                // lookup therefore checks the view's type as well as its presence.
                val bannerFrame = ViewFinder.findView(R.id.framBannerAb, view) as FrameLayout?
                if (bannerFrame != null) {
                    missingId = R.id.imgBackAchvement
                    val backImage = ViewFinder.findView(R.id.imgBackAchvement, view) as ImageView?
                    if (backImage != null) {
                        missingId = R.id.imgPrimiumAchievement
                        val premiumAnimation =
                            ViewFinder.findView(R.id.imgPrimiumAchievement, view) as LottieAnimationView?
                        if (premiumAnimation != null) {
                            missingId = R.id.levelRecycle
                            val levelRecycler = ViewFinder.findView(R.id.levelRecycle, view) as RecyclerView?
                            if (levelRecycler != null) {
                                missingId = R.id.tvAchievement
                                // tvAchievement must exist for the bind to succeed, but it is only
                                // checked and is not passed into AchievementsBinding.
                                if ((ViewFinder.findView(R.id.tvAchievement, view) as TextView?) != null) {
                                    // Casting the root to ConstraintLayout throws
                                    // ClassCastException if the inflated layout has some other
                                    // root type. That error is separate from the missing-view path
                                    // below.
                                    return AchievementsBinding(
                                        view as ConstraintLayout,
                                        bannerFrame,
                                        backImage,
                                        premiumAnimation,
                                        levelRecycler
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached only after some lookup returned null. For example, if levelRecycle is
                // absent, missingId holds R.id.levelRecycle and the message ends with that
                // resource's full package:type/name string.
                val resourceName: String = view.resources.getResourceName(missingId)
                // Throwing here, instead of returning null, makes a layout that lacks a required
                // ID fail at bind time rather than later when one of its views is used.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            1 -> {
                val layoutInflater: LayoutInflater = this.activity.layoutInflater
                val view: View = layoutInflater.inflate(R.layout.activity_analysis_streak, null, false)
                // Twelve IDs are checked in order, from cvAnalysis through tvToolbar. Only
                // imgBackArrow, imgPremiumDetails and recycleDetail are kept for the binding, and
                // the other nine are presence and type checks only.
                var missingId = R.id.cvAnalysis
                if ((ViewFinder.findView(R.id.cvAnalysis, view) as CardView?) != null) {
                    missingId = R.id.imgBackArrow
                    val backImage = ViewFinder.findView(R.id.imgBackArrow, view) as ImageView?
                    if (backImage != null) {
                        missingId = R.id.imgPremiumDetails
                        val premiumAnimation =
                            ViewFinder.findView(R.id.imgPremiumDetails, view) as LottieAnimationView?
                        if (premiumAnimation != null) {
                            missingId = R.id.progressBar
                            if ((ViewFinder.findView(R.id.progressBar, view) as ProgressBar?) != null) {
                                missingId = R.id.recycleDetail
                                val detailRecycler = ViewFinder.findView(R.id.recycleDetail, view) as RecyclerView?
                                if (detailRecycler != null) {
                                    missingId = R.id.time
                                    if ((ViewFinder.findView(R.id.time, view) as TextView?) != null) {
                                        missingId = R.id.topRecycle
                                        // topRecycle is looked up as a CardView, so a view of
                                        // another class under that ID throws ClassCastException
                                        // rather than being reported as missing.
                                        if ((ViewFinder.findView(R.id.topRecycle, view) as CardView?) != null) {
                                            missingId = R.id.tvCount
                                            if ((ViewFinder.findView(R.id.tvCount, view) as TextView?) != null) {
                                                missingId = R.id.tvDayLabel
                                                if ((ViewFinder.findView(R.id.tvDayLabel, view) as TextView?) != null) {
                                                    missingId = R.id.tvDetails
                                                    if ((ViewFinder.findView(R.id.tvDetails, view) as TextView?) != null) {
                                                        missingId = R.id.tvSevenDays
                                                        if ((ViewFinder.findView(R.id.tvSevenDays, view) as TextView?) != null) {
                                                            missingId = R.id.tvToolbar
                                                            if ((ViewFinder.findView(R.id.tvToolbar, view) as TextView?) != null) {
                                                                // The order of the checks decides which ID gets
                                                                // reported. If both progressBar and tvCount are
                                                                // missing, the error names progressBar, because it
                                                                // is checked first and the chain stops there.
                                                                return LottieLayoutBinding(
                                                                    view as ConstraintLayout,
                                                                    backImage,
                                                                    premiumAnimation,
                                                                    detailRecycler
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
                // missingId here can be any of this branch's twelve IDs, whichever lookup first
                // returned null.
                val resourceName: String = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            2 -> {
                val layoutInflater: LayoutInflater = this.activity.layoutInflater
                val view: View = layoutInflater.inflate(R.layout.activity_graph_detail_new, null, false)
                // Eight IDs are required here. cardTab and tvDetails are only checked, while the
                // six views found between them go into TabsLayoutBinding in the same order they
                // were looked up.
                var missingId = R.id.cardTab
                if ((ViewFinder.findView(R.id.cardTab, view) as CardView?) != null) {
                    missingId = R.id.framBannerAdGrap
                    val bannerFrame = ViewFinder.findView(R.id.framBannerAdGrap, view) as FrameLayout?
                    if (bannerFrame != null) {
                        missingId = R.id.framlayoutFragments
                        val fragmentsFrame = ViewFinder.findView(R.id.framlayoutFragments, view) as FrameLayout?
                        if (fragmentsFrame != null) {
                            missingId = R.id.imgBackArrowGraph
                            val backImage = ViewFinder.findView(R.id.imgBackArrowGraph, view) as ImageView?
                            if (backImage != null) {
                                missingId = R.id.imgPrimiumGraph
                                val premiumAnimation =
                                    ViewFinder.findView(R.id.imgPrimiumGraph, view) as LottieAnimationView?
                                if (premiumAnimation != null) {
                                    missingId = R.id.tabLayout
                                    val tabLayout = ViewFinder.findView(R.id.tabLayout, view) as TabLayout?
                                    if (tabLayout != null) {
                                        missingId = R.id.tvDates
                                        val datesText = ViewFinder.findView(R.id.tvDates, view) as TextView?
                                        if (datesText != null) {
                                            // The analysis streak branch also checks tvDetails.
                                            // The two lookups are independent, and each runs
                                            // against its own freshly inflated layout.
                                            missingId = R.id.tvDetails
                                            if ((ViewFinder.findView(R.id.tvDetails, view) as TextView?) != null) {
                                                return TabsLayoutBinding(
                                                    view as ConstraintLayout,
                                                    bannerFrame,
                                                    fragmentsFrame,
                                                    backImage,
                                                    premiumAnimation,
                                                    tabLayout,
                                                    datesText
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any of the eight IDs can end up in missingId. For example, a missing tabLayout
                // stops the chain before tvDates and tvDetails are looked up at all.
                val resourceName: String = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                val layoutInflater: LayoutInflater = this.activity.layoutInflater
                val view: View = layoutInflater.inflate(R.layout.activity_customized_theme, null, false)
                // Any variant other than 0, 1 or 2 lands here. Nineteen IDs are checked in order,
                // from butnDone through txtCount, and nine of the views found are kept for the
                // binding.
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
                                                                    // relativeLaouty must be a ConstraintLayout, not
                                                                    // merely present. A view of another class under that
                                                                    // ID throws ClassCastException before the remaining
                                                                    // text checks run.
                                                                    if ((ViewFinder.findView(R.id.relativeLaouty, view) as ConstraintLayout?) != null) {
                                                                        missingId = R.id.tvPreview
                                                                        if ((ViewFinder.findView(R.id.tvPreview, view) as TextView?) != null) {
                                                                            missingId = R.id.tvPreview2
                                                                            if ((ViewFinder.findView(R.id.tvPreview2, view) as TextView?) != null) {
                                                                                missingId = R.id.tvPreview3
                                                                                if ((ViewFinder.findView(R.id.tvPreview3, view) as TextView?) != null) {
                                                                                    missingId = R.id.tv_toolbar
                                                                                    // tv_toolbar and the analysis branch's tvToolbar are
                                                                                    // separate resource IDs, and each branch checks only
                                                                                    // its own.
                                                                                    if ((ViewFinder.findView(R.id.tv_toolbar, view) as TextView?) != null) {
                                                                                        missingId = R.id.txtCount
                                                                                        if ((ViewFinder.findView(R.id.txtCount, view) as TextView?) != null) {
                                                                                            // The nine stored views are passed in the order they
                                                                                            // were looked up. The other ten IDs only gate
                                                                                            // success and are not kept.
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
                // missingId holds whichever of the nineteen IDs failed first, so a missing
                // butnDone is reported even if every later view is also absent.
                val resourceName: String = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * Every branch, else included, calls bind(), so this when adds no behavior of its own. The
     * layout choice happens inside bind from the same variant, and each call inflates a new
     * hierarchy.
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
