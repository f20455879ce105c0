/*
 * Turns each AdResult handed to it into a log line on its NativeAdLoader that names only the
 * state's class, for example adNativeState(AdResultLoading). invoke makes a fresh instance per
 * value through create, which stores the value in L$0, then runs invokeSuspend at once. The body
 * never suspends, so invoke always returns Unit.
 */
package app.ads.nativead;

import app.ads.result.AdResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.PrayerAlarmUtils;

public final class AdStateLogger extends SuspendLambda implements Function2<AdResult, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final NativeAdLoader this$0;

    public AdStateLogger(NativeAdLoader nativeAdLoader, Continuation continuation) {
        super(2, continuation);
        this.this$0 = nativeAdLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        AdStateLogger logger = new AdStateLogger(this.this$0, continuation);
        logger.L$0 = obj;
        return logger;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(AdResult adResult, Continuation<? super Unit> continuation) {
        AdStateLogger logger = (AdStateLogger) create(adResult, continuation);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        // getSimpleName drops the package, so two states with the same class name in different
        // packages log alike.
        String format = "adNativeState(" + ((AdResult) this.L$0).getClass().getSimpleName() + ")";
        this.this$0.log(format);
        return Unit.INSTANCE;
    }
}
