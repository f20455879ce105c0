/*
 * Repeats one of the activity's four option methods every 100 ms while a hold is active. Action 0
 * calls onThirdOption, 1 onFourthOption, 2 onSecondOption, and any other value onFirstOption.
 * After each call the runnable reposts itself on the activity's handler. The chain ends when the
 * handler field is null, as FullScreenTouchListener sets it on release, or when its pending post
 * is removed.
 */
package app.lansalor.ui2;

import android.os.Handler;

import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity;

public final class RepeatingActionRunnable implements Runnable {
    public final int action;
    public final FulScreenActivity activity;

    public RepeatingActionRunnable(FulScreenActivity fulScreenActivity, int action) {
        this.action = action;
        this.activity = fulScreenActivity;
    }

    // Runs the action and reschedules itself every 100 ms while the handler is set.
    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        FulScreenActivity fulScreenActivity = this.activity;
        switch (action) {
            case 0: {
                int initValue = FulScreenActivity.INIT_VALUE;
                fulScreenActivity.onThirdOption();
                // The field is read again on every run, so a handler cleared between runs ends the
                // chain here without another post.
                Handler handler = fulScreenActivity.handler;
                if (handler != null) {
                    handler.postDelayed(this, 100L);
                    return;
                }
                return;
            }
            case 1: {
                int initValue = FulScreenActivity.INIT_VALUE;
                fulScreenActivity.onFourthOption();
                Handler handler = fulScreenActivity.handler;
                if (handler != null) {
                    handler.postDelayed(this, 100L);
                    return;
                }
                return;
            }
            case 2: {
                int initValue = FulScreenActivity.INIT_VALUE;
                fulScreenActivity.onSecondOption();
                Handler handler = fulScreenActivity.handler;
                if (handler != null) {
                    handler.postDelayed(this, 100L);
                    return;
                }
                return;
            }
            default: {
                int initValue = FulScreenActivity.INIT_VALUE;
                fulScreenActivity.onFirstOption();
                Handler handler = fulScreenActivity.handler;
                if (handler != null) {
                    handler.postDelayed(this, 100L);
                    return;
                }
                return;
            }
        }
    }
}
