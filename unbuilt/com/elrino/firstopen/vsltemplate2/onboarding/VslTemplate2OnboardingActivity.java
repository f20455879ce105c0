package com.elrino.firstopen.vsltemplate2.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.Lazy;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import ads.banner.BannerAdUtils;

import app.onboarding2.DefaultConfigProvider;
import app.onboarding2.OnboardingAdFragment;
import app.onboarding2.OnboardingAdFullScreenFragment;

import app.onboarding3.OnboardingPageItem;

import app.util.PrayerAlarmUtils;

import adplacement.AdPlacement;

import template2language.TemplateLanguageHolder;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import parcel.AdRequestParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import languagestate.LanguageState;

import app.ads.nativead.NativeAdLoader;

import screens.ScreenConfig;
import screens.ScreenItem;
import screens.NativeScreen;
import screens.SimpleScreen;

import onboarding.OnboardingPagerActivity;

import prefs.Preferences;

import app.startup3.LaunchGate;

/**
 * Pager for the second template; each configured item becomes a native-ad page or a full-screen
 * page by subtype.
 */
public final class VslTemplate2OnboardingActivity extends OnboardingPagerActivity {
    /**
     * Built on first access and shared by page count and page creation, so both see the same item
     * list.
     */
    public final Lazy screenConfig = PrayerAlarmUtils.lazyUnsafe(DefaultConfigProvider.INSTANCE);

    @Override
    public final int getPageCount() {
        return ((ScreenConfig) this.screenConfig.getValue()).pageCount;
    }

    @Override
    public final LanguageState getLanguageState() {
        return TemplateLanguageHolder.instance.getState();
    }

    @Override
    public final void setupContent(Bundle bundle) {
        // Both ids are checked before parent setup; the getters below throw without them.
        if (findViewById(R.id.viewPagerOnboarding) == null) {
            throw new IllegalArgumentException("Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml".toString());
        }
        if (findViewById(R.id.indicatorPageOnboarding) == null) {
            throw new IllegalArgumentException("Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml".toString());
        }
        super.setupContent(bundle);
        // Attaches the indicator only once both views exist and the parent setup is done.
        getIndicator().b(getViewPager());
    }

    @Override
    public final ArrayList createItems() {
        ScreenItem data;
        NativeAdLoader adView;
        Iterable items = ((ScreenConfig) this.screenConfig.getValue()).items;
        // Uses the item count for capacity when items is a Collection, else 10.
        final ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        int index = 0;
        for (Object o : items) {
            int nextIndex = index + 1;
            // Stops if the index overflows to negative; throw null is never reached.
            if (index < 0) {
                PrayerAlarmUtils.throwIndexOverflow();
                throw null;
            }
            if ((data = (ScreenItem)  o) instanceof NativeScreen) {
                List adIds = data.getAdConfig().adUnitIds;

                // The item's position picks both the ad placement and the page index.
                AdRequestParams params = com.facebook.appevents.g_2.f(
                        index, AdPlacement.forPosition(index), adIds
                );

                int defaultIndex = OnboardingAdFragment.DEFAULT_INDEX;
                OnboardingAdFragment fragment = new OnboardingAdFragment();
                fragment.setArguments(com.facebook.applinks.b_2.c(
                        new Pair[]{new Pair("ARG_SCREEN_TYPE", (NativeScreen) data)}
                ));

                adView = buildAdView(params);
                destination.add(new OnboardingPageItem(fragment, index, params, adView));
            } else if (data instanceof SimpleScreen) {
                // Full-screen pages carry neither ad params nor an ad view.
                int defaultIndex = OnboardingAdFullScreenFragment.DEFAULT_INDEX;
                SimpleScreen data2 = (SimpleScreen) data;
                OnboardingAdFullScreenFragment fragment = new OnboardingAdFullScreenFragment();
                fragment.setArguments(com.facebook.applinks.b_2.c(
                        new Pair[]{new Pair("ARG_SCREEN_TYPE", data2)}
                ));
                destination.add(new OnboardingPageItem(fragment, index, null, null));
            } else {
                // Unknown ScreenItem subtypes abort page creation and name the class.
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
        Preferences languageManager = TemplateLanguageHolder.instance;
        // Saves the chosen language before handing off to the next flow.
        languageManager.getState().save();

        Bundle bundle = getIntent().getExtras();
        // Extras from the launching intent go to the next flow; the fallback applies only when
        // there are none.
        if (bundle == null) bundle = com.facebook.applinks.b_2.b();

        LaunchGate onboardingModule = LaunchGate.instance;
        // Replaces any existing extra under this key with the current language code.
        bundle.putString("ARG_KEY_SELECTED_LANGUAGE_CODE", languageManager.getState().getLanguageCode());
        onboardingModule.launch(this, bundle);
    }

    @Override
    public final ViewPager getViewPager() {
        View view = findViewById(R.id.viewPagerOnboarding);
        // Throws with this message if the view is missing; setupContent verifies it first.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        return (ViewPager) view;
    }

    public final DotsIndicator getIndicator() {
        View view = findViewById(R.id.indicatorPageOnboarding);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        return (DotsIndicator) view;
    }
}
