/*
 * Receives the AdMob full-screen events for one display and turns them into cleanup plus
 * InterstitialAdCallbacks calls. It shares two pieces of global state: the DismissListener in
 * DismissTracker.listeners, removed on dismiss or failure, and AppOpenManager's isAdShowing flag,
 * set when content shows and cleared on dismiss. Both end paths close the LoadingDialog that
 * DisplayAdCoroutine opened before the delayed show.
 */
package app.interstitial;

import android.app.Activity;
import android.util.Log;

import androidx.activity.ComponentActivity;

import admanager.AdManager;
import ads.appopen.AppOpenManager;
import ads.dialog.LoadingDialog;
import ads.sdk.AdListenerSink;
import ads.tracker.DismissTracker;

import app.core.Coordinator;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final LoadingDialog dialog;
    public final AdListenerSink callback;
    public final Activity activity;
    public final InterstitialAd ad;
    public final DismissListener listener;

    public InterstitialContentCallback(LoadingDialog loadingDialog, InterstitialAdCallbacks interstitialAdCallbacks, ComponentActivity activity, InterstitialAd interstitialAd, DismissListener dismissListener) {
        this.dialog = loadingDialog;
        this.callback = interstitialAdCallbacks;
        this.activity = activity;
        this.ad = interstitialAd;
        this.listener = dismissListener;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        super.onAdClicked();
        this.callback.onAdClicked();
        // After the app callback runs, the click is logged with this ad's unit id.
        AdManager.log("Ad clicked: " + this.ad.getAdUnitId());
    }

    /**
     * Callers see this order: the listener is unregistered and the dialog closed before
     * onNextAction and then onAdDismissed run, and isAdShowing is cleared last.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        CopyOnWriteArrayList copyOnWriteArrayList = DismissTracker.listeners;
        DismissListener dismissListener = this.listener;
        Log.d("AdmobTrackerDismissAdFullScreenManager", "unregister");
        DismissTracker.listeners.remove(dismissListener);
        LoadingDialog loadingDialog = this.dialog;
        // A null dialog throws here, outside the try, so the callbacks below would not run.
        Objects.requireNonNull(loadingDialog);
        // Dismiss errors are printed and swallowed so the callbacks below still run.
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.callback.onNextAction();
        this.callback.onAdDismissed();
        AppOpenManager.getInstance().isAdShowing = false;
    }

    /**
     * Unlike a dismiss, this path leaves isAdShowing untouched. It hands the AdError, wrapped in a
     * Coordinator, to onAdFailedToShow, which moves the flow on through onNextAction.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        DismissTracker.listeners.remove(this.listener);
        LoadingDialog loadingDialog = this.dialog;
        Objects.requireNonNull(loadingDialog);
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.callback.onAdFailedToShow(new Coordinator(adError));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        super.onAdImpression();
        this.callback.onAdImpression();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Set only here; cleared in onAdDismissedFullScreenContent.
        AppOpenManager.getInstance().isAdShowing = true;
    }
}
