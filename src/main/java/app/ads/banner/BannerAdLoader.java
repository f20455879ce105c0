package app.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import ads.banner.BannerAdUtils;
import ads.sdk.AdListenerSink;
import adtype.AdType;
import app.ads.BannerLoadStrategy;
import app.ads.bannerrequest.BannerRequestMode;
import app.ads.callback.AdRequest2;
import app.ads3.AdState;
import app.ads3.AnchorPosition;
import app.ads3.Idle;
import app.ads3.Interstitial;
import app.ads3.LoadedBanner;
import app.lansalor.async.ComponentFactory;
import app.lansalor.support.AppPrefs;
import app.network.ConnectivityReloader;
import bannerad.BannerSlot;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A banner ad place, tied to a lifecycle owner: it loads a banner with the strategy its request
 * names (ComponentFactory kind 5), shows it in the frame layout set with setFrameLayout, reloads it
 * when its screen comes back, and hides the frame while it has no banner. Its events go to
 * adCallbacks.
 */
public final class BannerAdLoader extends ConnectivityReloader {
    public final Activity activity;

    public final LifecycleOwner lifecycleOwner2;

    public final BannerAdRequest adRequest;

    public final AdRequest2 adCallbacks = new AdRequest2();

    public final MutableStateFlow<AdState> state = StateFlowKt.MutableStateFlow(Idle.INSTANCE);

    public final Lazy viewModelLazy = LazyKt.lazy((Function0) new ComponentFactory(this, 5));

    /** Set by the first request; a resume then reloads a place that has no banner yet. */
    public final AtomicBoolean wantsAd = new AtomicBoolean(false);

    public final AtomicBoolean resumed = new AtomicBoolean(false);

    public final AtomicInteger resumeCount = new AtomicInteger(0);

    public final AdType style;

    public FrameLayout bannerContainer;

    /** Shown while the first banner loads; no screen of this app sets one. */
    public View placeholderView;

    public LoadedBanner loadedBanner;

    public BannerAdLoader(Activity activity, LifecycleOwner callbackActivity, BannerAdRequest request) {
        super(activity, callbackActivity, request);
        this.activity = activity;
        this.lifecycleOwner2 = callbackActivity;
        this.adRequest = request;
        this.style = request.getBannerType();
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(callbackActivity);
        FlowKt.launchIn(FlowKt.onEach(this.scope, new BannerLifecycleHandler(this, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(this.scope, new BannerResumeHandler(this, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(this.state, new BannerViewStateHandler(this, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(this.state, new BannerStateLogger(this, null)), scope);
    }

    /**
     * The app's banner in [frame] for the screen's lifetime (the main screen, the profile and the
     * achievements); premium users get none and the frame hides.
     */
    public static void showIn(Activity activity, LifecycleOwner owner, FrameLayout frame) {
        if (Boolean.TRUE.equals(new AppPrefs(activity).isUserPremium())) {
            frame.setVisibility(View.GONE);
            return;
        }
        BannerAdLoader loader = new BannerAdLoader(activity, owner, new BannerAdRequest(activity.getString(R.string.banner_ad_id_main), true));
        loader.setFrameLayout(frame);
        loader.requestAd(Interstitial.INSTANCE);
    }

    public final BannerLoadStrategy getAdLoader() {
        return (BannerLoadStrategy) viewModelLazy.getValue();
    }

    public final void setFrameLayout(FrameLayout frameLayout) {
        this.bannerContainer = frameLayout;
    }

    /** The frame layout the banner shows in (the app language screen's name for setFrameLayout). */
    public final void attachTo(FrameLayout frameLayout) {
        setFrameLayout(frameLayout);
    }

    public final boolean isAdsEnabled() {
        return isSettingsEnabled();
    }

    public final boolean isBannerShown() {
        return loadedBanner != null;
    }

    public final boolean isBannerVisible() {
        return bannerContainer != null && bannerContainer.getVisibility() == View.VISIBLE;
    }

    /** Dropped while a load runs (BannerRequestHandler). */
    public final void requestAd(BannerRequestMode mode) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BannerRequestHandler(this, mode, null));
    }

    public final void requestAd(String reason) {
        log(reason);
        requestAd(Interstitial.INSTANCE);
    }

    /** The place's first request; onLoaded runs each time a banner is loaded. */
    public final void loadAd(Function0<Unit> onLoaded) {
        adCallbacks.addCallback(new AdListenerSink() {
            @Override
            public void onAdLoaded() {
                onLoaded.invoke();
            }
        });
        requestAd(Interstitial.INSTANCE);
    }

    public final void reloadAd() {
        loadBanner();
    }

    /** Nothing is loaded while the place is off or offline. */
    public final void loadBanner() {
        if (canLoad()) {
            BannerAdJobsKt.loadBanner(this);
        }
    }

    /** The banner goes on a white strip with a divider above it. */
    public final void showLoadedBanner(FrameLayout container, LoadedBanner result, AdType style) {
        BannerAdUtils.showBannerAd(new BannerSlot(container, Color.WHITE, AnchorPosition.TOP), result);
    }
}
