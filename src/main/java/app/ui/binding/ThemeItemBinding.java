/*
 * Holds the views of one shape look of the theme screen, stored in order by the constructor as
 * public final fields. It has no getRoot, so the item's top view is read from the root field;
 * clLansalor is a second ConstraintLayout field, distinct from root.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * lansalor_theme_layout, one shape look of the theme screen.
 */
public final class ThemeItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clLansalor;
    public final ImageView imgBackGround;
    public final ImageView imgCounter;
    public final ImageView imgCheck;
    public final ImageView imgDecrement;
    public final ImageView imgReset;

    public ThemeItemBinding(ConstraintLayout root, ConstraintLayout clLansalor, ImageView imgBackGround, ImageView imgCounter, ImageView imgCheck, ImageView imgDecrement, ImageView imgReset) {
        this.root = root;
        this.clLansalor = clLansalor;
        this.imgBackGround = imgBackGround;
        this.imgCounter = imgCounter;
        this.imgCheck = imgCheck;
        this.imgDecrement = imgDecrement;
        this.imgReset = imgReset;
    }
}
