/*
 * Animation listener that acts only on repeats, stepping the CircleProgressBar's activeIndex by
 * one each time.
 */
package app.lansalor.support;

import android.view.animation.Animation;

import com.elrorex.tasbeehhcounter.common.utils.CircleProgressBar;

/** Advances the progress bar's active index on each repeat, wrapping back to 1 after 10. */
public final class ProgressRepeatListener implements Animation.AnimationListener {

    public final CircleProgressBar progressBar;

    public ProgressRepeatListener(CircleProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {
        progressBar.activeIndex++;
        // Example: at 10 the increment gives 11, which is reset to 1, so after wrapping the index
        // cycles through 1 to 10.
        if (progressBar.activeIndex > 10) {
            progressBar.activeIndex = 1;
        }
    }
}
