// Lines of src/main/java/app/ui/levels/LevelAdapter.java that need classes not built yet (the achievement levels, type 0); each block goes back where its comment says.

// Imports of the parked lines:
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.content.SharedPreferences;
import android.widget.ImageView;
import app.lansalor.async.DispatchingFunction1;
import app.ui.binding.LevelItemBinding;
import com.applovin.exoplayer2.ui.k_2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AchievementsActivty;
import views.ViewFinder;
import model.LevelData;

// constructor, type 0 (needs AchievementsActivty):
    public LevelAdapter(AchievementsActivty context, ArrayList levels, DispatchingFunction1 onItemClick) {
        super();
        this.type = 0;
        this.context = context;
        this.items = levels;
        this.extra= onItemClick;
    }

// onBindViewHolder, case 0 (needs LevelData, LevelItemBinding, LevelViewHolder, LevelClickListener):
            case 0:
                 {
                    LevelViewHolder levelViewHolder = (LevelViewHolder) viewHolder;
                     {
                         LevelData levelData = (LevelData) list.get(i)    ;
                         Context context = this.context;
                        // Mode 0 is MODE_PRIVATE. Both preference reads in this bind use the same
                        // "lansalor_prefs" file.
                        SharedPreferences sP = context.getSharedPreferences("lansalor_prefs", 0);
                        LevelItemBinding appGuidLayout = levelViewHolder.binding;
                        StringBuilder sb = new StringBuilder("Level ");
                       int levelNumber = levelData.number;
                        sb.append(levelNumber);
                         String sbAmount = sb.toString();
                        appGuidLayout.tvTarget.setText(sbAmount);
                        appGuidLayout.tvTargetUn.setText(sbAmount);
                         int countbkposition =levelData.counts;
                         String intValue=formatCount(countbkposition)    ;
                        // Whenever formatCount's text is exactly "51M", both target labels show
                        // "50M" instead. All other text is shown unchanged, so the two labels
                        // always match.
                        if ("51M".equals(intValue)    ) {
                            intValue = "50M";
                        }
                        appGuidLayout.tvDailyTarget.setText(intValue);
                        String formatBL = formatCount(countbkposition);
                        if (!"51M".equals(formatBL    )   ) {
                            intValue = formatBL    ;
                        } else {
                             intValue = "50M";
                        }
                        appGuidLayout.tvDailyTargetUn.setText(intValue);
                        SharedPreferences sP2 = context.getSharedPreferences("lansalor_prefs", 0);
                        // combinedProgress defaults to 0 when never saved. The same value is used
                        // for the percentage text and the indicator's progress.
                        int blCT = sP2.getInt("combinedProgress", 0);
                        // Only the current level saves its number, counts and total time. This
                        // happens on every bind of that row, and apply() commits to memory at once
                        // but writes to disk asynchronously.
                        if (levelData.current  ) {
                            String sF =k_2.f(blCT, "%")    ;
                            appGuidLayout.textprogress.setText(sF);
                            CircularProgressIndicator circularProgressIndicator = appGuidLayout.progreeBar;
                            circularProgressIndicator.setProgress(blCT);
                            SharedPreferences.Editor edit = sP.edit();
                            edit.putInt("currentLevel", levelNumber);
                            edit.putInt("currentCounts", countbkposition);
                            edit.putLong("totaltime", levelData.totalTime);
                            edit.apply();
                            appGuidLayout.clMain.setVisibility(0);
                            appGuidLayout.clUnselected.setVisibility(8);
                        } else if (levelData.completed) {
                            appGuidLayout.clMain.setVisibility(0);
                            appGuidLayout.clUnselected.setVisibility(8);
                        } else {
                            appGuidLayout.clMain.setVisibility(8);
                            appGuidLayout.clUnselected.setVisibility(0);
                        }
                        // A new listener is created on each bind and holds this bind's index i.
                        levelViewHolder.itemView.setOnClickListener(new LevelClickListener(levelData,this,i,levelViewHolder));
                    }
                    return;
                }

// onCreateViewHolder, case 0 (needs LevelItemBinding, LevelViewHolder):
            case 0:
                {
                    LayoutInflater from = LayoutInflater.from(this.context);
                    View inflate = from.inflate(R.layout.level_selection_layhout, viewGroup, false);
                    // All 20 looked-up views must exist, although the binding keeps only the root
                    // and eight of them. i2 names the first view that is missing.
                    int i2 = R.id.clMain;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clMain, inflate);
                    if (constraintLayout != null) {
                        i2 = R.id.clTop;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clTop, inflate);
                        if (constraintLayout2 != null) {
                            i2 = R.id.clTopUnSelected;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clTopUnSelected, inflate);
                            if (constraintLayout3 != null) {
                                i2 = R.id.clUnselected;
                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clUnselected, inflate);
                                if (constraintLayout4 != null) {
                                    i2 = R.id.imgCrown;
                                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imgCrown, inflate);
                                    if (imageView != null) {
                                        i2 = R.id.imgCrownUn;
                                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.imgCrownUn, inflate);
                                        if (imageView2 != null) {
                                            i2 = R.id.imgStars;
                                            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.imgStars, inflate);
                                            if (imageView3 != null) {
                                                i2 = R.id.imgStarsSecond;
                                                ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(R.id.imgStarsSecond, inflate);
                                                if (imageView4 != null) {
                                                    i2 = R.id.imgStarsSecondUn;
                                                    ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(R.id.imgStarsSecondUn, inflate);
                                                    if (imageView5 != null) {
                                                        i2 = R.id.imgStarsThird;
                                                        ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(R.id.imgStarsThird, inflate);
                                                        if (imageView6 != null) {
                                                            i2 = R.id.imgStarsThirdUn;
                                                            ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(R.id.imgStarsThirdUn, inflate);
                                                            if (imageView7 != null) {
                                                                i2 = R.id.imgStarsUn;
                                                                ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(R.id.imgStarsUn, inflate);
                                                                if (imageView8 != null) {
                                                                    i2 = R.id.progreeBar;
                                                                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(R.id.progreeBar, inflate);
                                                                    if (circularProgressIndicator != null) {
                                                                        i2 = R.id.progreeBarUnSeelcted;
                                                                        CircularProgressIndicator circularProgressIndicator2 = (CircularProgressIndicator) ViewFinder.findChildViewById(R.id.progreeBarUnSeelcted, inflate);
                                                                        if (circularProgressIndicator2 != null) {
                                                                            i2 = R.id.textprogress;
                                                                            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.textprogress, inflate);
                                                                            if (textView != null) {
                                                                                i2 = R.id.textprogressUnSelected;
                                                                                TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.textprogressUnSelected, inflate);
                                                                                if (textView2 != null) {
                                                                                    i2 = R.id.tvDailyTarget;
                                                                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tvDailyTarget, inflate);
                                                                                    if (textView3 != null) {
                                                                                        i2 = R.id.tvDailyTargetUn;
                                                                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.tvDailyTargetUn, inflate);
                                                                                        if (textView4 != null) {
                                                                                            i2 = R.id.tvTarget;
                                                                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(R.id.tvTarget, inflate);
                                                                                            if (textView5 != null) {
                                                                                                i2 = R.id.tvTargetUn;
                                                                                                TextView textView6 = (TextView) ViewFinder.findChildViewById(R.id.tvTargetUn, inflate);
                                                                                                if (textView6 != null) {
                                                                                                    // The level layout's root must be a CardView, or
                                                                                                    // this cast throws.
                                                                                                    LevelItemBinding levelItemBinding = new LevelItemBinding( (CardView) inflate,  constraintLayout, constraintLayout4, circularProgressIndicator, textView, textView3, textView4, textView5, textView6);
                                                                                                    LevelViewHolder levelViewHolder = new LevelViewHolder(levelItemBinding);
                                                                                                    return levelViewHolder;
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
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                }

// formatCount, used by case 0 (needs the k_2 concatenation of type 0's files):
    /**
     * Integer division truncates: 999 gives "999", 1999 passes 1 with "K", and 51,999,999 passes
     * 51 with "M". Negative counts stay plain numbers.
     */
    public static String formatCount(int countbkposition) {
        String stringJoinToString=String.valueOf(countbkposition)    ;
        if (countbkposition >= 1000000) {
            stringJoinToString = k_2.f(countbkposition / 1000000, "M");
        } else if (countbkposition >= 1000) {
            stringJoinToString = k_2.f(countbkposition / 1000, "K");
        }
        return stringJoinToString;
    }
