/*
 * Decides whether a worker must be moved to the foreground before it runs, and exposes the outcome
 * through future. Expedited work outside power-save mode goes through a pair of
 * ForegroundInfoRunnable instances on the task executor: mode 0 asks the worker for its
 * ForegroundInfo and mode 1 applies it. All other work completes future with null straight away.
 */
package app.work;

import android.content.Context;

import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;
import androidx.work.Logger;

import java.util.concurrent.Executor;

import futures.SettableFuture;
import model.WorkSpec;
import power.PowerUtils;
import shared.TaskExecutorImpl;
import taskexecutor.TaskExecutor;

public final class WorkForegroundRunnable implements Runnable {

    public static final String TAG = Logger.tagWithPrefix("WorkForegroundRunnable");
    public final Context context;
    /**
     * Completed either here or by ForegroundInfoRunnable, with null, with the notification future,
     * or with an exception.
     */
    public final SettableFuture future = new SettableFuture();
    public final ForegroundUpdater foregroundUpdater;
    public final TaskExecutor taskExecutor;
    public final WorkSpec workSpec;
    public final ListenableWorker worker;

    public WorkForegroundRunnable(Context context, WorkSpec workSpec, ListenableWorker listenableWorker, WorkForegroundUpdater workForegroundUpdater, TaskExecutor taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = listenableWorker;
        this.foregroundUpdater = workForegroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        if (workSpec.expedited && !PowerUtils.isPowerSaveMode()) {
            SettableFuture settableFuture = new SettableFuture();
            ((Executor) ((TaskExecutorImpl) taskExecutor).executor).execute(new ForegroundInfoRunnable(this, settableFuture, 0));
            settableFuture.addListener(new ForegroundInfoRunnable(this, settableFuture, 1), (Executor) ((TaskExecutorImpl) taskExecutor).executor);
        } else {
            // With no foreground step needed, waiters are released immediately with a null value.
            future.set(null);
        }
    }
}
