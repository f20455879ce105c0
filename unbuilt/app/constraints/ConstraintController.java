package app.constraints;

import androidx.annotation.NonNull;
import androidx.work.Logger;

import java.util.ArrayList;
import java.util.Collection;

import app.core.ConstraintTracker;

import model.WorkSpec;

import tracking.ConstraintsCallback;
import tracking.NetworkConstraintTracker;

/**
 * A base constraints controller for a given {@link ConstraintTracker}.
 * <p>
 * This class fetches constraints from a {@link WorkSpec} and reports notifies to its
 * {@link ConstraintListener} when all of them match.
 */
public abstract class ConstraintController {

    /**
     * The tracker for information about the particular constraint.
     */
    public final ConstraintTracker tracker;

    /**
     * Ids of the specs from the last onConstraintsChanged call that use this constraint. The list
     * is rebuilt from scratch on every call.
     */
    public final ArrayList matchingIds = new ArrayList();

    public ConstraintListener callback;

    /**
     * Stays null until this controller first registers with the tracker.
     */
    public Object currentState;

    public ConstraintController(
            @NonNull ConstraintTracker tracker
    ) {
        this.tracker = tracker;
    }

    /**
     * Notifies the {@link ConstraintListener} of constraints changes
     *
     * @param workSpecs to check if they satisfy the constraints
     */
    public final void onConstraintsChanged(@NonNull Collection<WorkSpec> workSpecs) {
        matchingIds.clear();

        for (WorkSpec spec : workSpecs) {
            if (matchesConstraint(spec)) {
                matchingIds.add(spec.id);
            }
        }

        // With no matching specs, the controller detaches from its tracker. Otherwise it registers
        // under the tracker's lock.
        if (matchingIds.isEmpty()) {
            tracker.removeController(this);
        } else {
            ConstraintTracker constraintTracker = tracker;

            synchronized (constraintTracker.lock) {
                if (constraintTracker.controllers.add(this)) {
                    // Only the first registered controller seeds the tracker's initial state and
                    // starts tracking, so tracking starts once for all controllers.
                    if (constraintTracker.controllers.size() == 1) {
                        constraintTracker.state = constraintTracker.getInitialState();
                        Logger.get().a(
                                ConstraintTracker.TAG,
                                String.format(
                                        "%s: initial state = %s",
                                        constraintTracker.getClass().getSimpleName(),
                                        constraintTracker.state
                                )
                        );

                        constraintTracker.startTracking();
                    }
                    currentState = constraintTracker.state;
                    notifyCallback(callback, currentState);
                }
            }
        }

        // Runs even after the notify above, so a newly registered controller reports twice. An
        // already registered one reports once, with its previous state.
        notifyCallback(callback, currentState);

    }

    public final void notifyCallback(
            ConstraintListener listener,
            Object currentState
    ) {
        // Nothing is reported without matching ids or a listener.
        if (matchingIds.isEmpty() || listener == null) {
            return;
        }
        // A null state or an unsatisfied constraint reports every matching id as not met.
        // Otherwise, only ids whose constraints are all met are reported. The listener must be a
        // NetworkConstraintTracker or the cast throws.
        if (currentState == null || isMet(currentState)) {
            ArrayList ids = matchingIds;
            NetworkConstraintTracker constraintsTracker = (NetworkConstraintTracker) listener;
            synchronized (constraintsTracker.lock) {
                ConstraintsCallback constraintsCallback = constraintsTracker.callback;
                if (constraintsCallback != null) {
                    constraintsCallback.onAllConstraintsNotMet(ids);
                }
            }
        } else {
            ArrayList ids = matchingIds;
            NetworkConstraintTracker constraintsTracker = (NetworkConstraintTracker) listener;
            synchronized (constraintsTracker.lock) {
                ArrayList metIds = new ArrayList<>();
                for (String id : (ArrayList<String>) ids) {
                    if (constraintsTracker.areAllConstraintsMet(id)) {
                        Logger.get().a(NetworkConstraintTracker.TAG, String.format("Constraints met for %s", id));
                        metIds.add(id);
                    }
                }
                ConstraintsCallback constraintsCallback = constraintsTracker.callback;
                if (constraintsCallback != null) {
                    constraintsCallback.onAllConstraintsMet(metIds);
                }
            }
        }
    }

    /**
     * @param workSpec to evaluate
     * @return If the {@link ConstraintController} controls a given {@link WorkSpec}
     */
    public abstract boolean matchesConstraint(@NonNull WorkSpec workSpec);

    /**
     * @param state Current state from the {@link ConstraintTracker}
     * @return true if the {@link ConstraintTracker} state does not satisfy the constraint
     */
    public abstract boolean isMet(@NonNull Object state);
}
