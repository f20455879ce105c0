/*
 * Clears the host's last state by passing null to setLastState, then returns null, which reaches
 * dismissProgress.
 */
package app.tasks;

import host.GeocoderHost;

public final class FlushTask extends BaseTask {
    @Override
    public final Object doInBackground(Object[] paths) {
        this.callback.setLastState(null);
        return null;
    }

    public FlushTask(GeocoderHost callback) {
        super(callback);
    }
}
