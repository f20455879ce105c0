/*
 * Counts ON_RESUME events on a NativeAdLoader and, from the second resume on, asks it for a
 * ResumeAdRequest. It does so only when a request is possible, reload is allowed and an ad has
 * been requested before. Other events change nothing. invoke builds an instance per event via
 * create and runs the body at once.
 */
package app.ads.nativead;

import androidx.lifecycle.Lifecycle;

import app.ads.result.ResumeAdRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.PrayerAlarmUtils;

public final class ResumeRepeatCollector extends SuspendLambda implements Function2<Lifecycle.Event, Continuation<? super Unit>, Object> {
    public Object $this_collect$receiver;
    public final NativeAdLoader this$0;

    public ResumeRepeatCollector(NativeAdLoader nativeAdLoader, Continuation continuation) {
        super(2, continuation);
        this.this$0 = nativeAdLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ResumeRepeatCollector collector = new ResumeRepeatCollector(this.this$0, continuation);
        collector.$this_collect$receiver = obj;
        return collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Lifecycle.Event event, Continuation<? super Unit> continuation) {
        ResumeRepeatCollector collector = (ResumeRepeatCollector) create(event, continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        Lifecycle.Event event = (Lifecycle.Event) this.$this_collect$receiver;
        Lifecycle.Event onResume = Lifecycle.Event.ON_RESUME;
        NativeAdLoader nativeAdLoadera = this.this$0;
        if (event == onResume) {
            // The counter rises before the check below, so the first resume reads 1 and never
            // triggers a request, while the second reads 2 and can.
            nativeAdLoadera.resumeCount.incrementAndGet();
            nativeAdLoadera.log("Resume repeat " + nativeAdLoadera.resumeCount.get() + " times");
        }
        // All five conditions must hold. hasRequested is the flag RequestAdsCollector sets on a
        // request's first pass, so no resume request is made before a first request.
        if (event == onResume && nativeAdLoadera.resumeCount.get() > 1 && nativeAdLoadera.canRequestAd() && nativeAdLoadera.isReloadAllowed() && nativeAdLoadera.hasRequested.get()) {
            nativeAdLoadera.requestAd(ResumeAdRequest.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
