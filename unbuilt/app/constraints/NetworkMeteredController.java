/*
 * Constraint controller for work that requires a metered network. It matches specs whose network
 * type is METERED and reads the tracker state as a NetworkState.
 */
package app.constraints;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Logger;
import androidx.work.NetworkType;

import app.core.ConstraintTracker;

import model.WorkSpec;

import tracking.NetworkState;

/**
 * A {@link ConstraintController} for the network metered status.
 * <p>
 */
public final class NetworkMeteredController extends ConstraintController {

    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    /**
     * Create a new instance.
     *
     * @param tracker The network constraints tracker.
     */
    public NetworkMeteredController(@NonNull ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isMet(Object state) {
        NetworkState networkState = (NetworkState) state;
        // Below API 26 the metered flag is not consulted and a log line is written on every call.
        // The result is true only when disconnected.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().a(TAG,  "Metered network constraint is not supported before API 26, "
                    + "only checking for connected state.", new Throwable[0]);
            return !networkState.connected;
        } else {
            // Example on API 26+: connected and metered gives false, while connected but
            // unmetered, or disconnected, gives true.
            if (networkState.connected && networkState.metered) {
                return false;
            }
            return true;
        }
    }
}
