/*
 * Handles clicks on the full-screen dashboard by changing views in the binding and fields on the
 * activity. The action code fixed at construction picks the branch. Codes 0 and 1 swap the two
 * info images and the background of the count text. Code 2 shows the progress bar and toggles the
 * top panel with a transition. Any other code hides both and removes every pending long-press
 * runnable from the activity's handler. Every branch ends by reporting the user action to
 * AdManager with the activity's ad helper.
 */
package app.lansalor.ui2;

import android.os.Handler;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity;

import ads.interstitial.AdManager;
import kotlin.Unit;
import app.ui.binding.DashboardBinding;

public final class ApplyClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the two-argument constructor fixes it at 2.
     */
    public final int action;
    public final DashboardBinding binding;
    public final FulScreenActivity activity;

    public ApplyClickListener(int action, FulScreenActivity fulScreenActivity, DashboardBinding dashboardBinding) {
        this.action = action;
        this.binding = dashboardBinding;
        this.activity = fulScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        FulScreenActivity fulScreenActivity = this.activity;
        DashboardBinding dashboardBinding = this.binding;
        switch (action) {
            case 0: {
                int initValue = FulScreenActivity.INIT_VALUE;
                ((ImageView) dashboardBinding.infoLayout2).setVisibility(8);
                ((ImageView) dashboardBinding.infoLayout3).setVisibility(0);
                // Code 0 shows infoLayout together with infoLayout3, and code 1 hides it together
                // with infoLayout3, so infoLayout always follows infoLayout3.
                dashboardBinding.infoLayout.setVisibility(0);
                // drawable resource id
                dashboardBinding.dailyTargetUn.setBackgroundResource(2131231247);
                AdManager.onUserAction(fulScreenActivity.getAdHelper(), fulScreenActivity);
                return;
            }
            case 1: {
                int initValue = FulScreenActivity.INIT_VALUE;
                ((ImageView) dashboardBinding.infoLayout3).setVisibility(8);
                ((ImageView) dashboardBinding.infoLayout2).setVisibility(0);
                dashboardBinding.infoLayout.setVisibility(8);
                // drawable resource id
                dashboardBinding.dailyTargetUn.setBackgroundResource(2131231246);
                AdManager.onUserAction(fulScreenActivity.getAdHelper(), fulScreenActivity);
                return;
            }
            case 2: {
                int initValue = FulScreenActivity.INIT_VALUE;
                // progressVisible mirrors the long progress bar: true here when it is shown, false
                // in the default branch when it is hidden.
                fulScreenActivity.progressVisible = true;
                dashboardBinding.progressBarLong.setVisibility(0);
                ConstraintLayout topLayout = dashboardBinding.topLayout;
                // Toggles between VISIBLE (0) and GONE (8): a visible panel is hidden, and a
                // hidden or INVISIBLE (4) one is shown.
                if (topLayout.getVisibility() == 0) {
                    topLayout.setVisibility(8);
                } else {
                    topLayout.setVisibility(0);
                }
                // Animates topLayout's pending changes over 500 ms with an AutoTransition, which
                // fades and moves the affected views.
                TransitionSet autoTransition = new AutoTransition();
                autoTransition.setDuration(500L);
                TransitionManager.beginDelayedTransition(topLayout, autoTransition);
                AdManager.onUserAction(fulScreenActivity.getAdHelper(), fulScreenActivity);
                return;
            }
            default: {
                int initValue = FulScreenActivity.INIT_VALUE;
                // Hides the bar and the panel unconditionally rather than toggling, so repeated
                // clicks leave both hidden.
                dashboardBinding.progressBarLong.setVisibility(8);
                fulScreenActivity.progressVisible = false;
                dashboardBinding.topLayout.setVisibility(8);
                // Stop any long-press repeat that is still running.
                Handler handler = fulScreenActivity.handler;
                // Each removal reads the field again and is skipped when it is null. The field
                // itself is left set here; only FullScreenTouchListener's release path sets it to
                // null.
                if (handler != null) {
                    handler.removeCallbacks(fulScreenActivity.starsSecondRunnable);
                }
                Handler handler2 = fulScreenActivity.handler;
                if (handler2 != null) {
                    handler2.removeCallbacks(fulScreenActivity.starsRunnable);
                }
                Handler handler3 = fulScreenActivity.handler;
                if (handler3 != null) {
                    handler3.removeCallbacks(fulScreenActivity.crownRunnable);
                }
                Handler handler4 = fulScreenActivity.handler;
                if (handler4 != null) {
                    handler4.removeCallbacks(fulScreenActivity.starsThirdRunnable);
                }
                AdManager.onUserAction(fulScreenActivity.getAdHelper(), fulScreenActivity);
                return;
            }
        }
    }

    /**
     * Builds the listener for code 2, the progress-bar and top-panel toggle.
     */
    public ApplyClickListener(FulScreenActivity fulScreenActivity, DashboardBinding dashboardBinding) {
        this.action = 2;
        this.activity = fulScreenActivity;
        this.binding = dashboardBinding;
    }
}
