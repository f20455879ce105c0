/*
 * Coroutine body that VisibilityCollector launches on the main dispatcher once the visibility flow
 * turns true. It calls onPageShown and then showContent on the fragment it was built with. create
 * gives each launch a fresh instance holding the same fragment.
 */
package app.onboarding3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.PrayerAlarmUtils;

public final class StartLoadingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseShimmerFragment fragment;

    public StartLoadingAction(BaseShimmerFragment baseShimmerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = baseShimmerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The fresh copy keeps the fragment reference and takes the new continuation.
        return new StartLoadingAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartLoadingAction action = (StartLoadingAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it runs to the end before invoke returns Unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed result goes to PrayerAlarmUtils.throwOnFailure before any fragment call.
        PrayerAlarmUtils.throwOnFailure(obj);
        BaseShimmerFragment baseShimmerFragment = this.fragment;
        // onPageShown runs before showContent, so the page's shown hook precedes its content.
        baseShimmerFragment.onPageShown();
        baseShimmerFragment.showContent();
        return Unit.INSTANCE;
    }
}
