/*
 * Holds the five views of the achievements screen, passed in ready-made by whoever inflated the
 * layout. The class only stores them and returns the root through getRoot.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/** activity_achievements_activty as ActivityBinder 0 binds it: the banner slot, back, premium and the level grid. */
public final class AchievementsBinding {
    public final ConstraintLayout root;
    public final FrameLayout containerView;
    public final ImageView backIcon;
    public final LottieAnimationView premiumIcon;
    /**
     * The binding attaches no adapter or layout manager, so the caller must set both before the
     * grid shows anything.
     */
    public final RecyclerView rvLevels;

    public AchievementsBinding(ConstraintLayout root, FrameLayout containerView, ImageView backIcon,
                               LottieAnimationView premiumIcon, RecyclerView rvLevels) {
        this.root = root;
        this.containerView = containerView;
        this.backIcon = backIcon;
        this.premiumIcon = premiumIcon;
        this.rvLevels = rvLevels;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
