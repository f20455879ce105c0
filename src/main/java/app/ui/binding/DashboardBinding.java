/*
 * Groups the views of a level-progress dashboard so callers can address them by field: star and
 * crown images in selected and unselected states, three stacked layouts, progress and target
 * texts, and a seek bar. Two constructors fill the shared fields from different argument lists,
 * and getRoot returns the root ConstraintLayout in both cases. progressFrame and extraView are
 * filled only by the second constructor. The info, progressBarLong and movable fields are set by
 * neither constructor, so they stay null until assigned from outside and readers must check them
 * before use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public final class DashboardBinding {
    public final ConstraintLayout root;
    public final ImageView starsImage;
    public final ImageView starsSecondImage;
    public final ImageView starsThirdImage;
    public final ImageView crownImage;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout midLayout;
    public final ConstraintLayout bottomLayout;
    public final View progressView;
    /**
     * Not final. Set only by the second constructor and null after the first.
     */
    public FrameLayout progressFrame;
    public final ImageView crownUnImage;
    public final ImageView starsSecondUnImage;
    public final ImageView starsThirdUnImage;
    public final ImageView starsUnImage;
    public final ImageView crownIcon;
    public final View starsSecondCard;
    public final View starsThirdCard;
    public final View starsCard;
    public final TextView textProgress;
    public final View showMoreIcon;
    public final View showMoreIconUn;
    public final View seekBar;
    public final ConstraintLayout layoutTop;
    public final TextView dailyTarget;
    public final TextView dailyTargetUn;
    public final View progressBarView;
    /**
     * Like progressFrame, filled only by the second constructor.
     */
    public View extraView;
    /** The full-screen counter's dark backdrop, its dark and light buttons, the panel's bar and
     *  the small counter that can be dragged: set by FulScreenActivity. */
    public View infoLayout;
    public View infoLayout2;
    public View infoLayout3;
    public View progressBarLong;
    public View movableView;

    /**
     * Maps its arguments onto fields by position rather than by the field names. The two CardViews
     * become showMoreIcon and showMoreIconUn, and the last two image arguments become starsUnImage
     * and crownIcon. The final three TextViews become progressView, progressBarView and seekBar.
     * progressFrame, extraView and the info fields are left null.
     */
    public DashboardBinding(
            ConstraintLayout rootView,
            ConstraintLayout topLayout,
            ConstraintLayout midLayout,
            ConstraintLayout bottomLayout,
            ConstraintLayout layoutTop,
            ConstraintLayout starsSecondCard,
            ConstraintLayout starsThirdCard,
            ConstraintLayout starsCard,
            CardView card,
            CardView frame,
            ImageView iconMain,
            ImageView iconSecond,
            ImageView iconThird,
            ImageView crownIcon,
            ImageView crownUnIcon,
            ImageView secondUnIcon,
            ImageView thirdUnIcon,
            ImageView cardSub,
            ImageView cardSecondSub,
            TextView textMain,
            TextView textSub,
            TextView textSecondSub,
            TextView iconSub,
            TextView seekMain,
            TextView seekSecond
    ) {
        this.root = rootView;
        this.topLayout = topLayout;
        this.midLayout = midLayout;
        this.bottomLayout = bottomLayout;
        this.layoutTop = layoutTop;
        this.starsSecondCard = starsSecondCard;
        this.starsThirdCard = starsThirdCard;
        this.starsCard = starsCard;
        // The View-typed fields accept any view, so this constructor can store cards and text
        // views where the other constructor stores images and a CircularSeekBar.
        this.showMoreIcon = card;
        this.showMoreIconUn = frame;
        this.starsImage = iconMain;
        this.starsSecondImage = iconSecond;
        this.starsThirdImage = iconThird;
        this.crownImage = crownIcon;
        this.crownUnImage = crownUnIcon;
        this.starsSecondUnImage = secondUnIcon;
        this.starsThirdUnImage = thirdUnIcon;
        this.starsUnImage = cardSub;
        this.crownIcon = cardSecondSub;
        this.textProgress = textMain;
        this.dailyTarget = textSub;
        this.dailyTargetUn = textSecondSub;
        this.progressView = iconSub;
        this.progressBarView = seekMain;
        this.seekBar = seekSecond;
    }

    /**
     * Both constructors assign root, so this returns whatever root view was passed in.
     */
    public View getRoot() {
        return this.root;
    }

    /**
     * Parameters match the fields one to one in order. starsSecondCard, starsThirdCard and
     * starsCard arrive as ImageViews here but as ConstraintLayouts in the first constructor, which
     * their View field type allows.
     */
    public DashboardBinding(
            ConstraintLayout rootView,
            ImageView starsImage,
            ImageView starsSecondImage,
            ImageView starsThirdImage,
            ImageView crownImage,
            ConstraintLayout topLayout,
            ConstraintLayout midLayout,
            ConstraintLayout bottomLayout,
            View progressView,
            FrameLayout progressFrame,
            ImageView crownUnImage,
            ImageView starsSecondUnImage,
            ImageView starsThirdUnImage,
            ImageView starsUnImage,
            ImageView crownIcon,
            ImageView starsSecondCard,
            ImageView starsThirdCard,
            ImageView starsCard,
            TextView textProgress,
            ImageView showMoreIcon,
            ImageView showMoreIconUn,
            CircularSeekBar seekBar,
            ConstraintLayout layoutTop,
            TextView dailyTarget,
            TextView dailyTargetUn,
            View progressBarView,
            View extraView
    ) {
        this.root = rootView;
        this.starsImage = starsImage;
        this.starsSecondImage = starsSecondImage;
        this.starsThirdImage = starsThirdImage;
        this.crownImage = crownImage;
        this.topLayout = topLayout;
        this.midLayout = midLayout;
        this.bottomLayout = bottomLayout;
        this.progressView = progressView;
        this.progressFrame = progressFrame;
        this.crownUnImage = crownUnImage;
        this.starsSecondUnImage = starsSecondUnImage;
        this.starsThirdUnImage = starsThirdUnImage;
        this.starsUnImage = starsUnImage;
        this.crownIcon = crownIcon;
        this.starsSecondCard = starsSecondCard;
        this.starsThirdCard = starsThirdCard;
        this.starsCard = starsCard;
        this.textProgress = textProgress;
        this.showMoreIcon = showMoreIcon;
        this.showMoreIconUn = showMoreIconUn;
        // Stored as a plain View, so callers must cast it back to CircularSeekBar to use seek-bar
        // methods. After the first constructor it holds a TextView, and that cast would fail.
        this.seekBar = seekBar;
        this.layoutTop = layoutTop;
        this.dailyTarget = dailyTarget;
        this.dailyTargetUn = dailyTargetUn;
        this.progressBarView = progressBarView;
        this.extraView = extraView;
    }
}
