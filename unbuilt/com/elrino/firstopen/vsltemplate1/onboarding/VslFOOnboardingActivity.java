package com.elrino.firstopen.vsltemplate1.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.Lazy;
import kotlin.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import ads.banner.BannerAdUtils;

import app.firstopen.onboarding.FullScreenAdOnboardingFragment;
import onboardingscreens.NativeOnboardingFragment;
import app.firstopen.onboarding.OnboardingScreenStateProvider;

import app.ads.nativead.NativeAdLoader;

import app.onboarding3.OnboardingPageItem;

import app.util.PrayerAlarmUtils;

import locale.LanguageManager;

import kotlin.collections.CollectionsKt;

import parcel.AdRequestParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import languagestate.LanguageState;

import screens.ScreenConfig;
import screens.ScreenItem;
import screens.NativeScreen;
import screens.SimpleScreen;

import onboarding.OnboardingPagerActivity;

import flow.OnboardingModule;

import placement.OnboardingRepository;

import language.LanguageHolder;

/**
 * Onboarding pager whose pages come from the screen configuration: each item becomes a native-ad
 * page or a full-screen page, depending on its subtype.
 */
public final class VslFOOnboardingActivity extends OnboardingPagerActivity {
    /**
     * Resolved on first use rather than at construction, and shared by getPageCount and
     * createItems.
     */
    public final Lazy screenConfig = PrayerAlarmUtils.lazyUnsafe(OnboardingScreenStateProvider.INSTANCE);

    @Override
    public final int getPageCount() {
        return ((ScreenConfig) this.screenConfig.getValue()).pageCount;
    }

    @Override
    public final LanguageState getLanguageState() {
        return LanguageHolder.instance.getState();
    }

    @Override
    public final void setupContent(Bundle bundle) {
        // Fails fast with a clear message if the layout lacks either id; getViewPager and
        // getIndicator depend on both views being present.
        if (findViewById(R.id.viewPagerOnboarding) == null) {
            throw new IllegalArgumentException("Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml".toString());
        }
        if (findViewById(R.id.indicatorPageOnboarding) == null) {
            throw new IllegalArgumentException("Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml".toString());
        }
        super.setupContent(bundle);
        // Runs only after both views are confirmed present and the parent setup has finished.
        getIndicator().b(getViewPager());
    }

    @Override
    public final ArrayList createItems() {
        ScreenItem data;
        NativeAdLoader adView;
        Iterable items = ((ScreenConfig) this.screenConfig.getValue()).items;
        // Initial capacity is the item count when items is a Collection, otherwise 10.
        final ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        int index = 0;
        for (Object o : items) {
            int nextIndex = index + 1;
            // Stops if the int index wraps negative after more than Integer.MAX_VALUE items; the
            // following throw null is never reached.
            if (index < 0) {
                PrayerAlarmUtils.throwIndexOverflow();
                throw null;
            }
            if ((data = (ScreenItem)  o) instanceof NativeScreen) {
                List adIds = data.getAdConfig().adUnitIds;

                // The zero-based item index serves as both the page position and the placement
                // lookup key.
                AdRequestParams params = com.facebook.appevents.i_2.d(index, OnboardingRepository.getPlacement(index), adIds);

                int defaultIndex = NativeOnboardingFragment.DEFAULT_INDEX;
                NativeOnboardingFragment fragment = new NativeOnboardingFragment();
                fragment.setArguments(com.facebook.applinks.b_2.c(
                        new Pair[]{new Pair("ARG_SCREEN_TYPE", (NativeScreen) data)}
                ));

                adView = buildAdView(params);
                destination.add(new OnboardingPageItem(fragment, index, params, adView));
            } else if (data instanceof SimpleScreen) {
                int defaultCode = FullScreenAdOnboardingFragment.DEFAULT_CODE;
                SimpleScreen data2 = (SimpleScreen) data;
                FullScreenAdOnboardingFragment fragment = new FullScreenAdOnboardingFragment();
                fragment.setArguments(com.facebook.applinks.b_2.c(
                        new Pair[]{new Pair("ARG_SCREEN_TYPE", data2)}
                ));
                destination.add(new OnboardingPageItem(fragment, index, null, null));
            } else {
                // Any other ScreenItem subtype aborts page creation, and the message names the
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
        if (analytics != null) analytics.a(null, "complete_ob_flow");

        // Save user's chosen language
        LanguageManager languageManager = LanguageHolder.instance;
        // The language choice is saved before the next flow starts.
        languageManager.getState().save();

        Bundle bundle = getIntent().getExtras();
        // The launching intent's extras are passed on to the next flow; the fallback is used only
        // when there were none.
        if (bundle == null) bundle = com.facebook.applinks.b_2.b();

        OnboardingModule onboardingModule = OnboardingModule.instance;
        // Overwrites any extra already stored under this key.
        bundle.putString("ARG_KEY_SELECTED_LANGUAGE_CODE", languageManager.getState().getLanguageCode());
        onboardingModule.launch(this, bundle);
    }

    @Override
    public final ViewPager getViewPager() {
        View view = findViewById(R.id.viewPagerOnboarding);
        // Throws with this message if the view is missing; setupContent checks for it first.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        return (ViewPager) view;
    }

    public final DotsIndicator getIndicator() {
        View view = findViewById(R.id.indicatorPageOnboarding);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        return (DotsIndicator) view;
    }
}
