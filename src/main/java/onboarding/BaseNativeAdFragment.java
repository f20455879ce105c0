/*
 * Base onboarding page that runs a native ad loader in place of its shimmer. The loader comes
 * lazily from createAdView, which returns null here, so without an override the page does no ad
 * work. Each show wires the loader to the container and shimmer once, then enables reloading,
 * clears AppOpenManager's appResumeEnabled and requests a fresh ad. Each hide reverses both
 * switches and logs the time since showContent, or since construction, as complete_ob3.
 */
package onboarding;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;

import ads.appopen.AppOpenManager;
import ads.banner.BannerAdUtils;
import app.ads.nativead.AdCallbackAdapter;
import app.ads.nativead.NativeAdLoader;
import app.ads.result.FreshAdRequest;
import app.ads2.LoadOptions;
import app.network.ConnectivityReloader;
import app.network.VisibilityState;
import app.onboarding3.BaseShimmerFragment;
import onboardingcore.FullScreenAdPage;
import onboardingcore.OnboardingHost;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import app.util.PrayerAlarmUtils;

public abstract class BaseNativeAdFragment extends BaseShimmerFragment implements FullScreenAdPage {

    public OnboardingHost parentOnboarding;
    /**
     * Set true by the first onPageShown, so the loader is configured only once across repeated
     * shows.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);

    public final OnboardingHost getParentOnboarding() {
        return this.parentOnboarding;
    }

    public final NativeAdLoader getAdView() {
        // The lazy holder calls createAdView at most once and caches a null result too, so every
        // caller sees the same instance or null.
        return (NativeAdLoader) this.adHolder.getValue();
    }

    public NativeAdLoader createAdView() {
        return null;
    }

    public void onAdReady() {
    }

    /** What the page shows while its ad loads: the shimmer. */
    public View mainContent() {
        return getShimmerLayout();
    }

    public final Lazy adHolder = LazyKt.lazy(this::createAdView);

    @Override
    public void onPageShown() {
        Log.d("FO_".concat("OnboardingNativeAdFullScreen"), "onFragmentSelected");
        if (adRequested.compareAndSet(false, true)) {
            final var adHolder1 = getAdView();
            if (adHolder1 != null) {
                // Starts GONE, so the ad view takes no layout space until something makes it
                // visible.
                adHolder1.visibility = VisibilityState.GONE;
                final FrameLayout container = getContainer();
                if (container != null) {
                    adHolder1.setFrameLayout(container);
                }
                final ShimmerFrameLayout shimmerLayout = getShimmerLayout();
                if (shimmerLayout != null) {
                    adHolder1.setShimmerLayout(shimmerLayout);
                }
                adHolder1.loadOptions = new LoadOptions();
                adHolder1.addAdCallback(new AdCallbackAdapter(this, 2));
            }
        }

        // The same cached NativeAdLoader, used here through its ConnectivityReloader type.
        final ConnectivityReloader adHolder2 = getAdView();
        if (adHolder2 != null) {
            // Runs on every show that has a loader, before reload is enabled and the ad is
            // requested.
            onAdLoaderAvailable();
        }

        if (adHolder2 != null) {
            // App-resume stays off on AppOpenManager while this page is visible; onPageHidden
            // turns it back on.
            AppOpenManager.getInstance().appResumeEnabled = false;
            adHolder2.setReloadEnabled(true);
            final NativeAdLoader adView = getAdView();
            if (adView != null) {
                // Requested on every show, not only the first.
                adView.requestAd(FreshAdRequest.INSTANCE);
            }
        }
    }

    @Override
    public void onPageHidden() {
        Log.d("FO_".concat("OnboardingNativeAdFullScreen"), "onFragmentUnSelected");
        final ConnectivityReloader adHolder1 = getAdView();
        if (adHolder1 != null) {
            AppOpenManager.getInstance().appResumeEnabled = true;
            adHolder1.setReloadEnabled(false);
        }

        // Milliseconds since showContent or, if that never ran, since the fragment was built; e.g.
        // start 1000 and hidden at 4500 gives 3500.
        final Long duration = System.currentTimeMillis() - startTime;
        final Bundle bundle = BundleKt.bundleOf(new Pair<>("engagement_time", duration));
        final FirebaseAnalytics analytics = BannerAdUtils.analytics;
        if (analytics != null) {
            analytics.logEvent("complete_ob3", bundle);
        }
    }

    @Override
    public void showContent() {
        this.startTime = System.currentTimeMillis();
    }

    public long startTime = System.currentTimeMillis();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an OnboardingHost fails fast with ClassCastException rather than
        // leaving parentOnboarding null.
        final OnboardingHost host = (context instanceof OnboardingHost) ? (OnboardingHost) context : null;
        if (host == null) {
            throw new ClassCastException("You need using with interface FOOnboardingHost");
        }
        parentOnboarding = host;
    }

}
