/*
 * Handles button clicks in a dialog shown over the full-screen counter. Codes 0 and 1 only dismiss
 * it. Any other code, including the 2 set by the two-argument constructor, first zeroes the
 * activity's count, rounds, timer and laps and shows zero on both count texts and the seek bar.
 * Each path reports the click to AdManager after dismissing.
 */
package app.lansalor.ui2;

import android.app.Dialog;
import android.view.View;

import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import ads.interstitial.AdManager;
import kotlin.Unit;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final FulScreenActivity activity;

    public DialogClickListener(Dialog dialog, FulScreenActivity fulScreenActivity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = fulScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        FulScreenActivity fulScreenActivity = this.activity;
        switch (action) {
            case 0: {
                int initValue = FulScreenActivity.INIT_VALUE;
                dialog.dismiss();
                AdManager.onUserAction(fulScreenActivity.getAdHelper(), fulScreenActivity);
                return;
            }
            case 1: {
                int initValue = FulScreenActivity.INIT_VALUE;
                dialog.dismiss();
                AdManager.onUserAction(fulScreenActivity.getAdHelper(), fulScreenActivity);
                return;
            }
            default: {
                int initValue = FulScreenActivity.INIT_VALUE;
                // Reset all counters and the seek bar.
                fulScreenActivity.zikrCount = 0;
                // todayCount is not among the fields reset, so the daily total survives a reset.
                fulScreenActivity.rounds = 0;
                fulScreenActivity.timerValue = 0L;
                fulScreenActivity.laps = 0;
                // Both texts show "0" because zikrCount was set to 0 just above.
                fulScreenActivity.getBinding().dailyTargetUn.setText(fulScreenActivity.zikrCount + "");
                fulScreenActivity.getBinding().dailyTarget.setText(fulScreenActivity.zikrCount + "");
                ((CircularSeekBar) fulScreenActivity.getBinding().seekBar).setProgress((float) fulScreenActivity.rounds);
                // The dialog is dismissed only after the activity's fields and views are updated.
                dialog.dismiss();
                AdManager.onUserAction(fulScreenActivity.getAdHelper(), fulScreenActivity);
                return;
            }
        }
    }

    /**
     * Used for the reset action: code 2 is not matched by a case, so it falls to the default
     * branch.
     */
    public DialogClickListener(FulScreenActivity fulScreenActivity, Dialog dialog) {
        this.action = 2;
        this.activity = fulScreenActivity;
        this.dialog = dialog;
    }
}
