/*
 * Reacts to the owner's lifecycle events on behalf of a NativeAdLoader. ON_START registers the
 * loader's listener with the preload entry for its adId and with the loader's own ad request, and
 * ON_STOP unregisters it from both. ON_CREATE sets the ad frame and shimmer visibility, and
 * ON_RESUME cancels a request whose ad is not visible. Each event gets its own instance via
 * create, which keeps the event in $this_collect$receiver; invoke runs the body at once and
 * returns Unit.
 */
package app.ads.nativead;

import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import ads.loader.BaseAdLoader;
import ads.sdk.AdListenerSink;
import app.ads2.AdLoadQueue;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.PrayerAlarmUtils;

public final class LifecycleEventCollector extends SuspendLambda implements Function2<Lifecycle.Event, Continuation<? super Unit>, Object> {
    public Object $this_collect$receiver;
    public final NativeAdLoader this$0;

    public LifecycleEventCollector(NativeAdLoader nativeAdLoader, Continuation continuation) {
        super(2, continuation);
        this.this$0 = nativeAdLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LifecycleEventCollector collector = new LifecycleEventCollector(this.this$0, continuation);
        collector.$this_collect$receiver = obj;
        return collector;
    }

    @Override
    public final Object invoke(Lifecycle.Event event, Continuation<? super Unit> continuation) {
        LifecycleEventCollector collector = (LifecycleEventCollector) create(event, continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        Lifecycle.Event event = (Lifecycle.Event) this.$this_collect$receiver;
        NativeAdLoader nativeAdLoadera = this.this$0;
        // Lifecycle.Event ordinals follow the enum order ON_CREATE, ON_START, ON_RESUME, ON_PAUSE,
        // ON_STOP, so case 1 is ON_START and case 4 is ON_STOP; the other events pass through the
        // switch untouched.
        switch (event.ordinal()) {
            case 1:
                {
                    // ON_START: attach the ad callback
                    String adId = nativeAdLoadera.adId;
                    AdListenerSink listener = nativeAdLoadera.listener;
                    AdLoadQueue entry = nativeAdLoadera.adCache.getPreloads().get(adId);
                    if (entry != null) {
                        // The listener is added only if a preload entry exists for adId. The
                        // loader's own strategy gets the listener either way.
                        entry.callbacks.addCallback(listener);
                    }
                    ((BaseAdLoader) nativeAdLoadera.viewModelLazy.getValue()).getAdRequest().getValue().addCallback(listener);
                    break;
                }
            case 4:
                {
                    // ON_STOP: detach the ad callback
                    String adId = nativeAdLoadera.adId;
                    AdListenerSink listener = nativeAdLoadera.listener;
                    // The preload entry is looked up again rather than remembered from ON_START,
                    // so the removal goes to whichever entry maps to adId at stop time.
                    AdLoadQueue entry = nativeAdLoadera.adCache.getPreloads().get(adId);
                    if (entry != null) {
                        entry.callbacks.removeCallback(listener);
                    }
                    ((BaseAdLoader) nativeAdLoadera.viewModelLazy.getValue()).getAdRequest().getValue().removeCallback(listener);
                    break;
                }
            default:
                break;
        }
        // On ON_CREATE the frame shows when a request is possible or an ad is already shown, and
        // the shimmer shows only when a request is possible and nothing is shown yet. For example,
        // canRequestAd false with shownAd set gives a shown frame and a hidden shimmer.
        if (event == Lifecycle.Event.ON_CREATE) {
            FrameLayout frameLayout = nativeAdLoadera.frameLayout;
            if (frameLayout != null) {
                nativeAdLoadera.updateVisibility(frameLayout, nativeAdLoadera.canRequestAd() || nativeAdLoadera.shownAd != null);
            }
            ShimmerFrameLayout shimmerFrameLayout = nativeAdLoadera.shimmerLayout;
            if (shimmerFrameLayout != null) {
                nativeAdLoadera.updateVisibility(shimmerFrameLayout, nativeAdLoadera.canRequestAd() && nativeAdLoadera.shownAd == null);
            }
        }
        if (event == Lifecycle.Event.ON_RESUME && !nativeAdLoadera.isAdVisible() && nativeAdLoadera.hasRequested.get()) {
            nativeAdLoadera.cancel2();
        }
        return Unit.INSTANCE;
    }
}
