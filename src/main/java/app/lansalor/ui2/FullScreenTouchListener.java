/*
 * Drives press-and-hold repetition for four buttons on the full-screen counter. On a press it
 * creates a Handler on the activity and posts one of four runnables after 500 ms. On release or
 * cancel it removes that runnable and clears the handler; while the handler is set, the runnable
 * keeps reposting itself. The activity's handler field doubles as the flag for an active hold,
 * shared with RepeatingActionRunnable and with ApplyClickListener's default branch. Each event
 * that passes the handler checks replays the activity's animation on the button's image.
 */
package app.lansalor.ui2;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity;

import app.ui.binding.DashboardBinding;

public final class FullScreenTouchListener implements View.OnTouchListener {
    /**
     * Picks the runnable and the image: 0 uses starsSecondRunnable, 1 starsThirdRunnable, 2
     * crownRunnable, and any other value starsRunnable.
     */
    public final int action;
    public final FulScreenActivity activity;
    public final DashboardBinding binding;

    public FullScreenTouchListener(int action, FulScreenActivity fulScreenActivity, DashboardBinding dashboardBinding) {
        this.action = action;
        this.activity = fulScreenActivity;
        this.binding = dashboardBinding;
    }

    // On press, starts the repeating action after a 500 ms hold; on release, stops it.
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = this.action;
        FulScreenActivity fulScreenActivity = this.activity;
        DashboardBinding dashboardBinding = this.binding;
        switch (action) {
            case 0: {
                Integer eventAction = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                // Action 0 is MotionEvent.ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL, which
                // ends a hold like a release. A null event or a move only replays the animation.
                if (eventAction != null && eventAction.intValue() == 0) {
                    // A press while any hold is active is consumed and ignored. Because all four
                    // buttons share one handler field, only one repeat runs at a time.
                    if (fulScreenActivity.handler != null) {
                        return true;
                    }
                    // new Handler() binds to the looper of the thread delivering the touch, so the
                    // posted runnables run on that same thread.
                    fulScreenActivity.handler = new Handler();
                    Handler handler = fulScreenActivity.handler;
                    if (handler != null) {
                        handler.postDelayed(fulScreenActivity.starsSecondRunnable, 500L);
                    }
                } else if (eventAction != null && (eventAction.intValue() == 1 || eventAction.intValue() == 3)) {
                    Handler handler = fulScreenActivity.handler;
                    // A release with no active hold is consumed and does nothing more, including
                    // no animation.
                    if (handler == null) {
                        return true;
                    }
                    // Removing the pending post stops the chain before its first run or between
                    // repeats. Clearing the field also stops RepeatingActionRunnable from
                    // reposting after a run already in progress.
                    handler.removeCallbacks(fulScreenActivity.starsSecondRunnable);
                    fulScreenActivity.handler = null;
                }
                View starsSecondImage = dashboardBinding.starsSecondImage;
                Animation animation = fulScreenActivity.animation;
                if (animation != null) {
                    starsSecondImage.startAnimation(animation);
                    // Returning false leaves the event unconsumed, so the view still handles it
                    // and can fire its click listener, for example on a tap released before 500
                    // ms.
                    return false;
                }
                // When animation is unset, this path ends by throwing instead of skipping the
                // animation (FulScreenActivity sets it in onCreate).
                throw new IllegalStateException("animation");
            }
            case 1: {
                Integer eventAction = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                if (eventAction != null && eventAction.intValue() == 0) {
                    if (fulScreenActivity.handler != null) {
                        return true;
                    }
                    fulScreenActivity.handler = new Handler();
                    Handler handler = fulScreenActivity.handler;
                    if (handler != null) {
                        // Same flow as code 0, posting starsThirdRunnable and animating
                        // starsThirdImage.
                        handler.postDelayed(fulScreenActivity.starsThirdRunnable, 500L);
                    }
                } else if (eventAction != null && (eventAction.intValue() == 1 || eventAction.intValue() == 3)) {
                    Handler handler = fulScreenActivity.handler;
                    if (handler == null) {
                        return true;
                    }
                    handler.removeCallbacks(fulScreenActivity.starsThirdRunnable);
                    fulScreenActivity.handler = null;
                }
                View starsThirdImage = dashboardBinding.starsThirdImage;
                Animation animation = fulScreenActivity.animation;
                if (animation != null) {
                    starsThirdImage.startAnimation(animation);
                    return false;
                }
                throw new IllegalStateException("animation");
            }
            case 2: {
                Integer eventAction = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                if (eventAction != null && eventAction.intValue() == 0) {
                    if (fulScreenActivity.handler != null) {
                        return true;
                    }
                    fulScreenActivity.handler = new Handler();
                    Handler handler = fulScreenActivity.handler;
                    if (handler != null) {
                        // Same flow as code 0, posting crownRunnable and animating crownImage.
                        handler.postDelayed(fulScreenActivity.crownRunnable, 500L);
                    }
                } else if (eventAction != null && (eventAction.intValue() == 1 || eventAction.intValue() == 3)) {
                    Handler handler = fulScreenActivity.handler;
                    if (handler == null) {
                        return true;
                    }
                    handler.removeCallbacks(fulScreenActivity.crownRunnable);
                    fulScreenActivity.handler = null;
                }
                View crownImage = dashboardBinding.crownImage;
                Animation animation = fulScreenActivity.animation;
                if (animation != null) {
                    crownImage.startAnimation(animation);
                    return false;
                }
                throw new IllegalStateException("animation");
            }
            default: {
                Integer eventAction = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                if (eventAction != null && eventAction.intValue() == 0) {
                    if (fulScreenActivity.handler != null) {
                        return true;
                    }
                    fulScreenActivity.handler = new Handler();
                    Handler handler = fulScreenActivity.handler;
                    if (handler != null) {
                        // Same flow as code 0, posting starsRunnable and animating starsImage.
                        handler.postDelayed(fulScreenActivity.starsRunnable, 500L);
                    }
                } else if (eventAction != null && (eventAction.intValue() == 1 || eventAction.intValue() == 3)) {
                    Handler handler = fulScreenActivity.handler;
                    if (handler == null) {
                        return true;
                    }
                    handler.removeCallbacks(fulScreenActivity.starsRunnable);
                    fulScreenActivity.handler = null;
                }
                View starsImage = dashboardBinding.starsImage;
                Animation animation = fulScreenActivity.animation;
                if (animation != null) {
                    starsImage.startAnimation(animation);
                    return false;
                }
                throw new IllegalStateException("animation");
            }
        }
    }
}
