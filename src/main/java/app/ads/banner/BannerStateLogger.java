/*
 * Writes one log line for each ad state it is invoked with, naming the state's class. create
 * copies the handler with the new state, and invoke runs that copy at once and returns Unit.
 */
package app.ads.banner;

import app.ads3.AdState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.PrayerAlarmUtils;

public final class BannerStateLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerAdLoader owner;
    public Object event;

    public BannerStateLogger(BannerAdLoader owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object event, Continuation continuation) {
        BannerStateLogger aux = new BannerStateLogger(owner, continuation);
        aux.event = event;
        return aux;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Continuation continuation = (Continuation) value1;
        BannerStateLogger aux = (BannerStateLogger) create((AdState) value, continuation);
        Unit unit = Unit.INSTANCE;
        aux.invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        // Throws ClassCastException if invoke was given anything other than an AdState.
        AdState event = (AdState) this.event;

        // Only the simple class name is used, so a Loaded state logs as "adBannerState(Loaded)"
        // and none of the state's fields reach the log.
        final String message = "adBannerState(" + event.getClass().getSimpleName() + ")";

        owner.log(message);

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
