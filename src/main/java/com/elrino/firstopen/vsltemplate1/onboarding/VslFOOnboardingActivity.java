/*
 * Builds the onboarding pager and hands off to the main screen once the last page is reached. A
 * lazily resolved OnboardingConfig supplies the page count, the layout and the page list.
 * createItems turns each page into a fragment, plus a native ad config and loader for segment
 * pages. setupContent checks that the layout has the pager and dots indicator before the base
 * setup runs, then binds them. onLastPage logs completion, marks onboarding done, and passes the
 * intent extras plus the language code on to SplashManager.
 */
package com.elrino.firstopen.vsltemplate1.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.viewpager.widget.ViewPager;

import kotlin.Lazy;
import kotlin.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import ads.banner.BannerAdUtils;

import adslot.OnboardingAdPage;
import adslot.OnboardingConfig;
import adslot.OnboardingPage;
import adslot.OnboardingSegmentPage;

import app.ads.nativead.NativeAdConfig;
import app.ads.nativead.NativeAdLoader;
import app.ads.preload.PreloadGate;

import app.onboarding2.OnboardingAdFragment;
import app.firstopen.onboarding.FullScreenAdOnboardingFragment;
import app.firstopen.onboarding.OnboardingScreenStateProvider;

import app.onboarding3.OnboardingPageItem;

import app.util.PrayerAlarmUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import language.LanguagePrefs;

import onboarding.OnboardingPagerActivity;

import placement.AdKeyResolver;

import splashcore.SplashManager;

public final class VslFOOnboardingActivity extends OnboardingPagerActivity {
    /**
     * Resolved from OnboardingScreenStateProvider on first getValue, then shared by getPageCount,
     * getLayoutId and createItems, so all three see the same page list.
     */
    public final Lazy screenConfig = PrayerAlarmUtils.lazyUnsafe(OnboardingScreenStateProvider.INSTANCE);

    public final int getPageCount() {
        return ((OnboardingConfig) this.screenConfig.getValue()).pages.size();
    }

    @Override
    public final int getLayoutId() {
        return ((OnboardingConfig) this.screenConfig.getValue()).layoutId;
    }

    @Override
    public final LanguagePrefs getLanguagePrefs() {
        return LanguagePrefs.INSTANCE;
    }

    @Override
    public final void setupContent(Bundle bundle) {
        // Both ids are checked before the base setup, so a layout missing either view fails with a
        // readable message rather than failing later in getViewPager or getIndicator.
        if (findViewById(R.id.viewPagerOnboarding) == null) {
            throw new IllegalArgumentException("Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml".toString());
        }
        if (findViewById(R.id.indicatorPageOnboarding) == null) {
            throw new IllegalArgumentException("Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml".toString());
        }
        super.setupContent(bundle);
        // Safe only because both views were found above; the dots follow the pager's pages.
        getIndicator().attachTo(getViewPager());
    }

    @Override
    public final ArrayList createItems() {
        OnboardingPage data;
        NativeAdLoader adView;
        Iterable items = ((OnboardingConfig) this.screenConfig.getValue()).pages;
        // Sized to the page count when the pages form a Collection, otherwise to 10.
        final ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        int index = 0;
        for (Object o : items) {
            int nextIndex = index + 1;
            // The index turns negative only if the count wraps past Integer.MAX_VALUE; the helper
            // is called then, and the throw stops control from ever continuing.
            if (index < 0) {
                PrayerAlarmUtils.throwIndexOverflow();
                throw null;
            }
            if ((data = (OnboardingPage)  o) instanceof OnboardingSegmentPage) {
                List adIds = data.nativeSlot.adUnitIds;

                // Keyed by list position: the third configured page gets index 2 both for
                // PreloadGate's layout lookup and for AdKeyResolver, together with the page's own
                // ad unit ids.
                NativeAdConfig params = AdKeyResolver.forPage(index, PreloadGate.INSTANCE.resolveLayout(index), adIds);

                OnboardingAdFragment fragment = new OnboardingAdFragment();
                // The page object itself travels to the fragment under ARG_SCREEN_TYPE.
                fragment.setArguments(BundleKt.bundleOf(
                        new Pair("ARG_SCREEN_TYPE", (OnboardingSegmentPage) data)
                ));

                // Each segment item carries its fragment, position, ad config and a loader built
                // from that same config.
                adView = buildAdView(params);
                destination.add(new OnboardingPageItem(fragment, index, params, adView));
            } else if (data instanceof OnboardingAdPage) {
                OnboardingAdPage data2 = (OnboardingAdPage) data;
                FullScreenAdOnboardingFragment fragment = new FullScreenAdOnboardingFragment();
                fragment.setArguments(BundleKt.bundleOf(
                        new Pair("ARG_SCREEN_TYPE", data2)
                ));
                // Full-screen ad pages get no native config or loader, so both item fields are
                // null.
                destination.add(new OnboardingPageItem(fragment, index, null, null));
            } else {
                // Any other page subtype stops item creation, and the message names the class.
                throw new IllegalStateException("No type declare for ".concat(data.getClass().getSimpleName()));
            }
            index = nextIndex;
        }
        return destination;
    }

    @Override
    public final void onLastPage() {
        FirebaseAnalytics analytics = BannerAdUtils.analytics;
        // With no analytics instance, the event is skipped and the flow still continues.
        if (analytics != null) analytics.logEvent("complete_ob_flow", null);

        // Save user's chosen language
        // The flow is marked done before the next flow starts.
        LanguagePrefs.markOnboardingCompleted();

        // The incoming extras are forwarded so the main screen gets whatever this activity was
        // started with; if there are none, an empty Bundle is used.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) bundle = new Bundle();

        bundle.putString("ARG_KEY_SELECTED_LANGUAGE_CODE", LanguagePrefs.getLanguageCode());
        SplashManager.startMain(this, bundle);
    }

    @Override
    public final ViewPager getViewPager() {
        View view = findViewById(R.id.viewPagerOnboarding);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        return (ViewPager) view;
    }

    public final DotsIndicator getIndicator() {
        View view = findViewById(R.id.indicatorPageOnboarding);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        return (DotsIndicator) view;
    }
}
