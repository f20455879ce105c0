/*
 * Coroutine body that loadPages(false) schedules with launchWhenStarted. It runs only showContent
 * on the fragment. In the page-selection path, PageChangeListener calls onPageShown itself right
 * after loadPages(false), so this action does not repeat it.
 */
package app.onboarding3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.PrayerAlarmUtils;

public final class StopLoadingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseShimmerFragment fragment;

    public StopLoadingAction(BaseShimmerFragment baseShimmerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = baseShimmerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance with the same fragment.
        return new StopLoadingAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StopLoadingAction action = (StopLoadingAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        // No suspension point exists, so the body finishes synchronously and Unit is returned.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        // showContent runs on whatever thread the started lifecycle scope uses.
        this.fragment.showContent();
        return Unit.INSTANCE;
    }
}
