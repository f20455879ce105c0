/*
 * ForegroundUpdater that only stores a ForegroundProcessor, a TaskExecutor and a WorkSpecDao.
 * ForegroundInfoRunnable reads its taskExecutor and passes the updater itself to a
 * NotificationRunnable.
 */
package app.work;

import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

import foreground.ForegroundProcessor;
import model.WorkSpecDao;
import taskexecutor.TaskExecutor;

public final class WorkForegroundUpdater implements ForegroundUpdater {

    public final ForegroundProcessor notificationManager;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, TaskExecutor taskExecutor) {
        this.notificationManager = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        // Only the DAO is kept, fetched once from the database at construction.
        this.workSpecDao = workDatabase.workSpecDao();
    }
}
