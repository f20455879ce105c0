/*
 * Interface for turning a View into JSON, either into a new object or by filling one that is
 * passed in.
 */
package app.json3;

import android.view.View;

import org.json.JSONObject;

/**
 * Converts views to JSON.
 */
public interface ViewJsonExporter {
    JSONObject createJson(View view);

    void fillJson(View view, JSONObject json, JsonFillCallback callback, boolean flag, boolean includeBody);
}
