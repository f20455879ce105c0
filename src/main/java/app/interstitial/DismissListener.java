/*
 * Bundles the callbacks, AdMob interstitial and loading dialog of one display; DisplayAdCoroutine
 * adds it to DismissTracker.listeners and InterstitialContentCallback removes it on dismiss or
 * show failure.
 */
package app.interstitial;

import ads.dialog.LoadingDialog;
import ads.sdk.AdListenerSink;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class DismissListener {
    public final AdListenerSink callback;
    public final InterstitialAd ad;
    public final LoadingDialog dialog;

    public DismissListener(InterstitialAdCallbacks interstitialAdCallbacks, InterstitialAd interstitialAd, LoadingDialog loadingDialog) {
        this.callback = interstitialAdCallbacks;
        this.ad = interstitialAd;
        this.dialog = loadingDialog;
    }
}
