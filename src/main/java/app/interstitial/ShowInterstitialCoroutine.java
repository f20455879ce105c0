/*
 * Packs the arguments of InterstitialShower.show into a suspend lambda so the show can be started
 * from coroutine code. The body does not suspend. It calls show, which either launches a separate
 * coroutine in the activity's lifecycle scope or calls onNextAction directly, and then returns
 * Unit.
 */
package app.interstitial;

import androidx.activity.ComponentActivity;

import ads.model.AdLoadResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.util.PrayerAlarmUtils;

public final class ShowInterstitialCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final ComponentActivity activity;
    public final AdLoadResult adHolder;
    public final Function0 onAdClicked;
    public final Function0 onAdImpression;
    public final Function0 onNextAction;

    public ShowInterstitialCoroutine(ComponentActivity activity, AdLoadResult adLoadResult, Function0 onAdClicked, Function0 onAdImpression, Function0 onNextAction, Continuation continuation) {
        super(1, continuation);
        this.activity = activity;
        this.adHolder = adLoadResult;
        this.onAdClicked = onAdClicked;
        this.onAdImpression = onAdImpression;
        this.onNextAction = onNextAction;
    }

    /**
     * Copies all five captured values into a new instance bound to the given continuation, so each
     * run gets its own state.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        return new ShowInterstitialCoroutine(this.activity, this.adHolder, this.onAdClicked, this.onAdImpression, this.onNextAction, continuation);
    }

    /**
     * Creates a fresh instance and runs its body directly; the call returns Unit once show has
     * returned.
     */
    @Override
    public final Object invoke(Object obj) {
        ((ShowInterstitialCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        InterstitialShower.show(this.activity, this.adHolder, this.onAdClicked, this.onAdImpression, this.onNextAction);
        return Unit.INSTANCE;
    }
}
