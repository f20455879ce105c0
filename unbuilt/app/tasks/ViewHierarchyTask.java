/*
 * Turns a JSON payload into text in the background, then hands that text to the native views whose
 * ids are in targetIds. Mode 0 always serializes the payload. Any other mode returns null when
 * HistoryChecker.matches pairs the payload with the host's last state; otherwise it records the
 * payload as that state and serializes it. BaseTask.onPostExecute passes the result to
 * dismissProgress, which updates the matching views and then lets the Coordinator run its next
 * task.
 */
package app.tasks;

import android.text.TextUtils;

import host.GeocoderHost;

import history.HistoryChecker;

import java.util.Collections;
import java.util.HashSet;

import nodes.ViewNode;

import org.json.JSONObject;

import registry.NativeRegistry;
import registry.ViewHierarchyManager;

import viewstate.ViewState;

public final class ViewHierarchyTask extends EventTask {
    public final int mode;

    public ViewHierarchyTask(GeocoderHost callback, HashSet ids, JSONObject payload, long timestamp, int type) {
        super(callback, ids, payload, timestamp);
        this.mode = type;
    }

    @Override
    public final void dismissProgress(String error) {
        HashSet targetIds;
        ViewHierarchyManager manager = ViewHierarchyManager.INSTANCE;
        targetIds = this.targetIds;
        long timestamp = this.timestamp;
        switch (this.mode) {
            case 0: {
                NativeRegistry registry = NativeRegistry.instance;
                if (registry != null) {
                    // Walks a read-only view of the registry's nodes. With no registry instance,
                    // no view is updated, but the Coordinator step still runs.
                    for (ViewNode node : Collections.unmodifiableCollection(registry.nodes)) {
                        if (targetIds.contains(node.id)) {
                            ViewState state = node.state;
                            // Skips views already at status 3 or whose state timestamp is later
                            // than this task's; an equal timestamp still counts. Setting status 3
                            // before the call stops a later push to the same view in this mode.
                            if (timestamp >= state.timestamp && state.status != 3) {
                                state.status = 3;
                                manager.callMethod(state.getTarget(), "setNativeViewHierarchy", error, state.params);
                            }
                        }
                    }
                }
                super.dismissProgress(error);
                break;
            }
            default:
                // A null or empty result, such as the one returned for a payload that matched the
                // last state, updates no view.
                if (!TextUtils.isEmpty(error)) {
                    NativeRegistry registry = NativeRegistry.instance;
                    if (registry != null) {
                        for (ViewNode node : Collections.unmodifiableCollection(registry.nodes)) {
                            if (targetIds.contains(node.id)) {
                                ViewState state = node.state;
                                // Status is not checked here, so a matching view is pushed every
                                // time and marked 2.
                                if (timestamp >= state.timestamp) {
                                    state.status = 2;
                                    manager.callMethod(state.getTarget(), "setNativeViewHierarchy", error, state.params);
                                }
                            }
                        }
                    }
                }
                super.dismissProgress(error);
                break;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Both branches defer to BaseTask, which routes the result to dismissProgress above.
        switch (this.mode) {
            case 0:
                super.onPostExecute(result);
                break;
            default:
                super.onPostExecute(result);
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] paths) {
        GeocoderHost geocoderHost = this.callback;
        JSONObject jsonObject = this.payload;
        String str;
        switch (this.mode) {
            case 0:
                str = jsonObject.toString();
                break;
            default:
                if (HistoryChecker.matches(jsonObject, geocoderHost.getLastState())) {
                    str = null;
                } else {
                    // Recording the payload lets a later payload that HistoryChecker.matches
                    // against it be skipped.
                    geocoderHost.setLastState(jsonObject);
                    str = jsonObject.toString();
                }
                break;
        }
        return str;
    }
}
