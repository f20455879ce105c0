// Parked from src/main/java/app/ads/nativead/AdCallbackAdapter.java: the branches for owners not built
// (type 1 StatefulAdLoader, type 3 OnboardingAutoNextAdFullscreenJob: no caller creates them); each
// block names the method whose switch it goes back into.

import android.util.Log;

import adloader.StatefulAdLoader;
import kotlin.jvm.internal.Intrinsics;
import loaderstate.LoaderIdle;
import onboarding.OnboardingAutoNextAdFullscreenJob;

 * match, or a ClassCastException follows. Type 0 is NativeAdLoader, 1 StatefulAdLoader, 2
 * FullscreenAdController, 3 OnboardingAutoNextAdFullscreenJob, and 4 and 5 SplashAdController.

    // onAdClicked (the whole method)
    @Override
    public final void onAdClicked() {
        // Only type 3 reacts to clicks, and only by logging; every other type returns.
        switch (type) {
            case 3:
                {
                    // The tag is FO_ joined to the job's class name, giving
                    // FO_OnboardingAutoNextAdFullscreenJob.
                    Log.d("FO_".concat("OnboardingAutoNextAdFullscreenJob"), "onAdClicked()");
                    return;
                }
            default:
                return;
        }
    }

    // onAdFailedToLoad
            case 3:
                {
                    Log.d("FO_".concat("OnboardingAutoNextAdFullscreenJob"), "onAdFailedToLoad()");
                    OnboardingAutoNextAdFullscreenJob job = (OnboardingAutoNextAdFullscreenJob) target;
                    // failed is set before proceed runs, so the flag is already set when proceed
                    // reads the job; the show-failure branch below does the same.
                    job.failed = true;
                    job.proceed();
                    return;
                }

    // onAdFailedToShow
            case 3:
                {
                    Log.d("FO_".concat("OnboardingAutoNextAdFullscreenJob"), "onAdFailedToShow()");
                    OnboardingAutoNextAdFullscreenJob job = (OnboardingAutoNextAdFullscreenJob) target;
                    job.failed = true;
                    job.proceed();
                    return;
                }

    // onAdImpression
            case 1:
                {
                    // The cast requires a StatefulAdLoader target; any other object throws
                    // ClassCastException.
                    StatefulAdLoader loader = (StatefulAdLoader) target;
                    System.currentTimeMillis();
                    // Intrinsics.areEqual is a null-safe equals, so a null state counts as not
                    // idle. config is read only when the loader is both non-idle and enabled.
                    if (!Intrinsics.areEqual(loader.state.getValue(), LoaderIdle.INSTANCE) && loader.isEnabled()) {
                        loader.config.getClass();
                    }
                    return;
                }
            case 3:
                {
                    Log.d("FO_".concat("OnboardingAutoNextAdFullscreenJob"), "onAdImpression()");
                    OnboardingAutoNextAdFullscreenJob job = (OnboardingAutoNextAdFullscreenJob) target;
                    // An impression sets impressionDone and, like a failure, calls proceed, so the
                    // job moves on after either outcome.
                    job.impressionDone = true;
                    job.proceed();
                    return;
                }
