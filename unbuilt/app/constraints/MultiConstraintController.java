/*
 * A single constraint controller whose behaviour depends on an int type. The constructor picks a
 * ConstraintTracker from the Coordinator singleton, matchesConstraint picks which WorkSpec
 * constraint to follow, and isMet maps the tracker state to a boolean. Types 2 and 3 read a
 * NetworkState; every other type treats the state as a Boolean and returns its negation.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import app.core.ConstraintTracker;
import app.core.Coordinator;

import model.WorkSpec;

import tracking.NetworkState;

import workconfig.WorkManagerConfig;

/**
 * Generalized constraints controller for factory construction of various types of constraints.
 * <p>
 */
public final class MultiConstraintController extends ConstraintController {

    /**
     * Chooses the constraint: 0 battery not low, 1 charging, 2 connected network, 3 unmetered
     * network, any other value storage not low.
     */
    public final int type;

    public MultiConstraintController(
            @NonNull Context context,
            @NonNull WorkManagerConfig configuration,
            int type
    ) {
        // The tracker is chosen in a static helper because nothing on the instance can be used
        // before super runs, and type is only assigned afterwards.
        super(selectTracker(context, configuration, type));
        this.type = type;
    }

    /**
     * Example: types 2 and 3 share the tertiary tracker, 1 uses secondary, 4 uses quaternary, and
     * 0 or any unlisted value uses primary.
     */
    private static ConstraintTracker selectTracker(
            Context context,
            WorkManagerConfig workmanagerConfig,
            int type
    ) {
        if (type == 1) {
            return Coordinator
                    .getInstance(context, workmanagerConfig)
                    .secondary;
        } else if (type == 2 || type == 3) {
            return Coordinator
                    .getInstance(context, workmanagerConfig)
                    .tertiary;
        } else if (type == 4) {
            return Coordinator
                    .getInstance(context, workmanagerConfig)
                    .quaternary;
        } else {
            return Coordinator
                    .getInstance(context, workmanagerConfig)
                    .primary;
        }
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        switch (type) {
            case 0:
                return workSpec.constraints.requiresBatteryNotLow;
            case 1:
                return workSpec.constraints.requiresCharging;
            case 2:
                return workSpec.constraints.requiredNetworkType
                        == NetworkType.CONNECTED;
            case 3:
                final NetworkType requiredNetworkType = workSpec.constraints.requiredNetworkType;
                // From API 30, TEMPORARILY_UNMETERED also matches; below 30 only UNMETERED does.
                if (requiredNetworkType == NetworkType.UNMETERED || Build.VERSION.SDK_INT >= 30 && requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED) {
                    return true;
                }
                return false;
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean isMet(Object state) {
        boolean met;
        switch (type) {
            case 0:
                // A null state would throw when it is unboxed in invert.
                met = invert((Boolean) state);
                break;
            case 1:
                met = invert((Boolean) state);
                break;
            case 2:
                met = checkNetworkState((NetworkState) state);
                break;
            case 3:
                met = checkNetworkState((NetworkState) state);
                break;
            default:
                met = invert((Boolean) state);
                break;
        }
        return met;
    }

    public final boolean invert(Boolean b) {
        boolean met;
        switch (type) {
            case 0:
                met = !b;
                break;
            case 1:
                met = !b;
                break;
            default:
                met = !b;
                break;
        }
        return met;
    }

    /**
     * Returns true when the network falls short. For type 2 on API 26+ that means not connected or
     * not validated, and below 26 only not connected. The default branch, reached only by type 3,
     * returns true when disconnected or metered. Example: connected, validated and metered gives
     * false for type 2 and true for type 3.
     */
    public final boolean checkNetworkState(NetworkState networkState) {
        switch (type) {
            case 2:
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!networkState.connected || !networkState.validated) {
                        return true;
                    }
                } else {
                    return !networkState.connected;
                }
                return false;
            default:
                if (!networkState.connected || networkState.metered) {
                    return true;
                }
                return false;
        }
    }
}
