/*
 * AsyncTask base whose onPostExecute casts the background result to String and passes it to
 * dismissProgress. When a Coordinator is attached in dialog, that clears its quaternary field and
 * calls runNextTask; otherwise it does nothing.
 */
package app.tasks;

import android.os.AsyncTask;

import host.GeocoderHost;

import app.core.Coordinator;

public abstract class BaseTask extends AsyncTask {
    public final GeocoderHost callback;
    public Coordinator dialog;

    @Override
    public void onPostExecute(Object result) {
        dismissProgress((String) result);
    }

    public BaseTask(GeocoderHost callback) {
        this.callback = callback;
    }

    public void dismissProgress(String error) {
        Coordinator coordinator = this.dialog;
        if (coordinator != null) {
            coordinator.quaternary = null;
            coordinator.runNextTask();
        }
    }
}
