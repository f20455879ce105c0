/*
 * Turns one ad load's listener callbacks into a result for a waiting continuation. A failure
 * resumes emitter with an AdLoadFailedEvent tagged with preloadKey. A loaded ad resumes it with an
 * AdLoadedEvent carrying the elapsed time and callbacks.
 */
package app.ads.nativead;

import app.ads.callback.AdRequest2;
import app.ads.listener.AdListenerSink;
import app.ads.model.LoadedNativeAd;
import app.ads.result.AdLoadFailedEvent;
import app.ads.result.AdLoadedEvent;
import app.checks.Assertions;
import app.coroutines.ResumableContinuation;
import app.coroutines.ResumableContinuationImpl;
import app.helpers.ViewFinder;

import app.core.LoadError;

public final class AdLoadCallback extends AdListenerSink {
    public final long startTime;

    public final ResumableContinuation emitter;

    public final AdRequest2 callbacks;

    public final String preloadKey;

    public AdLoadCallback(long startTime, ResumableContinuationImpl emitter, AdRequest2 callbacks, String preloadKey) {
        this.startTime = startTime;
        this.emitter = emitter;
        this.callbacks = callbacks;
        this.preloadKey = preloadKey;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        ViewFinder.resumeSafely(new AdLoadFailedEvent(error, this.preloadKey), this.emitter);
    }

    @Override
    public final void onNativeAdLoaded(LoadedNativeAd loadedNativeAd) {
        // A null ad is rejected before anything is resumed.
        Assertions.checkNotNullParameter(loadedNativeAd, "nativeAd");
        // Elapsed time is the current clock minus startTime: startTime 1000 and a callback at 1450
        // give 450 ms.
        ViewFinder.resumeSafely(new AdLoadedEvent(System.currentTimeMillis() - this.startTime, loadedNativeAd, this.callbacks), this.emitter);
    }
}
