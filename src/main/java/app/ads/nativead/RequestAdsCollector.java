/*
 * Decides what a NativeAdLoader does with one AdRequestEvent. The request path is taken when ads
 * are enabled and a request is possible, or when a preload is waiting and the request is a
 * FreshAdRequest under showOnLoad. That path marks the loader as requested and reloads at once for
 * a fresh request; a ResumeAdRequest reloads only if the last impression is old enough and the
 * other checks pass. Every other case falls to the tail after the labelled block, which reports a
 * failure when no ad is available and then either cancels or moves the state flow to
 * AdResultHidden.
 */
package app.ads.nativead;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import adload.AdLoadOutcome;
import app.ads.result.AdRequestEvent;
import app.ads.result.AdResult;
import app.ads.result.AdResultHidden;
import app.ads.result.AdResultLoading;
import app.ads.result.FreshAdRequest;
import app.ads.result.ResumeAdRequest;
import app.ads2.AdLoadQueue;
import app.core.Coordinator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.util.PrayerAlarmUtils;

public final class RequestAdsCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NativeAdLoader this$0;
    public final AdRequestEvent $request;

    public RequestAdsCollector(NativeAdLoader nativeAdLoader, AdRequestEvent adType, Continuation continuation) {
        super(2, continuation);
        this.this$0 = nativeAdLoader;
        this.$request = adType;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestAdsCollector(this.this$0, this.$request, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        RequestAdsCollector collector = (RequestAdsCollector) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        NativeAdLoader loader = this.this$0;
        boolean enabled = loader.config.isEnabled();
        MutableStateFlow<AdResult> stateFlow = loader.stateFlow;
        l1: {
            if (enabled) {
                boolean canRequest = loader.canRequestAd();
                AdRequestEvent request = this.$request;
                // For example, canRequestAd false with showOnLoad true, a non-empty preload queue
                // and a FreshAdRequest carries on to the request path; a ResumeAdRequest in the
                // same spot goes to the tail.
                if (!canRequest) {
                    if (!loader.showOnLoad) {
                        break l1;
                    }
                    // Ads cannot be requested now: fall back to a preloaded one
                    String adId = loader.adId;
                    AdLoadQueue entry = loader.adCache.getPreloads().get(adId);
                    AdLoadOutcome.Success preloaded = null;
                    if (entry != null) {
                        // The queue head is read here only to log it and to test whether a preload
                        // exists.
                        preloaded = entry.getQueue().isEmpty() ? null : entry.getQueue().first();
                        String s = "GET => " + preloaded;
                        Log.i("FOR_TESTER_PRELOAD", "KEY[" + entry.key + "] " + s);
                        entry.logQueueSize();
                    }
                    if (preloaded == null || !(request instanceof FreshAdRequest)) {
                        break l1;
                    }
                }
                loader.log("requestAds(" + request + ")");
                {
                    AtomicBoolean requested = loader.hasRequested;
                    // compareAndSet succeeds only on the first request, so requestedBefore is
                    // false on that pass and true on every later one. A resume reload therefore
                    // needs an earlier request.
                    boolean requestedBefore = !requested.compareAndSet(false, true);
                    AdRequestEvent adRequest = request;
                    if (adRequest instanceof FreshAdRequest) {
                        NativeAdLoader.reloadIfAvailable(loader);
                    } else if (adRequest instanceof ResumeAdRequest) {
                        // lastImpressionTime is stamped by AdCallbackAdapter's type 0
                        // onAdImpression. For example, if timeoutMillis were 30000 and the last
                        // impression came 10000 ms ago, intervalPassed is false and the reload is
                        // skipped. The comparison is strict, so exactly 30000 ms also fails.
                        long elapsed = System.currentTimeMillis() - loader.lastImpressionTime;
                        boolean intervalPassed;
                        if (elapsed > loader.timeoutMillis) {
                            intervalPassed = true;
                        } else {
                            intervalPassed = false;
                        }
                        boolean reloadAllowed = loader.isReloadAllowed();
                        boolean wasRequested = requestedBefore;
                        boolean loading = stateFlow.getValue() instanceof AdResultLoading;
                        boolean shouldReload;
                        // A reload also needs the current state to be something other than
                        // AdResultLoading.
                        if (!loading && intervalPassed && reloadAllowed && wasRequested) {
                            shouldReload = true;
                        } else {
                            shouldReload = false;
                        }
                        if (!shouldReload) {
                            // Each reason is passed with the condition it describes, and the
                            // message lambdas leave building the strings to logReloadSkipped.
                            NativeAdLoader.logReloadSkipped(!loading, () -> "a load is running");
                            NativeAdLoader.logReloadSkipped(intervalPassed, () -> "only " + elapsed + " ms since the last impression");
                            NativeAdLoader.logReloadSkipped(reloadAllowed, () -> "reload is off");
                            NativeAdLoader.logReloadSkipped(wasRequested, () -> "no ad was requested before");
                        }
                        if (shouldReload) {
                            // With showOnLoad and enabled load options, the reload goes through
                            // reloadIfAvailable as for a fresh request; otherwise load() is
                            // called.
                            if (loader.showOnLoad && loader.loadOptions.enabled) {
                                NativeAdLoader.reloadIfAvailable(loader);
                            } else {
                                loader.load();
                            }
                        }
                    }
                }
                // Returning here skips the tail, so a request that reached this path never hides
                // the ad or reports a skip.
                return Unit.INSTANCE;
            }
        }
        // The tail is reached when ads are disabled or no request could be made, and the callbacks
        // hear of a failure only when the loader has no ad to offer.
        if (!loader.isAdAvailable()) {
            loader.callbacks.onAdFailedToLoad(new Coordinator("Ad request skipped"));
        }
        if (!loader.isAdAvailable() && loader.shownAd == null) {
            loader.cancel2();
        } else {
            // The loop rereads the value and retries until compareAndSet wins, so the state ends
            // as AdResultHidden even if another writer changed it in between.
            Object current;
            do {
                current = stateFlow.getValue();
            } while (!stateFlow.compareAndSet((AdResult) current, AdResultHidden.INSTANCE));
        }
        return Unit.INSTANCE;
    }
}
