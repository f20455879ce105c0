package app.ads.banner;

import ads.banner.BannerAdUtils;

import app.ads3.Interstitial;
import app.ads3.Rewarded;

import app.cache.CacheHolder;

import base.KotlinUnit;

import continuations.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import intrinsics.Assertions;

import lambdas.SuspendLambda;

import app.util.PrayerAlarmUtils;

public final class BannerRequestHandler extends SuspendLambda implements Function2 {
    public final BannerAdUtils state;
    public final ClickHandler owner;

    public BannerRequestHandler(ClickHandler owner, BannerAdUtils state, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Continuation create(Object event, Continuation continuation) {
        BannerRequestHandler aux = new BannerRequestHandler(owner, state, continuation);
        return aux;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Continuation continuation = (Continuation) value1;
        BannerRequestHandler aux = (BannerRequestHandler) create((CoroutineScope) value, continuation);
        // Unlike the other handlers, this returns whatever invokeSuspend returns.
        Object result = aux.invokeSuspend(KotlinUnit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);

        // Drops the request while the loader is still loading, so overlapping requests never start
        // a second load.
        if (owner.getAdLoader().loading.get()) {
            owner.log("Previous not finish, cancel new request");

            KotlinUnit unit = KotlinUnit.INSTANCE;
            return unit;
        }


        // Interstitial and Rewarded states both mark an ad as wanted and load the banner. Any
        // other state does nothing. keyPreload must be non-null for either branch.
        if (state instanceof Interstitial) {
            owner.wantsAd.compareAndSet(false, true);


            String bannerAdID = owner.keyPreload;

            CacheHolder cacheHolder = owner.cacheHolder;

            cacheHolder.getClass();
            Assertions.checkNotNullParameter(bannerAdID, "keyPreload");
            com.mbridge.msdk.activity.a_2.t(cacheHolder.entries.get(bannerAdID));

            owner.loadBanner();
        } else if (state instanceof Rewarded) {
            owner.wantsAd.compareAndSet(false, true);


            String bannerAdID = owner.keyPreload;

            CacheHolder cacheHolder = owner.cacheHolder;

            cacheHolder.getClass();
            Assertions.checkNotNullParameter(bannerAdID, "keyPreload");
            com.mbridge.msdk.activity.a_2.t(cacheHolder.entries.get(bannerAdID));

            owner.loadBanner();
        }

        KotlinUnit unit = KotlinUnit.INSTANCE;

        return unit;
    }
}
