/*
 * Holds a tabbed screen's views: the root ConstraintLayout, two frames, an icon, a Lottie
 * animation, the TabLayout and a title. The constructor sets them once, in argument order, and
 * getRoot returns the root for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public final class TabsLayoutBinding {
    public final ConstraintLayout root;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final ImageView iconImage;
    public final LottieAnimationView animation;
    public final TabLayout tabLayout;
    public final TextView titleText;

    /**
     * All fields are final, so the references are fixed for the life of this binding.
     */
    public TabsLayoutBinding(
            ConstraintLayout rootView,
            FrameLayout frameLeft,
            FrameLayout frameRight,
            ImageView image,
            LottieAnimationView lottie,
            TabLayout tabs,
            TextView title
    ) {
        this.root = rootView;
        this.firstFrame = frameLeft;
        this.secondFrame = frameRight;
        this.iconImage = image;
        this.animation = lottie;
        this.tabLayout = tabs;
        this.titleText = title;
    }

    public View getRoot() {
        return this.root;
    }
}
