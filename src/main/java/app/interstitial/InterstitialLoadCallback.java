/*
 * Bridges one ad load to a suspended coroutine. The waiting code passes in its
 * CancellableContinuation, and whichever of onAdLoaded or onAdFailedToLoad fires first resumes it
 * with the AdLoadResult or with null.
 */
package app.interstitial;

import android.util.Log;

import ads.model.AdLoadResult;
import ads.sdk.AdListenerSink;

import app.core.Coordinator;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Relays one interstitial load outcome to the stored callback. The variant chosen at construction
 * decides the log tag.
 */
public final class InterstitialLoadCallback extends AdListenerSink {
    public final int variant;
    /**
     * Prefixed to every log line; a message of home logs home onAdFailedToLoad.
     */
    public final String message;
    public final CancellableContinuation callback;

    public InterstitialLoadCallback(String message, CancellableContinuation callback, int variant) {
        this.variant = variant;
        this.message = message;
        this.callback = callback;
    }

    /** Resumes the waiting load once; a cancelled wait gets nothing. */
    private void deliver(AdLoadResult result) {
        // isActive is false after a resume as well as after cancellation, so a later second event
        // is dropped instead of resuming twice, which CancellableContinuation rejects with an
        // exception.
        if (this.callback.isActive()) {
            this.callback.resumeWith(result);
        }
    }

    @Override // ads.sdk.AdListenerSink
    public final void onAdFailedToLoad(Coordinator coordinator) {
        switch (this.variant) {
            case 0:
                Log.d("loadInterstitial", this.message + " onAdFailedToLoad");
                // A failure resumes with null, so the waiter sees no ad rather than an exception.
                deliver(null);
                return;
            default:
                String logMessage = this.message + " onAdFailedToLoad";
                Log.d("FO_".concat("loadInterstitial"), logMessage);
                deliver(null);
                return;
        }
    }

    @Override // ads.sdk.AdListenerSink
    public final void onAdLoaded(AdLoadResult adLoadResult) {
        switch (this.variant) {
            case 0:
                Log.d("loadInterstitial", this.message + " inters inters loaded");
                deliver(adLoadResult);
                return;
            default:
                String logMessage = this.message + " inters inters loaded";
                Log.d("FO_".concat("loadInterstitial"), logMessage);
                deliver(adLoadResult);
                return;
        }
    }
}
