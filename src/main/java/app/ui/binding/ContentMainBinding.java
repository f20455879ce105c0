package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The content part of activity_main: the fragment host, the banner slot and the bottom menu.
 */
public final class ContentMainBinding {
    public final ConstraintLayout root;
    public final LinearLayout bottomMenu;
    public final FrameLayout containerFram;
    public final FrameLayout flBanner;

    public ContentMainBinding(ConstraintLayout root, LinearLayout bottomMenu, FrameLayout containerFram, FrameLayout flBanner) {
        this.root = root;
        this.bottomMenu = bottomMenu;
        this.containerFram = containerFram;
        this.flBanner = flBanner;
    }
}
