/*
 * Holds the views of the level-requirements layout as public final fields under names of its own.
 * The constructor takes parameters named differently from the fields and stores each one purely by
 * position, with no checks. getRoot returns the top-level ConstraintLayout.
 */
package binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * activity_level_requirements as ComponentFactory kind 16 binds it, under the names
 * LevelRequirementsActivity reads: the counts, days and time bars with their texts, the three
 * circles, the overall ring and percent, the title, back and premium.
 */
public final class LevelRequirementsBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView premiumIcon;
    public final ImageView firstCircle;
    public final ImageView secondCircle;
    public final ImageView thirdCircle;
    public final ImageView backIcon;
    public final ProgressBar countsProgressBar;
    public final ProgressBar daysProgressBar;
    public final ProgressBar timeProgressBar;
    public final CircularProgressIndicator overallProgressBar;
    public final TextView countsText;
    public final TextView percentText;
    public final TextView levelTitle;
    public final TextView daysText;
    public final TextView timeText;

    /**
     * Order matters: the fifteen arguments map one to one onto the fields in declaration order, so
     * imgStarsOne ends up in firstCircle and tvTenk in levelTitle. The three ProgressBar and five
     * TextView parameters share types, so a swap compiles and shows data in the wrong bar or text.
     */
    public LevelRequirementsBinding(ConstraintLayout root, LottieAnimationView imgPrimiumLevel, ImageView imgStarsOne,
                                    ImageView imgStarsSecond, ImageView imgStarsThird, ImageView imgbackLevel,
                                    ProgressBar progressBArNumberofCounts, ProgressBar progressBarLogin,
                                    ProgressBar progressBarTime, CircularProgressIndicator progressOverAll,
                                    TextView tvCountsTarget, TextView tvProgressOverAll, TextView tvTenk,
                                    TextView tvTotalDays, TextView tvTotalTime) {
        // Each assignment renames: the parameter on the right is the view, and the field on the
        // left is the name that readers use.
        this.root = root;
        this.premiumIcon = imgPrimiumLevel;
        this.firstCircle = imgStarsOne;
        this.secondCircle = imgStarsSecond;
        this.thirdCircle = imgStarsThird;
        this.backIcon = imgbackLevel;
        this.countsProgressBar = progressBArNumberofCounts;
        this.daysProgressBar = progressBarLogin;
        this.timeProgressBar = progressBarTime;
        this.overallProgressBar = progressOverAll;
        this.countsText = tvCountsTarget;
        this.percentText = tvProgressOverAll;
        this.levelTitle = tvTenk;
        this.daysText = tvTotalDays;
        this.timeText = tvTotalTime;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
