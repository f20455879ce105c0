/*
 * Stops one work spec through the Processor inside a single WorkDatabase transaction. It first
 * checks whether the processor's jobs map holds the id. It then either calls stopForegroundWork
 * or, on the normal path, resets untracked RUNNING work to ENQUEUED before calling stopWork.
 * Finally it logs the processor's answer.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import impl.Processor;
import impl.WorkRunner;
import model.WorkSpecDao;

public final class StopWorkRunnable implements Runnable {

    public static final String TAG = Logger.tagWithPrefix("StopWorkRunnable");

    public final boolean mStopInForeground;
    public final WorkRunner mWorkRunner;
    public final String mWorkSpecId;

    public StopWorkRunnable(WorkRunner workRunner, String workSpecId, boolean stopInForeground) {
        mWorkRunner = workRunner;
        mWorkSpecId = workSpecId;
        mStopInForeground = stopInForeground;
    }

    @Override
    public final void run() {
        WorkRunner runner = mWorkRunner;
        WorkDatabase workDatabase = runner.database;
        Processor processor = runner.processor;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();

        // If no exception escapes, the ENQUEUED write is marked successful and committed;
        // endTransaction in the finally block closes the transaction in every case.
        workDatabase.beginTransaction();
        try {
            boolean isEnqueued;
            String workSpecId = mWorkSpecId;
            // jobs is read under processor.lock, but the result is only a snapshot and may change
            // once the lock is released.
            synchronized (processor.lock) {
                isEnqueued = processor.jobs.containsKey(workSpecId);
            }
            boolean isStopped;
            if (mStopInForeground) {
                isStopped = mWorkRunner.processor.stopForegroundWork(mWorkSpecId);
            } else {
                // Running work that the processor does not track is put back in the queue.
                if (!isEnqueued && workSpecDao.getState(mWorkSpecId) == WorkInfo.State.RUNNING) {
                    workSpecDao.setState(WorkInfo.State.ENQUEUED, mWorkSpecId);
                }
                isStopped = mWorkRunner.processor.stopWork(mWorkSpecId);
            }
            Logger.get().debug(TAG, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", mWorkSpecId, Boolean.valueOf(isStopped)));
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
