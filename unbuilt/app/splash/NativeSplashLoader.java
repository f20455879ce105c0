package app.splash;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.b0_2;

import stdlib.KotlinUnit;

import com.elrino.firstopen.vsltemplate4.splash.VslNativeSplashFullScrActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import adunits.AdUnitConfig;
import adunits.DualAdUnit;
import adunits.SingleAdUnit;
import adunits.TripleAdUnit;

import continuations.Continuation;

import base.ActivityHost;

import nativelayout.LayoutType;

import lambdas.SuspendLambda;

import splashlayout.SplashLayoutConfig;

import functions.Function2;

import app.ads.nativead.AdConfig;
import app.ads.nativead.NativeAdLoader;

import app.util.PrayerAlarmUtils;

import app.ads.multifloor.AdConfigLimited;

import callbacks.AdRequestCallback;

import splashads.NativeSplashAdSource;

import splashcore.SplashManager;

import utils.AppUtils;

import common.Assertions;

import coroutines.CoroutineScope;

/**
 * Coroutine body that builds the native ad loader for the full-screen splash, binds it to the ad
 * and shimmer views, then preloads and requests the ad.
 */
public final class NativeSplashLoader extends SuspendLambda implements Function2 {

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
        // Each call runs on a fresh instance and always returns Unit; the result of invokeSuspend
        // is discarded.
        NativeSplashLoader nativeSplashLoader = (NativeSplashLoader) create((CoroutineScope) obj, (Continuation) obj2);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        nativeSplashLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failed resume result is rethrown before any ad work starts.
            PrayerAlarmUtils.throwOnFailure(obj);
            AdUnitConfig adUnitConfig = NativeSplashAdSource.parseAdUnitConfig();
            int defaultIndex = VslNativeSplashFullScrActivity.j;
            ActivityHost host = this.activity;
            SplashLayoutConfig layoutConfig = SplashManager.INSTANCE.getConfigState().getAdsConfig().nativeLayoutConfig;
            // The native layout config is required; without it the splash fails here instead of
            // inflating an unknown layout.
            if (layoutConfig == null) {
                throw new Throwable("Layout res id of native splash full screen is required !");
            }
            int layout = layoutConfig.getLayoutRes(LayoutType.LAYOUT_1);
            AdConfig originalConfig;
            // A single unit maps to one ad id, a dual unit uses both ids, and a triple unit uses
            // only its first and third ids.
            if (adUnitConfig instanceof SingleAdUnit) {
                originalConfig = new AdConfig(true, layout, ((SingleAdUnit) adUnitConfig).adUnitId);
            } else if (adUnitConfig instanceof DualAdUnit) {
                DualAdUnit dualAdUnit = (DualAdUnit) adUnitConfig;
                originalConfig = new AdConfigLimited(dualAdUnit.first, dualAdUnit.second, true, layout);
            } else {
                if (!(adUnitConfig instanceof TripleAdUnit)) {
                    // Any other AdUnitConfig subtype is rejected.
                    throw new b0_2();
                }
                TripleAdUnit tripleAdUnit = (TripleAdUnit) adUnitConfig;
                originalConfig = new AdConfigLimited(tripleAdUnit.first, tripleAdUnit.third, true, layout);
            }
            NativeAdLoader adLoader = AppUtils.createAdLoader(host, host, originalConfig);

            // Both views must exist in the splash layout; a missing one fails the not-null check
            // before the loader is bound.
            View findViewById2 = host.findViewById(R.id.nativeAdView);
            Assertions.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            adLoader.setFrameLayout((FrameLayout) findViewById2);

            View findViewById3 = host.findViewById(R.id.shimmerContainerNative);
            Assertions.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            adLoader.setShimmerLayout((ShimmerFrameLayout) findViewById3);

            // Preload runs before requestAd, both on the loader bound to the views above.
            adLoader.preload(NativeSplashAdSource.currentPlacement, true);
            adLoader.requestAd(AdRequestCallback.INSTANCE);
            return KotlinUnit.INSTANCE;
        } catch (Throwable throwable) {
            // Rethrown as-is, so checked throwables keep their type without being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
