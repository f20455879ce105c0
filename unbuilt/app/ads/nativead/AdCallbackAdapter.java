// Parked from src/main/java/app/ads/nativead/AdCallbackAdapter.java: the branches for owners not built
// (StatefulAdLoader, OnboardingAutoNextAdFullscreenJob, SplashAdController: no caller creates them).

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

 * match, or a ClassCastException follows. Type 0 is NativeAdLoader, 1 StatefulAdLoader, 2
 * FullscreenAdController, 3 OnboardingAutoNextAdFullscreenJob, and 4 and 5 SplashAdController.

    }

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

    public final void onAdFailedToLoad(AdFailure adFailure) {
        switch (type) {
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

    public final void onAdFailedToShow(AdFailure adFailure) {
        switch (type) {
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

        switch (type) {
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
