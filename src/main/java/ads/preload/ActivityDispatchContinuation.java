/*
 * Holds the suspended state of Preloader.preloadFloorAd; on resume invokeSuspend stores the result
 * and re-enters that method with a null first argument and itself as the continuation.
 */
package ads.preload;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation state for Preloader.preloadFloorAd */
public final class ActivityDispatchContinuation extends ContinuationImpl {
    public int label;
    public final Preloader dispatcher;
    public Preloader caller;
    public Activity activity;
    public Object result;

    public ActivityDispatchContinuation(Preloader d, Continuation c) {
        super(c);
        dispatcher = d;
    }

    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit of label changes here; its lower bits stay as they were.
        label |= Integer.MIN_VALUE;
        return dispatcher.preloadFloorAd(null, this);
    }
}
