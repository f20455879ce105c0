package app.interstitial;

import android.util.Log;

import ads.model.AdLoadResult;
import ads.sdk.AdListenerSink;

import app.common.ViewFinder;
import app.core.Coordinator;

import wi.j_2;
import wi.k_2;

/**
 * Relays one interstitial load outcome to the stored callback. The variant chosen at construction
 * decides both the log tag and which ViewFinder delivery helper is used.
 */
public final class InterstitialLoadCallback extends AdListenerSink {
    public final int variant;
    public final String message;
    public final j_2 callback;

    public InterstitialLoadCallback(String message, k_2 callback, int variant) {
        this.variant = variant;
        this.message = message;
        this.callback = callback;
    }

    @Override // ads.sdk.AdListenerSink
    public final void onAdFailedToLoad(Coordinator coordinator) {
        // Variant 0 logs under "loadInterstitial" and uses deliverResult. Any other value adds an
        // "FO_" prefix to the tag and uses deliverLoadResult.
        switch (this.variant) {
            case 0:
                Log.d("loadInterstitial", this.message + " onAdFailedToLoad");
                // A failed load delivers null, so the receiver has to handle a missing ad.
                ViewFinder.deliverResult(null, this.callback);
                return;
            default:
                String logMessage = this.message + " onAdFailedToLoad";
                fi.a_2.j(logMessage, "message");
                Log.d("FO_".concat("loadInterstitial"), logMessage);
                ViewFinder.deliverLoadResult(null, this.callback);
                return;
        }
    }

    @Override // ads.sdk.AdListenerSink
    public final void onAdLoaded(AdLoadResult adLoadResult) {
        switch (this.variant) {
            case 0:
                Log.d("loadInterstitial", this.message + " inters inters loaded");
                ViewFinder.deliverResult(adLoadResult, this.callback);
                return;
            default:
                String logMessage = this.message + " inters inters loaded";
                fi.a_2.j(logMessage, "message");
                Log.d("FO_".concat("loadInterstitial"), logMessage);
                ViewFinder.deliverLoadResult(adLoadResult, this.callback);
                return;
        }
    }
}
