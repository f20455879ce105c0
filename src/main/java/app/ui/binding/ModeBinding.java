/*
 * Pairs two views with a mode that decides how getRoot presents the first one: modes 0 and 1 cast
 * it to ConstraintLayout, and any other mode casts it to ImageView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ModeBinding {
    public final int mode;
    public final View first;
    public final View second;

    public ModeBinding(View first, View second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    public View getRoot() {
        int mode = this.mode;
        View first = this.first;
        // Both sides of each conditional cast the same view, so only the switch matters. A first
        // view of the wrong class throws ClassCastException, and second is not read here.
        switch (mode) {
            case 0 -> {
                ConstraintLayout constraint = mode != 0 ? (ConstraintLayout)first : (ConstraintLayout)first;
                return constraint;
            }
            case 1 -> {
                ConstraintLayout constraint = mode != 0 ? (ConstraintLayout)first : (ConstraintLayout)first;
                return constraint;
            }
            default -> {
                return (ImageView)first;
            }
        }
    }
}
