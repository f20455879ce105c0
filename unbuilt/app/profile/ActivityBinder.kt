// Lines of src/main/java/app/profile/ActivityBinder.kt that need classes not built yet; each block goes back where its comment says.

// Imports of the parked lines:
import app.ui.binding.AnalysisStreakBinding
import app.ui.binding.LottieLayoutBinding
import app.ui.binding.TabsLayoutBinding

// bind(), the variants before the else branch (need the achievements, streak and graph detail screens and their bindings):
            0 -> {
                val layoutInflater: LayoutInflater = this.activity.layoutInflater
                // With a null root and attachToRoot false, the layout root comes back unattached
                // and its own layout_* attributes are ignored. The caller must attach it, for
                // example as the content view.
                val view: View = layoutInflater.inflate(R.layout.activity_achievements_activty, null, false)
                // missingId is set just before each lookup, so when a lookup returns null the
                // exception names exactly that view. Keep each assignment paired with its lookup
                // when adding or reordering checks.
                var missingId = R.id.framBannerAb
                // The nullable cast covers only absence. A view that exists under this id with a
                // different type throws ClassCastException instead of the missing-view error.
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
                                // tvAchievement is checked only for presence and is never passed
                                // on. Variant 0 checks five views and passes all four others plus
                                // the root.
                                if ((ViewFinder.findView(R.id.tvAchievement, view) as TextView?) != null) {
                                    // The layout root must be a ConstraintLayout. Any other root
                                    // type fails this cast, and only after every child check has
                                    // passed.
                                    return LottieLayoutBinding(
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
                // This is reached only after a lookup has failed. getResourceName turns the
                // numeric id into a package:type/name string so the message can be read.
                val resourceName: String = view.resources.getResourceName(missingId)
                // A missing view means the layout and this code disagree, so the bind throws
                // rather than returning a partly filled binding.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            1 -> {
                val layoutInflater: LayoutInflater = this.activity.layoutInflater
                val view: View = layoutInflater.inflate(R.layout.activity_analysis_streak, null, false)
                var missingId = R.id.cvAnalysis
                // Variant 1 checks twelve views but keeps only three, the back image, animation
                // and detail recycler, plus the root.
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
                                    // This id comes from the sg.bigo.ads R class, not the app's R,
                                    // so this TextView in the layout must carry that library id.
                                    missingId = sg.bigo.ads.R.id.time
                                    if ((ViewFinder.findView(sg.bigo.ads.R.id.time, view) as TextView?) != null) {
                                        missingId = R.id.topRecycle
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
                                                                return AnalysisStreakBinding(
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
                val resourceName: String = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            2 -> {
                val layoutInflater: LayoutInflater = this.activity.layoutInflater
                val view: View = layoutInflater.inflate(R.layout.activity_graph_detail_new, null, false)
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
                                            missingId = R.id.tvDetails
                                            // tvDetails is required here but not stored. The
                                            // binding gets seven arguments, from the root through
                                            // datesText.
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
                val resourceName: String = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

