/*
 * Counts resumes and requests banners from them for a BannerAdLoader. Each ON_RESUME increments
 * resumeCount and asks for an ad when none is wanted yet. From the second resume on, it requests a
 * Rewarded load when a banner is loaded, visible and wanted. Every event, resume or not, then sets
 * the resumed flag.
 */
package app.ads.banner;

import androidx.lifecycle.Lifecycle;

import app.ads3.Rewarded;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.PrayerAlarmUtils;

public final class BannerResumeHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerAdLoader owner;
    public Object event;

    public BannerResumeHandler(BannerAdLoader owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object event, Continuation continuation) {
        BannerResumeHandler aux = new BannerResumeHandler(owner, continuation);
        aux.event = event;
        return aux;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Continuation continuation = (Continuation) value1;
        BannerResumeHandler aux = (BannerResumeHandler) create((Lifecycle.Event) value, continuation);
        Unit unit = Unit.INSTANCE;
        aux.invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        Lifecycle.Event event = (Lifecycle.Event) this.event;

        if (event == Lifecycle.Event.ON_RESUME) {
            // Incremented before the checks below, so the first resume reads 1 and cannot pass the
            // count > 1 test.
            owner.resumeCount.incrementAndGet();
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            owner.log("Resume repeat " + owner.resumeCount.get() + " times");

            if (!owner.wantsAd.get()) {

                owner.requestAd("Request when resume");

            }
        }

        // resumed reflects an earlier event of any kind, because it is only set after this check.
        // Example: on the second ON_RESUME the count is 2, so a loaded, visible, wanted banner
        // triggers requestAd(Rewarded.INSTANCE).
        if (event == Lifecycle.Event.ON_RESUME && owner.resumeCount.get() > 1 && owner.loadedBanner != null && owner.isAdsEnabled() && owner.isBannerVisible() && owner.wantsAd.get() && owner.resumed.get()) {
            owner.log("requestAds on resume");
            owner.requestAd(Rewarded.INSTANCE);
        }

        if (!owner.resumed.get()) {
            owner.resumed.set(true);
        }

        Unit unit = Unit.INSTANCE;

        return unit;
    }
}
