/*
 * Moves the activity's movableView to a stored position when posted as a Runnable. The coordinates
 * and a mode are fixed at construction, and run applies them in one step.
 */
package app.lansalor.ui2;

import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity;

public final class ViewPositionRunnable implements Runnable {
    public final int mode;
    public final FulScreenActivity activity;
    public final float x;
    public final float y;

    public ViewPositionRunnable(FulScreenActivity fulScreenActivity, float f, float f2, int mode) {
        this.mode = mode;
        this.activity = fulScreenActivity;
        this.x = f;
        this.y = f2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        float y = this.y;
        float x = this.x;
        FulScreenActivity activity = this.activity;
        // All three branches set X before Y from the same stored values, including default for any
        // mode other than 0 or 1. The mode therefore does not change the result.
        switch (this.mode) {
            case 0:
                activity.getBinding().movableView.setX(x);
                activity.getBinding().movableView.setY(y);
                return;
            case 1:
                activity.getBinding().movableView.setX(x);
                activity.getBinding().movableView.setY(y);
                return;
            default:
                activity.getBinding().movableView.setX(x);
                activity.getBinding().movableView.setY(y);
                return;
        }
    }
}
