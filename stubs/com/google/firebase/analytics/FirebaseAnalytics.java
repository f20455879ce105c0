/*
 * Stand-in for Firebase Analytics' FirebaseAnalytics (not the real SDK): an event is written to
 * the Android log (tag "FirebaseAnalytics") and kept nowhere else; nothing is sent.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder sb = new StringBuilder("Logging event: ").append(name).append(" {");
        if (params != null) {
            String sep = "";
            for (String key : params.keySet()) {
                sb.append(sep).append(key).append('=').append(params.get(key));
                sep = ", ";
            }
        }
        Log.i("FirebaseAnalytics", sb.append('}').toString());
    }
}
