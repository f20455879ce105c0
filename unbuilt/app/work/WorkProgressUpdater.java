/*
 * ProgressUpdater that stores a WorkDatabase and a TaskExecutor and declares a log tag, with no
 * methods of its own.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.ProgressUpdater;
import androidx.work.impl.WorkDatabase;

import taskexecutor.TaskExecutor;

public final class WorkProgressUpdater implements ProgressUpdater {

    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase database;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.database = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
