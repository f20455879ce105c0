/*
 * Reacts to each lifecycle event passed in for a BannerAdLoader. On create it hides the banner
 * container and placeholder when ads are off. On resume it reloads a wanted banner that is not
 * shown. On pause it stops auto refresh of a MaxAdView banner when the request is refreshable.
 * invoke builds a fresh copy that holds the event and runs its body once.
 */
package app.ads.banner;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import shared.BannerAd;

import app.ads3.LoadedBanner;

import kotlin.Unit;

import com.applovin.mediation.ads.MaxAdView;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import app.util.PrayerAlarmUtils;

public final class BannerLifecycleHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerAdLoader owner;
    /**
     * The lifecycle event for this run. Only the copy built by create has it set, and
     * invokeSuspend casts it back to Lifecycle.Event.
     */
    public Object event;

    public BannerLifecycleHandler(BannerAdLoader owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object event, Continuation continuation) {
        BannerLifecycleHandler aux = new BannerLifecycleHandler(owner, continuation);
        aux.event = event;
        return aux;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Continuation continuation = (Continuation) value1;
        BannerLifecycleHandler aux = (BannerLifecycleHandler) create((Lifecycle.Event) value, continuation);
        Unit unit = Unit.INSTANCE;
        aux.invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        Lifecycle.Event event = (Lifecycle.Event) this.event;

        if (event == Lifecycle.Event.ON_CREATE) {
            if (!owner.isAdsEnabled()) {
                if (owner.bannerContainer != null) {
                    // 8 is View.GONE, so the hidden views take no layout space.
                    owner.bannerContainer.setVisibility(8);
                }

                if (owner.placeholderView != null) {
                    owner.placeholderView.setVisibility(8);
                }
            }
        }

        // Reloads only when the banner is not already shown and wantsAd is set, which
        // BannerRequestHandler does for Interstitial or Rewarded requests.
        if (event == Lifecycle.Event.ON_RESUME && !owner.isBannerShown() && owner.wantsAd.get()) {
            owner.reloadAd();
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            try {
                LoadedBanner loadedAdBanner = owner.loadedBanner;
                View maxAdView;
                // If loadedBanner or its banner is missing, maxAdView stays null and fails the
                // instanceof test below, so nothing is stopped.
                if (loadedAdBanner != null) {
                    BannerAd banner = loadedAdBanner.banner;
                    if (banner != null) {
                        maxAdView = banner.getView();
                    } else {
                        maxAdView = null;
                    }
                } else {
                    maxAdView = null;
                }

                if (maxAdView instanceof MaxAdView && owner.adRequest.isRefreshable()) {
                    ((MaxAdView) maxAdView).stopAutoRefresh();
                }
            } catch (Throwable createFailure) {
                // Any exception from reading the view or stopping refresh is turned into a failure
                // value and dropped, so handling a pause never throws.
                ResultKt.createFailure(createFailure);
            }
        }

        if (event == Lifecycle.Event.ON_STOP) {

            owner.adRequest.getClass();
            // On stop only a log entry is written. The getClass call above acts only as a null
            // check on adRequest.
            owner.log("cancelAutoReload");
        }

        if (event == Lifecycle.Event.ON_START) {
            owner.adRequest.getClass();
        }

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
