/*
 * Builds the second template's onboarding pager and, after the last page, hands the user off
 * through LaunchGate. The lazily resolved OnboardingConfig from DefaultConfigProvider supplies the
 * page count, the layout and the pages. createItems maps segment pages to ad fragments with their
 * native config and loader, and full-screen ad pages to OnboardingAdFullScreenFragment.
 * setupContent requires both the pager and dots indicator ids before the base setup runs.
 * onLastPage logs completion, marks onboarding done and forwards the intent extras plus the
 * language code.
 */
package com.elrino.firstopen.vsltemplate2.onboarding;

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
import app.onboarding2.DefaultConfigProvider;
import app.onboarding2.OnboardingAdFullScreenFragment;

import app.onboarding3.OnboardingPageItem;

import app.util.PrayerAlarmUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import language.LanguagePrefs;

import onboarding.OnboardingPagerActivity;

import placement.AdKeyResolver;

import app.startup3.LaunchGate;

public final class VslTemplate2OnboardingActivity extends OnboardingPagerActivity {
    /**
     * Resolved from DefaultConfigProvider on first getValue, then reused by getPageCount,
     * getLayoutId and createItems so that all three agree on the pages.
     */
    public final Lazy screenConfig = PrayerAlarmUtils.lazyUnsafe(DefaultConfigProvider.INSTANCE);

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
        // Checked before the base setup so that a layout lacking either view fails here with a
        // clear message.
        if (findViewById(R.id.viewPagerOnboarding) == null) {
            throw new IllegalArgumentException("Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml".toString());
        }
        if (findViewById(R.id.indicatorPageOnboarding) == null) {
            throw new IllegalArgumentException("Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml".toString());
        }
        super.setupContent(bundle);
        // The indicator is bound only after the base setup; both lookups are safe because the ids
        // were checked above.
        getIndicator().attachTo(getViewPager());
    }

    @Override
    public final ArrayList createItems() {
        OnboardingPage data;
        NativeAdLoader adView;
        Iterable items = ((OnboardingConfig) this.screenConfig.getValue()).pages;
        // Uses the page count as the initial capacity when the pages form a Collection, otherwise
        // 10.
        final ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        int index = 0;
        for (Object o : items) {
            int nextIndex = index + 1;
            // A negative index means the count wrapped past Integer.MAX_VALUE; the helper is
            // called and the throw ends that path.
            if (index < 0) {
                PrayerAlarmUtils.throwIndexOverflow();
                throw null;
            }
            if ((data = (OnboardingPage)  o) instanceof OnboardingSegmentPage) {
                List adIds = data.nativeSlot.adUnitIds;

                // Position drives both the layout lookup and the ad key: the first page uses index
                // 0 with its own ad unit ids.
                NativeAdConfig params = AdKeyResolver.forPage(
                        index, PreloadGate.INSTANCE.resolveLayout(index), adIds
                );

                OnboardingAdFragment fragment = new OnboardingAdFragment();
                // The fragment reads its page from the ARG_SCREEN_TYPE argument.
                fragment.setArguments(BundleKt.bundleOf(
                        new Pair("ARG_SCREEN_TYPE", (OnboardingSegmentPage) data)
                ));

                // The loader is built from the same config that the item stores.
                adView = buildAdView(params);
                destination.add(new OnboardingPageItem(fragment, index, params, adView));
            } else if (data instanceof OnboardingAdPage) {
                OnboardingAdPage data2 = (OnboardingAdPage) data;
                OnboardingAdFullScreenFragment fragment = new OnboardingAdFullScreenFragment();
                fragment.setArguments(BundleKt.bundleOf(
                        new Pair("ARG_SCREEN_TYPE", data2)
                ));
                // Full-screen ad pages have no native config or loader, so both fields are null.
                destination.add(new OnboardingPageItem(fragment, index, null, null));
            } else {
                // An unrecognised page subtype aborts building the list, and the message names its
                // class.
                throw new IllegalStateException("No type declare for ".concat(data.getClass().getSimpleName()));
            }
            index = nextIndex;
        }
        return destination;
    }

    @Override
    public final void onLastPage() {
        FirebaseAnalytics analytics = BannerAdUtils.analytics;
        if (analytics != null) analytics.logEvent("complete_ob_flow", null);

        // Save user's chosen language
        // Marks the flow done before handing off to the next flow.
        LanguagePrefs.markOnboardingCompleted();

        // The original extras are reused so that they reach the next screen, or an empty Bundle
        // when there are none.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) bundle = new Bundle();

        LaunchGate onboardingModule = LaunchGate.instance;
        bundle.putString("ARG_KEY_SELECTED_LANGUAGE_CODE", LanguagePrefs.getLanguageCode());
        // The selected language code is added just before LaunchGate starts the next screen with
        // this bundle.
        onboardingModule.launch(this, bundle);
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
