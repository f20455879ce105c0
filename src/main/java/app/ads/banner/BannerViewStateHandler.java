/*
 * Applies each banner AdState to the views of a BannerAdLoader. The container is visible only for
 * non-Idle states while the loader reports the banner as shown. The placeholder is visible only
 * while Loading with no banner loaded yet. On Loaded, the result and the loader's style go to
 * showLoadedBanner. Null views are skipped.
 */
package app.ads.banner;

import android.widget.FrameLayout;

import app.ads3.AdState;
import app.ads3.Idle;
import app.ads3.Loaded;
import app.ads3.Loading;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.PrayerAlarmUtils;

public final class BannerViewStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerAdLoader owner;
    public Object event;

    public BannerViewStateHandler(BannerAdLoader owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object event, Continuation continuation) {
        BannerViewStateHandler aux = new BannerViewStateHandler(owner, continuation);
        aux.event = event;
        return aux;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Continuation continuation = (Continuation) value1;
        BannerViewStateHandler aux = (BannerViewStateHandler) create((AdState) value, continuation);
        Unit unit = Unit.INSTANCE;
        aux.invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        AdState event = (AdState) this.event;

        FrameLayout container = owner.bannerContainer;

        boolean visibleAds = owner.isBannerShown();

        BannerAdRequest request = owner.adRequest;

        if (!visibleAds && container != null) {
            request.getBannerType();
        }

        if (container != null) {
            // 0 is View.VISIBLE and 8 is View.GONE. For example, a Loading state with
            // isBannerShown true gives 0, and an Idle state always gives 8.
            int visibility = (!(event instanceof Idle) && owner.isBannerShown()) ? 0 : 8;
            container.setVisibility(visibility);
        }


        if (owner.placeholderView != null) {
            // Example: Loading with loadedBanner null shows the placeholder (0). Loading after a
            // banner has been loaded, or any other state, hides it (8).
            int visibility = (!(event instanceof Loading) || owner.loadedBanner != null) ? 8 : 0;
            owner.placeholderView.setVisibility(visibility);
        }

        if (event instanceof Loaded) {
            if (container != null) {
                // Container visibility is already set before this runs, and the Loaded branch does
                // nothing when there is no container.
                owner.showLoadedBanner(container, ((Loaded) event).result, owner.style);
            }
        } else if (event instanceof Idle) {
            if (container != null) {
                request.getBannerType();
            }
        }


        Unit unit = Unit.INSTANCE;

        return unit;
    }
}
