/*
 * Resumption state for LocationListenerTask.emit, behaving like the collect continuation:
 * invokeSuspend keeps the result, flags label with its top bit and re-enters emit passing null and
 * itself.
 */
package app.firstopen.language;

import app.lansalor.async.LocationListenerTask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation for the collector's emit call */
public final class LanguageFlowContinuation extends ContinuationImpl {
    public final LocationListenerTask collector;
    public int label;
    public Object result;

    public LanguageFlowContinuation(LocationListenerTask collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
