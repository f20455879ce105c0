/*
 * Wraps Firebase Analytics for tap logging: getInstance lazily builds one helper from the context
 * and caches it in the static field, and logTap sends an event under the caller's name.
 */
package app.lansalor.support;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHelper {

    @Nullable
    public static AnalyticsHelper instance;

    public final FirebaseAnalytics analytics;

    public AnalyticsHelper(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @NonNull
    public static AnalyticsHelper getInstance(@NonNull Context context) {
        AnalyticsHelper current = instance;
        if (current == null) {
            current = new AnalyticsHelper(FirebaseAnalytics.getInstance(context));
            instance = current;
        }
        return current;
    }

    public void logTap(@NonNull String eventName) {
        Bundle params = new Bundle();
        // Every tap event carries the same fixed "value" of "Tapped"; only the event name differs
        // between taps.
        params.putString("value", "Tapped");
        analytics.logEvent(eventName, params);
    }
}
