/*
 * Runnable with two modes that together move a worker into the foreground for a
 * WorkForegroundRunnable. Mode 0 links the shared result future to the worker's
 * getForegroundInfoAsync. A second instance, attached as a listener on that same future, reads the
 * ForegroundInfo, marks the worker to run in the foreground and schedules a NotificationRunnable
 * on the updater's task executor. Any failure completes the owning runnable's future.
 */
package app.work;

import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.Logger;

import futures.SettableFuture;
import notification.NotificationRunnable;
import shared.TaskExecutorImpl;

public final class ForegroundInfoRunnable implements Runnable {
    public final int mode;
    public final WorkForegroundRunnable foregroundRunnable;
    public final SettableFuture result;

    public ForegroundInfoRunnable(WorkForegroundRunnable workForegroundRunnable, SettableFuture settableFuture, int i) {
        this.mode = i;
        this.foregroundRunnable = workForegroundRunnable;
        this.result = settableFuture;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SettableFuture settableFuture = this.result;
        WorkForegroundRunnable workForegroundRunnable = this.foregroundRunnable;
        // Mode 0 requests the foreground info; any other mode applies it once it is available.
        switch (i) {
            case 0:
                settableFuture.setFuture(workForegroundRunnable.worker.getForegroundInfoAsync());
                return;
            default:
                try {
                    // On the listener path the result future has already completed, so get()
                    // returns at once; if that future failed or was cancelled, get() throws into
                    // the catch below.
                    ForegroundInfo foregroundInfo = (ForegroundInfo) settableFuture.get();
                    // A missing ForegroundInfo is treated as a failure and reported through the
                    // owning future rather than escaping run().
                    if (foregroundInfo == null) {
                        throw new IllegalStateException(String.format("Worker was marked important (%s) but did not provide ForegroundInfo", workForegroundRunnable.workSpec.id));
                    }
                    Logger.get().debug(WorkForegroundRunnable.TAG, String.format("Updating notification for %s", workForegroundRunnable.workSpec.id));
                    ListenableWorker listenableWorker = workForegroundRunnable.worker;
                    listenableWorker.setRunInForeground(true);
                    WorkForegroundUpdater workForegroundUpdater = (WorkForegroundUpdater) workForegroundRunnable.foregroundUpdater;
                    // getClass() only forces a null check on the updater; a null updater throws
                    // into the catch.
                    workForegroundUpdater.getClass();
                    SettableFuture settableFuture2 = new SettableFuture();
                    NotificationRunnable notificationRunnable = new NotificationRunnable(workForegroundUpdater, settableFuture2, listenableWorker.getId(), foregroundInfo, workForegroundRunnable.context, 1);
                    ((TaskExecutorImpl) workForegroundUpdater.taskExecutor).execute(notificationRunnable);
                    // The owning future is chained to settableFuture2, which was handed to the
                    // NotificationRunnable, so it settles when that future does.
                    workForegroundRunnable.future.setFuture(settableFuture2);
                    return;
                } catch (Throwable th) {
                    // Every failure, including the missing-info case above, completes the owning
                    // future exceptionally instead of propagating.
                    workForegroundRunnable.future.setException(th);
                    return;
                }
        }
    }
}
