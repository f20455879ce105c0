/*
 * Holds the suspended state of Preloader.preloadAd: invokeSuspend stores the result and calls
 * preloadAd again with null for each other argument and this object as the continuation.
 */
package ads.preload;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation state for Preloader.preloadAd */
public final class ActivityCallContinuation extends ContinuationImpl {
    public int label;
    public final Preloader dispatcher;
    public Activity activity;
    public Preloader caller;
    public String name;
    public Object result;

    public ActivityCallContinuation(Preloader d, Continuation c) {
        super(c);
        dispatcher = d;
    }

    public Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the top bit, keeping the lower bits of label as
        // they were.
        label |= Integer.MIN_VALUE;
        return dispatcher.preloadAd(null, null, null, this);
    }
}
