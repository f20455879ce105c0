/*
 * Base onboarding page whose native ad loader is built lazily by a ComponentFactory and set up on
 * the first show. Each show enables the loader's reload and requests an ad only if a subclass
 * makes shouldShowAd return true. Each hide disables reload and logs engagement time under an
 * event chosen by the page's index in the host OnboardingPagerActivity. The hide path requires the
 * host to be that activity and to hold this page.
 */
package onboarding;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;

import ads.banner.BannerAdUtils;
import app.ads.nativead.NativeAdLoader;
import app.ads.result.FreshAdRequest;
import app.ads2.LoadOptions;
import app.lansalor.async.ComponentFactory;
import app.network.ConnectivityReloader;
import app.network.VisibilityState;
import app.onboarding3.BaseShimmerFragment;
import onboardingcore.OnboardingHost;
import app.onboarding3.PageViews;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import app.util.PrayerAlarmUtils;

public abstract class BaseOnboardingFragment extends BaseShimmerFragment implements PageViews {

    public OnboardingHost parentOnboarding;
    public long startTime = System.currentTimeMillis();

    /**
     * True until the end of the first onPageShown, so loader setup runs once; unlike the other
     * base page it starts true and is cleared rather than set.
     */
    public final AtomicBoolean adPending = new AtomicBoolean(true);

    @Override
    public void onPageShown() {
        if (adPending.get()) {
            final var adHolder1 = (NativeAdLoader) adHolder.getValue();
            if (adHolder1 != null) {
                adHolder1.loadOptions = new LoadOptions();
                // INVISIBLE keeps the ad's layout space while it is hidden.
                adHolder1.visibility = VisibilityState.INVISIBLE;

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

        final ConnectivityReloader reloader = (NativeAdLoader) adHolder.getValue();
        if (reloader != null) {
            reloader.setReloadEnabled(true);
        }

        adPending.get();
        // Defaults to false, so without an override no ad is requested here, though reload is
        // still enabled above.
        if (shouldShowAd()) {
            final var adView = (NativeAdLoader) adHolder.getValue();
            if (adView != null) {
                adView.requestAd(FreshAdRequest.INSTANCE);
            }
        }

        // Cleared only after the whole show path runs; an exception above leaves setup to repeat
        // on the next show.
        adPending.set(false);
    }

    public boolean shouldShowAd() {
        return false;
    }

    public final Lazy adHolder = LazyKt.lazy((Function0) new ComponentFactory(this, 6));

    @Override
    public void onPageHidden() {
        final ConnectivityReloader reloader = (NativeAdLoader) adHolder.getValue();
        if (reloader != null) {
            reloader.setReloadEnabled(false);
        }

        final long duration = System.currentTimeMillis() - startTime;

        final var parentOnboarding = getParentOnboarding();
        // Casts the host to OnboardingPagerActivity, which throws ClassCastException for any other
        // host; indexOfChild throws if this page is not in its list. Index 2 and indexes past 3
        // log nothing.
        switch (((OnboardingPagerActivity) parentOnboarding).indexOfChild(this)) {
            case 0: {
                // E.g. shown at 2000 and hidden at 9000 ms logs engagement_time 7000 under
                // complete_ob1.
                final Long engagementTime = duration;
                final Bundle bundle = BundleKt.bundleOf(new Pair<>("engagement_time", engagementTime));
                final FirebaseAnalytics analytics = BannerAdUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("complete_ob1", bundle);
                }
                break;
            }
            case 1: {
                final Long engagementTime = duration;
                final Bundle bundle = BundleKt.bundleOf(new Pair<>("engagement_time", engagementTime));
                final FirebaseAnalytics analytics = BannerAdUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("complete_ob2", bundle);
                }
                break;
            }
            case 3: {
                final Long engagementTime = duration;
                final Bundle bundle = BundleKt.bundleOf(new Pair<>("engagement_time", engagementTime));
                final FirebaseAnalytics analytics = BannerAdUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("complete_ob4", bundle);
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
        // A plain cast: a context that is not an OnboardingHost throws ClassCastException.
        final var view = (OnboardingHost) context;
        this.parentOnboarding = view;
    }

}
