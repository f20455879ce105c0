/*
 * Coroutine body that turns a BannerRequestMode into a banner load on its BannerAdLoader. While
 * the loader's loading flag is set, the request is dropped with a log entry. Otherwise the
 * Interstitial and Rewarded modes set wantsAd and call loadBanner. Unlike the lifecycle handlers,
 * invoke returns whatever invokeSuspend returns.
 */
package app.ads.banner;

import app.ads.bannerrequest.BannerRequestMode;

import app.ads3.Interstitial;
import app.ads3.Rewarded;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ads.banner.BannerAdUtils;
import app.util.PrayerAlarmUtils;

public final class BannerRequestHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerRequestMode state;
    public final BannerAdLoader owner;

    public BannerRequestHandler(BannerAdLoader owner, BannerRequestMode state, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Continuation create(Object event, Continuation continuation) {
        // The scope argument is not kept. Each copy carries only the owner and the mode given at
        // construction.
        BannerRequestHandler aux = new BannerRequestHandler(owner, state, continuation);
        return aux;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Continuation continuation = (Continuation) value1;
        BannerRequestHandler aux = (BannerRequestHandler) create((CoroutineScope) value, continuation);
        Object result = aux.invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);

        // Checked before wantsAd is touched, so a request rejected here leaves wantsAd unchanged.
        if (owner.getAdLoader().loading.get()) {
            owner.log("Previous not finish, cancel new request");

            Unit unit = Unit.INSTANCE;
            return unit;
        }


        // Interstitial and Rewarded states both mark an ad as wanted and load the banner. Any
        // other state does nothing.
        if (state instanceof Interstitial) {
            // compareAndSet from false to true leaves the flag true whether or not it was already
            // set, and loadBanner runs in both cases.
            owner.wantsAd.compareAndSet(false, true);


            owner.loadBanner();
        } else if (state instanceof Rewarded) {
            owner.wantsAd.compareAndSet(false, true);


            owner.loadBanner();
        }

        Unit unit = Unit.INSTANCE;

        return unit;
    }
}
