package com.elrino.firstopen.vsltemplate2.question;

import android.os.Bundle;
import android.widget.FrameLayout;

import adparcel.AdParcel;
import app.ads2.NativeAdPreloader;
import adshelper.AdsHelper;
import adsize.AdSizeFactory;
import com.facebook.appevents.g_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import featureflags.FeatureFlags;
import preferences.Preferences;
import app.flags.Show206Qes2NativeFlag;
import app.flags.Show301Onb1NativeFlag;
import app.flags.Show303Onb3NativeHighFlag;
import app.flags.ShowQuestionScreenFlag;
import app.flags.TemplateConfigs;
import app.startup3.LaunchGate;
import template2question.OnboardingQuestionActivity;
import templates.TemplateAds;
import templates.TemplateItem;
import viewfinder.ViewFinder;

/**
 * Template-2 question screen. It supplies the shimmer and native ad container views, and in
 * onCreate starts ad loads that depend on the template2 feature flags.
 */
public final class VslTemplate2Question1Activity extends OnboardingQuestionActivity {

    @Override
    public final AdParcel getNativeAdParcel() {
        AdsHelper.requireLoaded(LaunchGate.Companion.getInstance());
        throw null;
    }

    @Override
    public final ShimmerFrameLayout getShimmerContainer() {
        return (ShimmerFrameLayout) findRequiredView(R.id.shimmer_container_native, "shimmer_container_native");
    }

    @Override
    public final FrameLayout getNativeAdContainer() {
        return findViewById(R.id.nativeAdView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeatureFlags template2 = TemplateConfigs.template2;
        boolean showQuestion1Native = template2.isEnabled(Show206Qes2NativeFlag.INSTANCE);
        Preferences preferences = NativeAdPreloader.preferences;

        if (showQuestion1Native) {
            preferences.getAdLoader();
            AdsHelper.requireLoaded(LaunchGate.Companion.getInstance());
            throw null;
        }

        // Both preloads below run only when the question-screen flag is on. Each has its own flag
        // and they are checked independently, so either, both or neither may run.
        if (template2.isEnabled(ShowQuestionScreenFlag.INSTANCE)) {
            if (template2.isEnabled(Show303Onb3NativeHighFlag.INSTANCE)) {
                ViewFinder.loadAd(
                        preferences.getAdLoader(),
                        this,
                        g_2.h("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"));
            }
            if (template2.isEnabled(Show301Onb1NativeFlag.INSTANCE)) {
                // Ad ids come from the first template in the launch config.
                TemplateAds ads = ((TemplateItem) LaunchGate.Companion
                        .getInstance()
                        .getConfig()
                        .templates.get(0)).getAds();
                // With no ad ids configured, loadAd receives null instead of a parcel built from
                // an empty list.
                AdParcel adParcel = !ads.adIds.isEmpty()
                        ? g_2.f(0, AdSizeFactory.create(0), ads.adIds)
                        : null;
                ViewFinder.loadAd(
                        preferences.getAdLoader(),
                        this,
                        adParcel);
            }
        }
    }
}
