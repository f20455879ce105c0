package app.onboarding3;

import continuation.Continuation;

import coroutineimpl.SuspendLambda;

import coroutines.CoroutineScope;

import functions.Function2;

import runtime.KotlinUnit;

import app.util.PrayerAlarmUtils;

/**
 * Coroutine body for the swipe path. It only calls showContent, because PageChangeListener calls
 * onPageShown right after loadPages(false).
 */
public final class StopLoadingAction extends SuspendLambda implements Function2 {
    public final BaseShimmerFragment fragment;

    public StopLoadingAction(BaseShimmerFragment baseShimmerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = baseShimmerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopLoadingAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StopLoadingAction action = (StopLoadingAction) create((CoroutineScope) obj, (Continuation) obj2);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        this.fragment.showContent();
        return KotlinUnit.INSTANCE;
    }
}
