/*
 * Ties a ClickHandler's banner preloading to lifecycle events. On start it starts the ad loader's
 * AdRequest2 state for the handler's placement, and on stop it cancels it. Before either step it
 * looks up the cache entry stored under keyPreload and passes it to a helper. Other events only
 * return Unit.
 */
package app.ads.banner;

import androidx.lifecycle.Lifecycle;

import app.cache.CacheHolder;

import base.KotlinUnit;

import continuations.Continuation;

import functions.Function2;

import intrinsics.Assertions;

import lambdas.SuspendLambda;

import preload.AdRequest2;

import app.util.PrayerAlarmUtils;

public final class BannerPreloadLifecycleHandler extends SuspendLambda implements Function2 {

    public final ClickHandler owner;
    public Object event;

    public BannerPreloadLifecycleHandler(ClickHandler owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object event, Continuation continuation) {
        BannerPreloadLifecycleHandler aux = new BannerPreloadLifecycleHandler(owner, continuation);
        aux.event = event;
        return aux;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Continuation continuation = (Continuation) value1;
        BannerPreloadLifecycleHandler aux = (BannerPreloadLifecycleHandler) create((Lifecycle.Event) value, continuation);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        aux.invokeSuspend(KotlinUnit.INSTANCE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        Lifecycle.Event event = (Lifecycle.Event) this.event;

        // Switches on the raw enum ordinal. In androidx's declaration order, ON_START has ordinal
        // 1 and ON_STOP ordinal 4, and every other event matches no case.
        switch (event.ordinal()) {
            // ON_START
            case 1: {
                // Both cases read cacheHolder and keyPreload from the owner again on each event,
                // so the latest values are used.
                CacheHolder cacheHolder = owner.cacheHolder;

                String bannerAdID = owner.keyPreload;

                cacheHolder.getClass();
                // Throws before the lookup if keyPreload is null. The getClass call above does the
                // same for cacheHolder.
                Assertions.checkNotNullParameter(bannerAdID, "keyPreload");
                com.mbridge.msdk.activity.a_2.t(cacheHolder.entries.get(bannerAdID));

                ((AdRequest2) owner.getAdLoader().state.getValue()).start(owner.placement);
                break;
            }
            // ON_STOP
            case 4: {
                CacheHolder cacheHolder = owner.cacheHolder;

                String bannerAdID = owner.keyPreload;

                cacheHolder.getClass();
                Assertions.checkNotNullParameter(bannerAdID, "keyPreload");
                // Same lookup as on start, done before the cancel so both transitions touch the
                // entry in the same order.
                com.mbridge.msdk.activity.a_2.t(cacheHolder.entries.get(bannerAdID));

                ((AdRequest2) owner.getAdLoader().state.getValue()).cancel(owner.placement);
                break;
            }
        }

        KotlinUnit unit = KotlinUnit.INSTANCE;
        return unit;
    }
}
