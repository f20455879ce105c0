/*
 * Chains animations: when the animation this listener is attached to ends, it starts the stored
 * AnimatorSet. The cancel, repeat and start callbacks only check that their argument is not null.
 */
package app.lansalor.ui2;

import android.animation.Animator;
import android.animation.AnimatorSet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Animator listener that starts the given animator set when an animation ends.
 */
public final class AnimatorChainListener implements Animator.AnimatorListener {

    public final AnimatorSet animatorSet;

    public AnimatorChainListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // checkNotNullParameter throws a NullPointerException naming "animation" if it is null.
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation
        // still starts the set.
        this.animatorSet.start();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
