/*
 * Holds a root ConstraintLayout together with its image, Lottie animation view and RecyclerView so
 * callers reach them directly. getRoot hands back the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLayoutBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animation;
    public final ImageView image;
    public final RecyclerView recycler;

    /**
     * The image argument comes before the animation, unlike the field order. Each is stored as
     * given.
     */
    public LottieLayoutBinding(
            ConstraintLayout root,
            ImageView image,
            LottieAnimationView animation,
            RecyclerView recycler
    ) {
        this.root = root;
        this.animation = animation;
        this.image = image;
        this.recycler = recycler;
    }

    public View getRoot() {
        return this.root;
    }
}
