/*
 * Recovery step for a failed flow, shaped like a Kotlin Flow catch handler: it marks the splash's
 * native ad as ready and restarts splash ad loading through SplashActivity2.startAdLoading.
 */
package app.splash;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import app.util.PrayerAlarmUtils;

public final class SplashFailureHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final SplashActivity2 splashActivity;

    public SplashFailureHandler(SplashActivity2 splashActivity2, Continuation continuation) {
        super(3, continuation);
        this.splashActivity = splashActivity2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // The collector and the throwable go unused; each failure runs a new handler bound to the
        // same activity.
        SplashFailureHandler splashFailureHandler = new SplashFailureHandler(this.splashActivity, continuation);
        Unit unit = Unit.INSTANCE;
        splashFailureHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        SplashActivity2 splashActivity2 = this.splashActivity;
        // The flag is set first, so it is already true when startAdLoading begins.
        splashActivity2.isNativeReady.set(true);
        splashActivity2.startAdLoading();
        return Unit.INSTANCE;
    }
}
