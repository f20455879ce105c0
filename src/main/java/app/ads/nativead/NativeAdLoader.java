/*
 * Drives one native ad slot for a lifecycle owner. Calls move stateFlow between AdResultLoading,
 * AdResultHidden and other results, and collectors launched in the owner's lifecycle scope react
 * to each new value by populating the ad and logging. The constructor resolves the ad key from
 * config and hooks the shared listener into that key's preload queue and into the lazily built
 * loader's request. It then starts two collectors on the inherited reload flow, one raw and one
 * debounced. load() and requestAd() start work, onAdLoaded() picks the layout and hands the ad on
 * for display, and the view setters show or hide the frame and shimmer.
 */
package app.ads.nativead;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleRegistry;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import ads.loader.BaseAdLoader;
import ads.sdk.AdListenerSink;
import app.ads.callback.AdRequest2;
import app.ads.model.LoadedNativeAd;
import app.ads.result.AdLoadedEvent;
import app.ads.result.AdRequestEvent;
import app.ads.result.AdResult;
import app.ads.result.AdResultError;
import app.ads.result.AdResultHidden;
import app.ads.result.AdResultLoading;
import app.ads.result.MediationAdapter;
import app.ads.result.MediationMatch;
import app.ads2.AdLoadQueue;
import app.ads2.LoadOptions;
import app.ads2.NativeAdPreloader;
import app.core.Coordinator;
import app.lansalor.async.ComponentFactory;
import app.network.ConnectivityReloader;
import app.network.VisibilityState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.util.PrayerAlarmUtils;

/**
 * Shows a native ad in a frame layout with a shimmer placeholder, tied to a lifecycle owner. While
 * stateFlow holds AdResultLoading, requestAd ignores new requests.
 */
public final class NativeAdLoader extends ConnectivityReloader {
    public final Context context2;

    public final LifecycleOwner lifecycleOwner2;

    /**
     * Fan-out for ad events: addAdCallback adds sinks here, load() reports the offline failure
     * here, and the same object also serves as listener.
     */
    public final AdRequest2 callbacks;

    /**
     * Shared preloader from NativeAdPreloader.getInstance(); its preload queues and hasAds(adId)
     * decide whether a preloaded ad is shown instead of loading.
     */
    public final NativeAdPreloader adCache;

    /**
     * Starts at AdResultError; load() replaces it through compare-and-set loops, and requestAd()
     * reads it to drop requests while it holds AdResultLoading.
     */
    public final MutableStateFlow<AdResult> stateFlow;

    public final AtomicInteger requestCounter;

    /**
     * Registered with the preload queue for the current key whenever such a queue exists, both at
     * construction and in preload().
     */
    public final AdListenerSink listener;

    /**
     * Set by preload(); when true and the preloader holds ads for adId, loadOrShowPreloaded shows
     * one instead of calling load().
     */
    public boolean showOnLoad;

    /**
     * Preloader key, first taken from NativeAdPreloader.getAdKey(config) and later replaced by
     * preload().
     */
    public String adId;

    /**
     * Set by onAdLoaded with its layout already chosen; while non-null the frame stays visible and
     * the shimmer hidden, even if canLoad() is false.
     */
    public LoadedNativeAd shownAd;

    public final Lazy viewModelLazy;

    public FrameLayout frameLayout;

    public ShimmerFrameLayout shimmerLayout;

    public LoadOptions loadOptions;

    public long requestTime;

    public VisibilityState visibility;

    public final AdConfig config;

    public final long timeoutMillis = 3000;

    /** Set by the first request; reloads on resume need it. */
    public final AtomicBoolean hasRequested = new AtomicBoolean(false);

    public final AtomicInteger resumeCount = new AtomicInteger(0);

    public long lastImpressionTime;

    public NativeAdLoader(Context context, LifecycleOwner lifecycleOwner, AdConfig config) {
        super(context, lifecycleOwner, config);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        context2 = context;
        lifecycleOwner2 = lifecycleOwner;
        this.config = config;
        this.callbacks = new AdRequest2();
        this.adCache = NativeAdPreloader.getInstance();
        this.stateFlow = StateFlowKt.MutableStateFlow(AdResultError.INSTANCE);
        this.requestCounter = new AtomicInteger(0);
        // Events that reach this listener go on to the loader's own callbacks.
        this.listener = callbacks;
        this.visibility = VisibilityState.GONE;
        this.viewModelLazy = LazyKt.lazy((Function0) new ComponentFactory(this, 4));
        // The key must be set before the preload lookup below, which uses it; if no queue exists
        // yet for the key, nothing is registered there.
        this.adId = NativeAdPreloader.getAdKey(config);
        this.loadOptions = new LoadOptions();
        Intrinsics.checkNotNullParameter(this.adId, "adId");
        AdLoadQueue adLoadQueue = this.adCache.getPreloads().get(this.adId);
        if (adLoadQueue != null) {
            adLoadQueue.callbacks.addCallback(this.listener);
        }

        ((BaseAdLoader) this.viewModelLazy.getValue()).getAdRequest().getValue().addCallback(this.listener);
        MutableStateFlow reloadFlow = this.scope;
        // This observer gets every reloadFlow value without delay.
        // (Each is a lifecycle event of the owner.)
        FlowKt.launchIn(FlowKt.onEach(reloadFlow, new LifecycleEventCollector(this, null)), LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
        // Debounced by config.reloadIntervalMillis: with an interval of 1000 and two values 300 ms
        // apart, only the second reaches ResumeRepeatCollector, 1000 ms after it arrives.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.debounce(reloadFlow, config.reloadIntervalMillis), new ResumeRepeatCollector(this, null)), LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));

        // StateFlow skips a value equal to the current one, so setting AdResultLoading again while
        // already loading triggers neither of these collectors.
        FlowKt.launchIn(FlowKt.onEach(this.stateFlow, new NativeAdPopulator(this, null)), LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
        FlowKt.launchIn(FlowKt.onEach(this.stateFlow, new AdStateLogger(this, null)), LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
        this.addAdCallback(new AdCallbackAdapter(this, 0));
    }

    /**
     * Example: showOnLoad true with ads cached under adId shows a preloaded ad; showOnLoad false,
     * or no cached ad, falls through to load() and its three outcomes.
     */
    public static final void loadOrShowPreloaded(NativeAdLoader loader) {
        if (loader.showOnLoad && loader.adCache.hasAds(loader.adId)) {
            NativeAdJobsKt.showPreloadedAd(loader);
        } else {
            loader.load();
        }
    }

    /**
     * Uses the default layout from config unless mediationLayouts is non-empty and the event has a
     * NativeAd, in which case the adapter that served the ad selects an entry.
     */
    public static final void onAdLoaded(NativeAdLoader loader, AdLoadedEvent event) {
        LoadedNativeAd loadedAd = event.loadedAd;
        NativeAd nativeAd = loadedAd.nativeAd;
        AdConfig config = loader.config;
        List mediationLayouts = config.mediationLayouts;
        int layoutRes;
        if (!mediationLayouts.isEmpty() && nativeAd != null) {
            ResponseInfo responseInfo = nativeAd.getResponseInfo();
            MediationAdapter adapter;
            // find the mediation adapter whose class name matches the one that served the ad
            found: {
                if (responseInfo != null) {
                    String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                    if (mediationAdapterClassName != null) {
                        MediationAdapter[] adapters = MediationAdapter.values();
                        int length = adapters.length;
                        for (int index = 0; index < length; index++) {
                            adapter = adapters[index];
                            // Substring test on the simple class name; the first enum constant in
                            // declaration order that matches wins.
                            if (mediationAdapterClassName.contains(adapter.adapterClass.getSimpleName())) {
                                break found;
                            }
                        }
                    }
                }
                adapter = null;
            }
            Iterator iterator = mediationLayouts.iterator();
            Object item;
            // Linear search for the first MediationMatch whose adapter is the one found; when none
            // was found, adapter is null and an entry with a null adapter would still match.
            do {
                if (!iterator.hasNext()) {
                    item = null;
                    break;
                }
                item = iterator.next();
            } while (adapter != ((MediationMatch) item).adapter);
            MediationMatch match = (MediationMatch) item;
            if (match != null) {
                Log.d("NativeAdHelper", "show with mediation " + match.adapter.name());
                layoutRes = match.layoutRes;
            } else {
                layoutRes = config.defaultLayoutRes();
            }
        } else {
            layoutRes = config.defaultLayoutRes();
        }
        // layoutRes is stored on the ad before it becomes shownAd and goes to displayAd, so
        // display already sees the chosen layout.
        loadedAd.layoutRes = layoutRes;
        loader.shownAd = loadedAd;
        NativeAdJobsKt.displayAd(loader, event);
    }

    /**
     * Logs only when condition is false, and only then calls reason, so the message is never built
     * on the passing path; the tag becomes FOR_TESTER_CONDITION_RELOAD_FAIL.
     */
    public static void logReloadCondition(boolean condition, Function0<String> reason) {
        if (!condition) {
            String message = "Reload not execute because " + (String) reason.invoke();
            String tagSuffix = "CONDITION_RELOAD_FAIL".toUpperCase(Locale.ROOT);
            Log.i("FOR_TESTER_".concat(tagSuffix), message);
        }
    }

    public final void cancel2() {
        log("cancel() called");
        setReloadEnabled(false);
        NativeAdJobsKt.cancelAd(this);
    }

    /**
     * true maps to View.VISIBLE (0); false uses visibility, GONE giving 8 and INVISIBLE 4, and any
     * other VisibilityState throws IllegalStateException.
     */
    public final void updateVisibility(View view, boolean showContent) {
        int visibilityValue;
        if (showContent) {
            visibilityValue = 0;
        } else {
            VisibilityState visibilityState = this.visibility;
            switch (visibilityState) {
                case GONE:
                    visibilityValue = 8;
                    break;
                case INVISIBLE:
                    visibilityValue = 4;
                    break;
                default:
                    throw new IllegalStateException(String.valueOf(visibilityState));
            }
        }
        view.setVisibility(visibilityValue);
    }

    /**
     * Three outcomes. If loadable, the state becomes AdResultLoading and the cached ad is shown. If
     * offline, a failure is reported and the state is left unchanged. Otherwise the state becomes
     * AdResultHidden.
     */
    public final void load() {
        if (canLoad()) {
            MutableStateFlow state = this.stateFlow;
            Object o;
            // atomically switch the state
            do {
                o = state.getValue();
            } while (!state.compareAndSet(o, AdResultLoading.INSTANCE));

            // The state turns to AdResultLoading before the load job starts, so a requestAd()
            // arriving meanwhile is dropped.
            NativeAdJobsKt.loadAd(this);
            return;
        }
        // Only reached when canLoad() is false; offline, the state keeps its previous value and
        // the failure goes out through callbacks.
        if (!isNetworkConnected()) {
            this.callbacks.onAdFailedToLoad(new Coordinator("No network"));
            return;
        }
        MutableStateFlow currentState = this.stateFlow;
        Object o;
        do {
            o = currentState.getValue();
        } while (!currentState.compareAndSet(o, AdResultHidden.INSTANCE));
    }

    /**
     * Sinks accumulate in callbacks; since listener is that same object, they also get events from
     * the preload queue and the request.
     */
    public final void addAdCallback(AdListenerSink adCallback) {
        Intrinsics.checkNotNullParameter(adCallback, "adCallback");
        this.callbacks.addCallback(adCallback);
    }

    /**
     * Dropped while the state is AdResultLoading, so a new request never starts over one still
     * loading.
     */
    public final void requestAd(AdRequestEvent request) {
        AdResult value = (AdResult) this.stateFlow.getValue();
        if (value instanceof AdResultLoading) {
            log("Previous request not finish, cancel new request");
            return;
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestAdsCollector(this, request, null));
    }

    /**
     * Rebinds the loader to a preload key: later loadOrShowPreloaded calls look up ads under
     * preloadKey and use the new showOnLoad.
     */
    public final void preload(String preloadKey, boolean placeholdersOnlyDuringCreation) {
        Intrinsics.checkNotNullParameter(preloadKey, "preloadKey");
        this.showOnLoad = placeholdersOnlyDuringCreation;
        this.adId = preloadKey;
        NativeAdPreloader adCache = this.adCache;
        adCache.getClass();
        AdListenerSink adCallback = this.listener;
        Intrinsics.checkNotNullParameter(adCallback, "adCallback");
        AdLoadQueue adLoadQueue = adCache.getPreloads().get(preloadKey);
        if (adLoadQueue != null) {
            adLoadQueue.callbacks.addCallback(adCallback);
        }
    }

    /**
     * The field is stored in any lifecycle state, but visibility is applied only from CREATED
     * upward; RESUMED is the top state, so the upper check always passes.
     */
    public final void setFrameLayout(FrameLayout frameLayout) {
        try {
            this.frameLayout = frameLayout;
            if (((LifecycleRegistry) this.lifecycleOwner2.getLifecycle()).getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0 && ((LifecycleRegistry) this.lifecycleOwner2.getLifecycle()).getCurrentState().compareTo(Lifecycle.State.RESUMED) <= 0) {
                updateVisibility(frameLayout, this.canLoad() || this.shownAd != null);
            }
        } catch (Throwable error) {
            // Any throwable, including a failed cast to LifecycleRegistry, is caught and its
            // failure value dropped, so the setter never throws.
            ResultKt.createFailure(error);
        }
    }

    public final void setShimmerLayout(ShimmerFrameLayout shimmerFrameLayout) {
        try {
            this.shimmerLayout = shimmerFrameLayout;
            if (((LifecycleRegistry) this.lifecycleOwner2.getLifecycle()).getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0 && ((LifecycleRegistry) this.lifecycleOwner2.getLifecycle()).getCurrentState().compareTo(Lifecycle.State.RESUMED) <= 0) {
                // The shimmer shows only while loading is possible and no ad is shown yet, so it
                // acts as the frame's placeholder until shownAd is set.
                updateVisibility(shimmerFrameLayout, this.canLoad() && this.shownAd == null);
            }
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
    }

    /** A request can run: the place is on and the network is up. */
    public final boolean canRequestAd() {
        return canLoad();
    }

    public final boolean isAdAvailable() {
        return canLoad();
    }

    /**
     * Same condition that setFrameLayout uses to show the frame.
     */
    public final boolean isAdVisible() {
        return canLoad() || this.shownAd != null;
    }

    public final boolean isReloadAllowed() {
        return canReload();
    }

    public static final void reloadIfAvailable(NativeAdLoader loader) {
        loadOrShowPreloaded(loader);
    }

    public static void logReloadSkipped(boolean condition, Function0<String> reason) {
        logReloadCondition(condition, reason);
    }
}
