/*
 * Coroutine body that refreshes the level requirements screen by calling its updateProgress once;
 * it never suspends, so invoke runs it to completion and returns Unit.
 */
package app.profile;

import app.util.PrayerAlarmUtils;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.LevelRequirementsActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
public final class LevelRequirementsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LevelRequirementsActivity activity;

    public LevelRequirementsLoader(LevelRequirementsActivity levelRequirementsActivity, Continuation continuation) {
        super(2, continuation);
        // Arity 2 matches Function2; the continuation is completed when the body returns.
        this.activity = levelRequirementsActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh instance bound to the same activity.
        return new LevelRequirementsLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LevelRequirementsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit kotlinUnit = Unit.INSTANCE;
        PrayerAlarmUtils.throwOnFailure(obj);
        int i2 = LevelRequirementsActivity.INITIAL_INDEX;
        // Any exception from updateProgress propagates out of invokeSuspend to the coroutine.
        this.activity.updateProgress();
        return kotlinUnit;
    }
}
