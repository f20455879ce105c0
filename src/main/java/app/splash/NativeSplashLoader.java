/*
 * Coroutine body that builds and starts the full-screen native ad on the splash activity. invoke
 * makes a new copy through create and runs invokeSuspend. invokeSuspend reads the ad unit setup,
 * picks an AdConfig or AdConfigLimited to match its variant, and wraps that in a NativeAdLoader
 * hosted by the activity. It then attaches the ad frame and shimmer views, preloads the placement
 * and requests a fresh ad. Any throwable from these steps leaves through rethrow unchanged.
 */
package app.splash;

import android.view.View;
import android.widget.FrameLayout;

import admanager.AdManager;
import adslot.NativeAdSlot;

import com.elrino.firstopen.core.ads.AdUnitId;
import com.elrino.firstopen.vsltemplate4.splash.VslNativeSplashFullScrActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import app.ads.multifloor.AdConfigLimited;
import app.ads.nativead.AdConfig;
import app.ads.nativead.NativeAdLoader;
import app.ads.result.FreshAdRequest;
import app.base.LocalizedActivity;
import app.config.NativeLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.util.PrayerAlarmUtils;
import splashcore.SplashManager;


public final class NativeSplashLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Splash activity that hosts the loader and owns the ad views; create hands it to each new
     * copy.
     */
    public final VslNativeSplashFullScrActivity activity;

    public NativeSplashLoader(VslNativeSplashFullScrActivity vslNativeSplashFullScrActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = vslNativeSplashFullScrActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NativeSplashLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create; the scope argument is only cast, and
        // create does not use it.
        NativeSplashLoader nativeSplashLoader = (NativeSplashLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        nativeSplashLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            PrayerAlarmUtils.throwOnFailure(obj);
            AdUnitId adUnitConfig = ads.NativeSplashLoader.parseAdUnitConfig();
            int defaultIndex = VslNativeSplashFullScrActivity.defaultIndex;
            LocalizedActivity host = this.activity;
            NativeAdSlot layoutConfig = AdManager.INSTANCE.getConfig().splashAds.fullScreenSlot;
            // The full-screen slot is required: without it the run stops with a Throwable, which
            // the catch below passes on through rethrow.
            if (layoutConfig == null) {
                throw new Throwable("Layout res id of native splash full screen is required !");
            }
            int layout = layoutConfig.layoutFor(NativeLayout.LAYOUT_1);
            AdConfig originalConfig;
            // One branch per ad unit variant: a single id gives a plain AdConfig, while the
            // high-floor pair (highFloor, allPrice) and the triple's highAdUnitId and
            // nativeAdUnitId each give an AdConfigLimited; all of them use the slot's LAYOUT_1
            // layout.
            if (adUnitConfig instanceof AdUnitId.AdUnitIdSingle) {
                originalConfig = new AdConfig(true, layout, ((AdUnitId.AdUnitIdSingle) adUnitConfig).id);
            } else if (adUnitConfig instanceof AdUnitId.AdUnitIdHighFloor) {
                AdUnitId.AdUnitIdHighFloor dualAdUnit = (AdUnitId.AdUnitIdHighFloor) adUnitConfig;
                originalConfig = new AdConfigLimited(dualAdUnit.highFloor, dualAdUnit.allPrice, true, layout);
            } else {
                // Any other variant fails with an IllegalStateException carrying its string form.
                if (!(adUnitConfig instanceof AdUnitId.AdUnitIdTriple)) {
                    throw new IllegalStateException(String.valueOf(adUnitConfig));
                }
                AdUnitId.AdUnitIdTriple tripleAdUnit = (AdUnitId.AdUnitIdTriple) adUnitConfig;
                originalConfig = new AdConfigLimited(tripleAdUnit.highAdUnitId, tripleAdUnit.nativeAdUnitId, true, layout);
            }
            NativeAdLoader adLoader = new NativeAdLoader(host, host, originalConfig);

            // Both views are looked up on the host activity; a missing id fails the not-null check
            // with a NullPointerException before any request is made.
            View findViewById2 = host.findViewById(R.id.nativeAdView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            adLoader.setFrameLayout((FrameLayout) findViewById2);

            View findViewById3 = host.findViewById(R.id.shimmerContainerNative);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            adLoader.setShimmerLayout((ShimmerFrameLayout) findViewById3);

            // The frame and shimmer views are attached first, then the placement is preloaded and
            // a fresh ad requested.
            adLoader.preload(ads.NativeSplashLoader.currentPlacement, true);
            adLoader.requestAd(FreshAdRequest.INSTANCE);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Catching Throwable lets the checked Throwable above escape without a throws clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
