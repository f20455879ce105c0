/*
 * Runs one show attempt for an already loaded ad as a coroutine body with no suspension points.
 * The admobAd in the AdLoadResult is preferred, and maxAd is tried only when admobAd is null; with
 * neither, the callbacks' onNextAction fires at once. For either ad a LoadingDialog is shown first
 * and the show is posted to run 500 ms later on the main looper. The attached listener,
 * InterstitialContentCallback or Coordinator, then receives the ad's later events.
 */
package app.interstitial;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.ComponentActivity;

import admanager.AdManager;
import ads.appopen.DelayedAdShower;
import ads.dialog.LoadingDialog;
import ads.model.AdLoadResult;
import ads.tracker.DismissTracker;
import app.core.Coordinator;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import app.util.PrayerAlarmUtils;

public final class DisplayAdCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final AdLoadResult adHolder;
    public final ComponentActivity activity;
    public final InterstitialAdCallbacks callback;

    public DisplayAdCoroutine(ComponentActivity activity, AdLoadResult adLoadResult, InterstitialAdCallbacks interstitialAdCallbacks, Continuation continuation) {
        super(1, continuation);
        this.adHolder = adLoadResult;
        this.activity = activity;
        this.callback = interstitialAdCallbacks;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new DisplayAdCoroutine(this.activity, this.adHolder, this.callback, continuation);
    }

    /**
     * Builds a fresh instance bound to the given continuation and runs its body directly; since
     * invokeSuspend never suspends, the call finishes before it returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        ((DisplayAdCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        AdLoadResult adLoadResult = this.adHolder;
        InterstitialAd interstitialAd = adLoadResult.admobAd;
        MaxInterstitialAd maxAd = adLoadResult.maxAd;
        ComponentActivity activity = this.activity;
        InterstitialAdCallbacks interstitialAdCallbacks = this.callback;
        if (interstitialAd != null) {
            LoadingDialog loadingDialog = new LoadingDialog(activity, 0);
            loadingDialog.show();
            DismissListener dismissListener = new DismissListener(interstitialAdCallbacks, interstitialAd, loadingDialog);
            CopyOnWriteArrayList copyOnWriteArrayList = DismissTracker.listeners;
            Log.d("AdmobTrackerDismissAdFullScreenManager", "register");
            // The listener is registered before the content callback is set and before the delayed
            // show, so it is already in DismissTracker when a dismiss or failure event arrives and
            // removes it again.
            DismissTracker.listeners.add(dismissListener);
            interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(loadingDialog, interstitialAdCallbacks, activity, interstitialAd, dismissListener));
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdShower(interstitialAd, activity), 500L);
        } else if (maxAd != null) {
            // The revenue listener is attached before the readiness check, so it is set even when
            // the ad is not ready and the flow skips ahead.
            maxAd.setRevenueListener(ad -> AdManager.log("MAX interstitial revenue: " + ad.getRevenue()));
            if (maxAd.isReady()) {
                Dialog dialog = new LoadingDialog(activity, 0);
                dialog.show();
                maxAd.setListener(new Coordinator(interstitialAdCallbacks, dialog, activity, maxAd, 7));
                new Handler(Looper.getMainLooper()).postDelayed(() -> maxAd.showAd(activity), 500L);
            } else {
                // A MAX ad that is not ready is skipped rather than waited for.
                interstitialAdCallbacks.onNextAction();
            }
        } else {
            interstitialAdCallbacks.onNextAction();
        }
        return Unit.INSTANCE;
    }
}
