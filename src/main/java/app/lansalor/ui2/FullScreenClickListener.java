/*
 * Routes clicks on the full-screen counter's buttons to changes of the count and seek bar or to
 * the activity's methods, chosen by an action code. Codes 1 to 4 call the four option methods and
 * report to AdManager. Codes 5 and any value outside 0 to 9 step the count down, codes 7 and 8
 * step it up, and codes 6 and 9 open the reset dialog. Code 0 goes to a static handler. The count
 * lives in the activity's zikrCount field and is shown on dailyTargetUn and dailyTarget; code 5
 * also saves it through AppPrefs.
 */
package app.lansalor.ui2;

import android.view.View;

import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import ads.interstitial.AdManager;
import app.lansalor.support.AppPrefs;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class FullScreenClickListener implements View.OnClickListener {
    public final int action;
    public final FulScreenActivity activity;

    public FullScreenClickListener(FulScreenActivity fulScreenActivity, int action) {
        this.action = action;
        this.activity = fulScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        FulScreenActivity fulScreenActivity = this.activity;
        switch (action) {
            case 0:
                // Passes the activity to its static click handler. Unlike codes 1 to 4, this
                // branch reports nothing to AdManager itself.
                FulScreenActivity.handleClick(fulScreenActivity);
                return;
            case 1: {
                int initValue = FulScreenActivity.INIT_VALUE;
                fulScreenActivity.onFirstOption();
                AdManager.onUserAction(fulScreenActivity.getAdHelper(), fulScreenActivity);
                return;
            }
            case 2: {
                int initValue = FulScreenActivity.INIT_VALUE;
                fulScreenActivity.onSecondOption();
                AdManager.onUserAction(fulScreenActivity.getAdHelper(), fulScreenActivity);
                return;
            }
            case 3: {
                int initValue = FulScreenActivity.INIT_VALUE;
                fulScreenActivity.onThirdOption();
                AdManager.onUserAction(fulScreenActivity.getAdHelper(), fulScreenActivity);
                return;
            }
            case 4: {
                int initValue = FulScreenActivity.INIT_VALUE;
                fulScreenActivity.onFourthOption();
                AdManager.onUserAction(fulScreenActivity.getAdHelper(), fulScreenActivity);
                return;
            }
            case 5: {
                int initValue = FulScreenActivity.INIT_VALUE;
                int count = fulScreenActivity.zikrCount;
                // A count of zero or less leaves everything unchanged, so the count never goes
                // negative and nothing is saved.
                if (count <= 0) {
                    return;
                }
                // Step the counter and the seek bar back by one.
                fulScreenActivity.zikrCount = count - 1;
                fulScreenActivity.getBinding().dailyTargetUn.setText(String.valueOf(fulScreenActivity.zikrCount));
                fulScreenActivity.getBinding().dailyTarget.setText(String.valueOf(fulScreenActivity.zikrCount));
                CircularSeekBar circularSeekBar = (CircularSeekBar) fulScreenActivity.getBinding().seekBar;
                // Each decrement moves the bar back by progressStep. For example, progress 30 with
                // a step of 10 becomes 20.
                // At zero after a completed round, the bar steps back into the previous round.
                if (circularSeekBar.getProgress() <= 0 && fulScreenActivity.rounds > 0) {
                    fulScreenActivity.rounds = fulScreenActivity.rounds - 1;
                    circularSeekBar.setProgress(fulScreenActivity.maxProgress - fulScreenActivity.progressStep);
                } else {
                    circularSeekBar.setProgress(circularSeekBar.getProgress() - fulScreenActivity.progressStep);
                }
                CircularSeekBar circularSeekBar2 = (CircularSeekBar) fulScreenActivity.getBinding().seekBar;
                // When the progress has reached maxProgress, the bar wraps to 0 and rounds goes up
                // by one; reaching 100 rounds wraps rounds back to 0.
                if (circularSeekBar2.getProgress() >= fulScreenActivity.maxProgress) {
                    ((CircularSeekBar) fulScreenActivity.getBinding().seekBar).setProgress(0.0f);
                    int rounds = fulScreenActivity.rounds + 1;
                    fulScreenActivity.rounds = rounds;
                    if (rounds >= 100) {
                        fulScreenActivity.rounds = 0;
                        // Cancels any running job before launching a new SeekBarAnimationCoroutine
                        // on the main dispatcher, so roundsJob holds at most one live animation.
                        Job job = fulScreenActivity.roundsJob;
                        if (job != null) {
                            job.cancel((CancellationException) null);
                        }
                        fulScreenActivity.roundsJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new SeekBarAnimationCoroutine(fulScreenActivity).animate(continuation));
                    }
                }
                fulScreenActivity.getBinding().dailyTarget.setText(String.valueOf(fulScreenActivity.zikrCount));
                AppPrefs appPrefs = fulScreenActivity.appPrefs;
                // Saves the new count and the bar progress cast to int; for example, a progress of
                // 90.0 is saved as 90.
                appPrefs.setZikarCount(fulScreenActivity.zikrCount, fulScreenActivity);
                AppPrefs appPrefs2 = fulScreenActivity.appPrefs;
                appPrefs2.setCountLimit((int) ((CircularSeekBar) fulScreenActivity.getBinding().seekBar).getProgress(), fulScreenActivity);
                return;
            }
            case 6: {
                int initValue = FulScreenActivity.INIT_VALUE;
                // Opens the reset dialog without reporting to AdManager; code 9 does the same.
                fulScreenActivity.showResetDialog();
                return;
            }
            case 7: {
                int initValue = FulScreenActivity.INIT_VALUE;
                // Code 7 raises both zikrCount and todayCount, while code 8 raises only zikrCount,
                // so only this branch adds to the daily total.
                fulScreenActivity.zikrCount++;
                fulScreenActivity.todayCount++;
                fulScreenActivity.getBinding().dailyTargetUn.setText(String.valueOf(fulScreenActivity.zikrCount));
                fulScreenActivity.getBinding().dailyTarget.setText(String.valueOf(fulScreenActivity.zikrCount));
                fulScreenActivity.onCountIncreased();
                return;
            }
            case 8: {
                int initValue = FulScreenActivity.INIT_VALUE;
                fulScreenActivity.zikrCount++;
                fulScreenActivity.getBinding().dailyTarget.setText(String.valueOf(fulScreenActivity.zikrCount));
                // Code 8 updates only dailyTarget and calls updateProgress itself; code 7 updates
                // both texts and does not call it.
                fulScreenActivity.updateProgress();
                fulScreenActivity.onCountIncreased();
                return;
            }
            case 9: {
                int initValue = FulScreenActivity.INIT_VALUE;
                fulScreenActivity.showResetDialog();
                return;
            }
            default: {
                int initValue = FulScreenActivity.INIT_VALUE;
                // Any code outside 0 to 9 decrements the count and both texts only. It leaves the
                // seek bar, rounds and saved preferences untouched.
                int count = fulScreenActivity.zikrCount;
                if (count <= 0) {
                    return;
                }
                fulScreenActivity.zikrCount = count - 1;
                fulScreenActivity.getBinding().dailyTargetUn.setText(String.valueOf(fulScreenActivity.zikrCount));
                fulScreenActivity.getBinding().dailyTarget.setText(String.valueOf(fulScreenActivity.zikrCount));
                return;
            }
        }
    }
}
