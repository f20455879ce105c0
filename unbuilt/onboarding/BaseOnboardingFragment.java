package onboarding;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import adoptions.AdLoadOptions;
import ads.banner.BannerAdUtils;
import core.ChartEntry;
import core.LazyValue;
import app.ads.nativead.NativeAdLoader;
import app.network.ConnectivityReloader;
import network.ViewVisibility;
import app.onboarding3.BaseShimmerFragment;
import onboardingcore.OnboardingHost;
import app.onboarding3.PageViews;
import providers.AdLoaderProvider;
import requests.RequestDefaults;
import app.util.PrayerAlarmUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Onboarding page with a lazily built native ad. When hidden, it reports time spent on the page to
 * analytics.
 */
public abstract class BaseOnboardingFragment extends BaseShimmerFragment implements PageViews {

    public OnboardingHost parentOnboarding;
    public long startTime = System.currentTimeMillis();

    /**
     * Stays true until the first onPageShown finishes, so the ad view is configured only once.
     */
    public final AtomicBoolean adPending = new AtomicBoolean(true);

    @Override
    public void onPageShown() {
        if (adPending.get()) {
            final var adHolder1 = (NativeAdLoader) adHolder.getValue();
            if (adHolder1 != null) {
                adHolder1.loadOptions = new AdLoadOptions(3);
                adHolder1.visibility = ViewVisibility.INVISIBLE;

                final FrameLayout container = getContainer();
                if (container != null) {
                    adHolder1.setFrameLayout(container);
                }

                final ShimmerFrameLayout shimmerLayout = getShimmerLayout();
                if (shimmerLayout != null) {
                    adHolder1.setShimmerLayout(shimmerLayout);
                }
            }
        }

        // Reload is turned on every time the page is shown and turned off again in onPageHidden.
        final ConnectivityReloader reloader = (NativeAdLoader) adHolder.getValue();
        if (reloader != null) {
            reloader.setReloadEnabled(true);
        }

        adPending.get();
        // shouldShowAd() is false in this class, so only subclasses that override it request an
        // ad.
        if (shouldShowAd()) {
            final var adView = (NativeAdLoader) adHolder.getValue();
            if (adView != null) {
                adView.requestAd(RequestDefaults.DEFAULT);
            }
        }

        adPending.set(false);
    }

    /**
     * Override to request an ad each time the page is shown.
     */
    public boolean shouldShowAd() {
        return false;
    }

    public final LazyValue adHolder = PrayerAlarmUtils.lazy(new AdLoaderProvider(this, 6));

    @Override
    public void onPageHidden() {
        final ConnectivityReloader reloader = (NativeAdLoader) adHolder.getValue();
        if (reloader != null) {
            reloader.setReloadEnabled(false);
        }

        // Milliseconds since showContent() last ran, or since construction if it never ran.
        final long duration = System.currentTimeMillis() - startTime;

        final var parentOnboarding = getParentOnboarding();
        // The host must be an OnboardingPagerActivity and this fragment one of its pages, or this
        // throws. Only positions 0, 1 and 3 send an event. Event names are one-based, so position
        // 3 sends complete_ob4.
        switch (((OnboardingPagerActivity) parentOnboarding).indexOfChild(this)) {
            case 0: {
                final ChartEntry[] entries = new ChartEntry[1];
                final Long engagementTime = duration;
                entries[0] = new ChartEntry("engagement_time", engagementTime);
                final Bundle bundle = com.facebook.applinks.b_2.c(entries);
                // When analytics is null, the event is dropped.
                final FirebaseAnalytics analytics = BannerAdUtils.analytics;
                if (analytics != null) {
                    analytics.a(bundle, "complete_ob1");
                }
                break;
            }
            case 1: {
                final ChartEntry[] entries = new ChartEntry[1];
                final Long engagementTime = duration;
                entries[0] = new ChartEntry("engagement_time", engagementTime);
                final Bundle bundle = com.facebook.applinks.b_2.c(entries);
                final FirebaseAnalytics analytics = BannerAdUtils.analytics;
                if (analytics != null) {
                    analytics.a(bundle, "complete_ob2");
                }
                break;
            }
            case 3: {
                final ChartEntry[] entries = new ChartEntry[1];
                final Long engagementTime = duration;
                entries[0] = new ChartEntry("engagement_time", engagementTime);
                final Bundle bundle = com.facebook.applinks.b_2.c(entries);
                final FirebaseAnalytics analytics = BannerAdUtils.analytics;
                if (analytics != null) {
                    analytics.a(bundle, "complete_ob4");
                }
                break;
            }
        }
    }

    @Override
    public void showContent() {
        this.startTime = System.currentTimeMillis();
    }

    public final OnboardingHost getParentOnboarding() {
        return this.parentOnboarding;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement OnboardingHost, or this cast throws
        // ClassCastException.
        final var view = (OnboardingHost) context;
        this.parentOnboarding = view;
    }

}
