package app.interstitial;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.o_2;

import ads.appopen.DelayedAdShower;
import ads.config.AdConfig;
import ads.dialog.LoadingDialog;
import ads.model.AdLoadResult;
import ads.tracker.DismissTracker;

import app.base.DispatchRunnable;
import app.core.Coordinator;
import app.util.PrayerAlarmUtils;

import ci.y_2;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import gi.f_2;

import ii.h_2;

import java.util.concurrent.CopyOnWriteArrayList;

import ni.l_2;

/**
 * Shows whichever ad the result holds, trying the AdMob ad before the MAX ad. If it holds neither,
 * the flow goes straight to onNextAction.
 */
public final class DisplayAdCoroutine extends h_2 implements l_2 {
    public final AdLoadResult adHolder;
    public final o_2 activity;
    public final InterstitialAdCallbacks callback;

    public DisplayAdCoroutine(o_2 activity, AdLoadResult adLoadResult, InterstitialAdCallbacks interstitialAdCallbacks, f_2 continuation) {
        super(1, continuation);
        this.adHolder = adLoadResult;
        this.activity = activity;
        this.callback = interstitialAdCallbacks;
    }

    @Override
    public final f_2 create(f_2 continuation) {
        // Builds a new coroutine with the same activity, ad and callbacks around the new
        // continuation.
        return new DisplayAdCoroutine(this.activity, this.adHolder, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ((DisplayAdCoroutine) create((f_2) obj)).invokeSuspend(y_2.a);
        return y_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        AdLoadResult adLoadResult = this.adHolder;
        InterstitialAd interstitialAd = adLoadResult.admobAd;
        MaxInterstitialAd maxAd = adLoadResult.maxAd;
        o_2 activity = this.activity;
        InterstitialAdCallbacks interstitialAdCallbacks = this.callback;
        if (interstitialAd != null) {
            fi.a_2.j(activity, "activity");
            fi.a_2.j(interstitialAdCallbacks, "callback");
            AdConfig.getInstance().getClass();
            // The loading dialog covers the screen during the 500 ms wait.
            // InterstitialContentCallback dismisses it on dismissal or show failure.
            LoadingDialog loadingDialog = new LoadingDialog(activity, 0);
            loadingDialog.show();
            DismissListener dismissListener = new DismissListener(interstitialAdCallbacks, interstitialAd, loadingDialog);
            CopyOnWriteArrayList copyOnWriteArrayList = DismissTracker.listeners;
            Log.d("AdmobTrackerDismissAdFullScreenManager", "register");
            // This registration is undone in
            // InterstitialContentCallback.onAdDismissedFullScreenContent.
            DismissTracker.listeners.add(dismissListener);
            // The content callback is attached before the delayed show is posted, so it is in
            // place for every show event.
            interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(loadingDialog, interstitialAdCallbacks, activity, interstitialAd, dismissListener));
            // The show runs 500 ms later on the main looper, not inside this call.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdShower(interstitialAd, activity), 500L);
        } else if (maxAd != null) {
            fi.a_2.j(activity, "activity");
            fi.a_2.j(interstitialAdCallbacks, "callback");
            AdConfig.getInstance().getClass();
            maxAd.setRevenueListener(new com.google.firebase.messaging.l_2(activity, 4));
            // A MAX ad that is not ready is not waited for; the flow moves on through
            // onNextAction.
            if (maxAd.isReady()) {
                Dialog dialog = new LoadingDialog(activity, 0);
                dialog.show();
                // The listener is set before the delayed show, as on the AdMob path.
                maxAd.setListener(new Coordinator(interstitialAdCallbacks, dialog, activity, maxAd, 7));
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(11, maxAd, activity), 500L);
            } else {
                interstitialAdCallbacks.onNextAction();
            }
        } else {
            interstitialAdCallbacks.onNextAction();
        }
        return y_2.a;
    }
}
