package app.ads.nativead;

import admanager.AdManager;
import ads.sdk.AdListenerSink;
import app.core.Coordinator;
import app.splash.SplashActivity2;
import onboarding.BaseNativeAdFragment;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several ad owners, and type decides how target is cast. The two must
 * match, or a ClassCastException follows. Type 0 is NativeAdLoader, 2 the full-screen native ad
 * page, 4 (banner) and 5 (native) the splash, whose isPreloaded marks its ad settled (types 1 and 3
 * wait in unbuilt/ for their owners).
 */
public final class AdCallbackAdapter extends AdListenerSink {
    public final int type;
    public final Object target;

    public AdCallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(Coordinator adFailure) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 2:
                {
                    ((BaseNativeAdFragment) target).getClass();
                    return;
                }
            case 5:
                ((SplashActivity2) target).isPreloaded.set(true);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(Coordinator adFailure) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 2:
                // The page stops waiting for an ad it can't show.
                ((BaseNativeAdFragment) target).onAdReady();
                return;
            case 4:
                ((SplashActivity2) target).isPreloaded.set(true);
                return;
            case 5:
                AdManager.log("Native splash show failure");
                ((SplashActivity2) target).isPreloaded.set(true);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((NativeAdLoader) target).lastImpressionTime = System.currentTimeMillis();
                return;
            case 2:
                {
                    ((BaseNativeAdFragment) target).getClass();
                    return;
                }
            case 5:
                AdManager.log("Native splash impression");
                ((SplashActivity2) target).isPreloaded.set(true);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (type) {
            case 4:
                {
                    SplashActivity2 controller = (SplashActivity2) this.target;
                    AdManager.log("Banner splash loaded");
                    controller.isPreloaded.set(true);
                    return;
                }
            default:
                return;
        }
    }
}
