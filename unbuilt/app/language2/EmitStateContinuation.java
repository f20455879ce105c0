/*
 * Continuation for a suspending emit on FlowEmitter. When resumed, it keeps the result, sets the
 * top bit of label and passes itself back into the collector's emit. emit continues from the state
 * held there.
 */
package app.language2;

import app.lansalor.async.FlowEmitter;

import continuation.Continuation;

import coroutineimpl.ContinuationImpl;

public final class EmitStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowEmitter collector;

    public EmitStateContinuation(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.collector = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
