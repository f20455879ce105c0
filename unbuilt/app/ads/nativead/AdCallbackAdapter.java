package app.ads.nativead;

import android.util.Log;

import aderror.AdFailure;
import adloader.StatefulAdLoader;
import adsdk.AdListenerSink;
import fullscreen.FullscreenAdController;
import kotlin.jvm.internal.Intrinsics;
import loaderstate.LoaderIdle;
import logging.DebugLog;
import onboarding.OnboardingAutoNextAdFullscreenJob;
import splash.SplashAdController;
import splashhost.SplashAdHost;

/**
 * One listener class serves several ad owners, and type decides how target is cast. The two must
 * match, or a ClassCastException follows. Type 0 is NativeAdLoader, 1 StatefulAdLoader, 2
 * FullscreenAdController, 3 OnboardingAutoNextAdFullscreenJob, and 4 and 5 SplashAdController.
 */
public final class AdCallbackAdapter extends AdListenerSink {
    public final int type;
    public final Object target;

    public AdCallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        switch (type) {
            case 3:
                {
                    Log.d("FO_".concat("OnboardingAutoNextAdFullscreenJob"), "onAdClicked()");
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(AdFailure adFailure) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 2:
                {
                    ((FullscreenAdController) target).getClass();
                    return;
                }
            case 3:
                {
                    Log.d("FO_".concat("OnboardingAutoNextAdFullscreenJob"), "onAdFailedToLoad()");
                    OnboardingAutoNextAdFullscreenJob job = (OnboardingAutoNextAdFullscreenJob) target;
                    // A failed load still calls proceed, so onboarding moves on without the ad,
                    // with failed marking why.
                    job.failed = true;
                    job.proceed();
                    return;
                }
            case 5:
                ((SplashAdController) target).adSettled.set(true);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdFailure adFailure) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 2:
                ((FullscreenAdController) target).onShowFailed();
                return;
            case 3:
                {
                    Log.d("FO_".concat("OnboardingAutoNextAdFullscreenJob"), "onAdFailedToShow()");
                    OnboardingAutoNextAdFullscreenJob job = (OnboardingAutoNextAdFullscreenJob) target;
                    job.failed = true;
                    job.proceed();
                    return;
                }
            case 4:
                ((SplashAdController) (SplashAdHost) target).adSettled.set(false);
                return;
            case 5:
                DebugLog.INSTANCE.log("Native splash show failure");
                ((SplashAdController) target).adSettled.set(true);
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
            case 1:
                {
                    StatefulAdLoader loader = (StatefulAdLoader) target;
                    System.currentTimeMillis();
                    if (!Intrinsics.areEqual(loader.state.getValue(), LoaderIdle.INSTANCE) && loader.isEnabled()) {
                        loader.config.getClass();
                    }
                    return;
                }
            case 2:
                {
                    ((FullscreenAdController) target).getClass();
                    return;
                }
            case 3:
                {
                    Log.d("FO_".concat("OnboardingAutoNextAdFullscreenJob"), "onAdImpression()");
                    OnboardingAutoNextAdFullscreenJob job = (OnboardingAutoNextAdFullscreenJob) target;
                    job.impressionDone = true;
                    job.proceed();
                    throw null;
                }
            case 5:
                DebugLog.INSTANCE.log("Native splash impression");
                ((SplashAdController) target).adSettled.set(true);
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
                    SplashAdController controller = (SplashAdController) (SplashAdHost) this.target;
                    DebugLog.INSTANCE.log("Banner splash loaded");
                    controller.adSettled.set(true);
                    return;
                }
            default:
                return;
        }
    }
}
