/*
 * Fires when a WorkTimer timeout elapses for one work spec id. Under the timer's lock it removes
 * the runnable entry for that id, and if one was present it removes and notifies the matching
 * timeout listener.
 */
package app.work;

import androidx.work.Logger;

import timeout.WorkTimeoutListener;

public final class TimeoutRunnable implements Runnable {

    public final WorkTimer mWorkTimer;
    public final String mWorkSpecId;

    public TimeoutRunnable(WorkTimer workTimer, String str) {
        mWorkTimer = workTimer;
        mWorkSpecId = str;
    }

    @Override
    public final void run() {
        WorkTimer workTimer = mWorkTimer;
        synchronized (workTimer.lock) {
            // A null removal means the id was already cleared by stopTimer or by an earlier run,
            // so only the log line is written.
            if ((TimeoutRunnable)workTimer.runnables.remove(mWorkSpecId) != null) {
                DismissCallback dismissCallback = (DismissCallback)workTimer.timeoutListeners.remove(mWorkSpecId);
                if (dismissCallback != null) {
                    WorkTimeoutListener workTimeoutListener = (WorkTimeoutListener)dismissCallback;
                    Logger.get().debug(WorkTimeoutListener.TAG, String.format("Exceeded time limits on execution for %s", mWorkSpecId), new Throwable[0]);
                    // onTimeout runs while workTimer.lock is held, so it must not wait on another
                    // thread that needs that lock.
                    workTimeoutListener.onTimeout();
                }
            } else {
                Logger.get().debug("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", mWorkSpecId));
            }
        }
    }
}
