/*
 * Holds the views of one level card as passed in: two constraint halves, a circular progress
 * indicator with its text, and the target labels. The root field is called rootView here rather
 * than root, and getRoot returns it.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * A level card (level_selection_layhout, levels_layout): the shown and the collapsed halves, the
 * progress ring and its text, the targets. The statistics cards know it as ItemBinding.
 */
public final class LevelItemBinding {
    public final CardView rootView;
    public final ConstraintLayout clMain;
    public final ConstraintLayout clUnselected;
    /**
     * The ring and textprogress are separate views. The caller must update both so that the number
     * shown matches the ring.
     */
    public final CircularProgressIndicator progreeBar;
    public final TextView textprogress;
    public final TextView tvDailyTarget;
    public final TextView tvDailyTargetUn;
    public final TextView tvTarget;
    public final TextView tvTargetUn;

    /**
     * The four TextViews after textprogress come in the order tvDailyTarget, tvDailyTargetUn,
     * tvTarget, tvTargetUn. They share a type, so a swap compiles and puts text in the wrong
     * label.
     */
    public LevelItemBinding(CardView rootView, ConstraintLayout clMain, ConstraintLayout clUnselected,
                            CircularProgressIndicator progreeBar, TextView textprogress, TextView tvDailyTarget,
                            TextView tvDailyTargetUn, TextView tvTarget, TextView tvTargetUn) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.clUnselected = clUnselected;
        this.progreeBar = progreeBar;
        this.textprogress = textprogress;
        this.tvDailyTarget = tvDailyTarget;
        this.tvDailyTargetUn = tvDailyTargetUn;
        this.tvTarget = tvTarget;
        this.tvTargetUn = tvTargetUn;
    }

    public CardView getRoot() {
        return rootView;
    }
}
