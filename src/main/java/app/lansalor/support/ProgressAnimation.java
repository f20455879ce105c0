/*
 * Animation that applies no transform of its own; on each frame it invalidates the
 * CircleProgressBar so the bar redraws itself for as long as the animation runs.
 */
package app.lansalor.support;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.elrorex.tasbeehhcounter.common.utils.CircleProgressBar;

public final class ProgressAnimation extends Animation {

    public final CircleProgressBar progressBar;

    public ProgressAnimation(CircleProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        progressBar.invalidate();
    }
}
