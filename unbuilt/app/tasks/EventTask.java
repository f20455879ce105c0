/*
 * BaseTask plus an event's JSON payload, timestamp and target ids. The ids are copied into a new
 * HashSet, so later changes to the caller's set don't reach the task.
 */
package app.tasks;

import host.GeocoderHost;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class EventTask extends BaseTask {
    public final JSONObject payload;
    public final HashSet targetIds;
    public final long timestamp;

    public EventTask(GeocoderHost callback, HashSet ids, JSONObject payload, long timestamp) {
        super(callback);
        this.targetIds = new HashSet(ids);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
