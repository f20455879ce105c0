// Lines of src/main/java/app/profile/ActivityBinder.kt that need classes not built yet; each block goes back where its comment says.

// Imports of the parked lines:
import app.ui.binding.CustomizedThemeBinding

// bind(), the else branch (needs CustomizedThemeActivity, CustomizedThemeBinding), in place of the throwing else:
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
