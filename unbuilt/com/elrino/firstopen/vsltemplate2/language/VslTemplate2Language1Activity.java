package com.elrino.firstopen.vsltemplate2.language;

import android.os.Bundle;

import app.ads2.NativeAdPreloader;
import app.firstopen.language.LanguageActivityBase;
import parcel.AdRequestParams;
import app.startup2.ActivityInitCoroutine;
import app.startup2.ResourceLoadCoroutine;
import app.startup3.LaunchGate;
import app.util.PrayerAlarmUtils;

import ads.banner.BannerAdUtils;

import helpers.ViewFinder;

import app.flags.TemplateConfigs;
import app.flags.LanguageLayout1Flag;
import app.flags.Show201Lfo1NativeFlag;
import app.flags.Show205Qes1NativeFlag;
import app.flags.Show201Lfo1NativeHighFlag;
import app.flags.EnableLanguageDupFlag;
import app.flags.Show303Onb3NativeHighFlag;
import app.flags.Show301Onb1NativeFlag;
import app.flags.ShowQuestionScreenFlag;

import kotlin.Result;

import com.google.firebase.analytics.FirebaseAnalytics;

import adunit.AdUnit;
import adunit.DoubleAdUnit;
import adunit.SingleAdUnit;
import adunit.TripleAdUnit;

import languageoptions.LanguageOption;

import flags.TemplateFlags;

import languageitems.LanguageItem;

import languagecode.LanguageCode;

import kotlin.jvm.internal.Intrinsics;

import screens.AdUnitConfig;
import screens.ScreenItem;

import navigation.Navigator;

import adplacement.AdPlacement;

import prefs.Preferences;

import kotlin.text.StringsKt;

import async.CoroutineLauncher;

/**
 * First language-choice screen; it passes 1 to the base class.
 */
public final class VslTemplate2Language1Activity extends LanguageActivityBase {
    public VslTemplate2Language1Activity() {
        super(1);
    }

    @Override
    public final AdRequestParams createAdParams() {
        AdUnitConfig adUnitConfig = LaunchGate.instance.getRemoteConfig().getDefaults().adConfig;
        TemplateFlags templateFlags = TemplateConfigs.template2;
        int i = 0;
        // With the high-floor flag on, every configured id is used. Otherwise only the id at index
        // 1 is used, so the list then needs at least two entries.
        String[] real_ids = templateFlags.isEnabled(Show201Lfo1NativeHighFlag.INSTANCE)
                ? (String[]) adUnitConfig.adUnitIds.toArray(new String[0])
                : new String[]{(String) adUnitConfig.adUnitIds.get(1)};
        Intrinsics.checkNotNullParameter(real_ids, "adUnitIds");
        int length = real_ids.length;
        AdUnit real_adUnit;
        // The id count picks the ad unit type: 0 throws, 2 gives a double unit, 3 a triple unit,
        // and any other count (1, or 4 and more) a single unit built from the first id only.
        if (length == 0) {
            // sneakyThrow raises the Throwable unchecked; the outer throw is never reached.
            throw sneakyThrow(new Throwable("No ad unit id provided"));
        } else if (length != 2) {
            real_adUnit = length != 3 ? new SingleAdUnit(real_ids[0]) : new TripleAdUnit(real_ids[0], real_ids[1], real_ids[2]);
        } else {
            real_adUnit = new DoubleAdUnit(real_ids[0], real_ids[1]);
        }

        Object realPosition;

        //===========Code get position real in here===========
        LanguageLayout1Flag flag = LanguageLayout1Flag.INSTANCE;
            Object result;
            try {
                // A missing, null or blank stored code falls back to the flag's default code.
                String storedCode = templateFlags.getPrefs().getString(flag.prefKey, ((LanguageCode) flag.defaultValue).code);
                String code = null;
                if (storedCode != null) {
                    if (!StringsKt.isBlank(storedCode)) {
                        code = storedCode;
                    }
                }
                if (code == null) {
                    code = ((LanguageCode) flag.defaultValue).code;
                }
                Intrinsics.checkNotNull(code);
                // Linear search by code. i starts at 0 from its declaration above and is used only
                // here. An unknown stored code resolves to the default.
                LanguageCode[] languageCodeArr = LanguageCode.values();
                int codeCount = languageCodeArr.length;
                LanguageCode found;
                while (true) {
                    if (i >= codeCount) {
                        found = null;
                        break;
                    }
                    LanguageCode languageCode = languageCodeArr[i];
                    found = languageCode;
                    if (Intrinsics.areEqual(languageCode.code, code)) {
                        break;
                    }
                    i++;
                }
                result = found;
                if (found == null) {
                    result = (LanguageCode) flag.defaultValue;
                }
            } catch (Throwable throwable) {
                // Any exception while reading the code becomes a failure, which maps to null and
                // then to the default language below.
                result = PrayerAlarmUtils.createFailure(throwable);
            }
            realPosition = !(result instanceof Result.Failure) ? result : null;
        //=====================================================

        realPosition = adUnitConfig.positionOf(realPosition != null ? (LanguageCode) realPosition : (LanguageCode) flag.defaultValue);
        // The position is the one the ad config gives the resolved language. The last argument is
        // the Show201Lfo1Native flag state.
        return new AdRequestParams(
                real_adUnit,
                ((Number) realPosition).intValue(),
                null,
                true,
                "PRELOAD_KEY_NATIVE_LFO1",
                templateFlags.isEnabled(Show201Lfo1NativeFlag.INSTANCE)
        );
    }

    @Override
    public final void onLanguageSelected(LanguageItem languageItem) {
        LanguageOption item = (LanguageOption) languageItem;
        TemplateFlags templateFlags = TemplateConfigs.template2;
        // With the duplicate-language flag off, a selection here logs nothing and does not
        // navigate.
        if (!templateFlags.isEnabled(EnableLanguageDupFlag.INSTANCE)) return;
        FirebaseAnalytics analytics = BannerAdUtils.analytics;
        if (analytics != null) analytics.a(null, "complete_lfo1");
        // The event is logged before the second language screen opens.
        launchActivity(VslTemplate2Language2Activity.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Resource loading always starts and is tied to this activity's lifecycle scope. The init
        // coroutine starts only when the duplicate-language flag is on.
        CoroutineLauncher.launch(ViewFinder.getLifecycleScope(this), null, 0, new ResourceLoadCoroutine(this, null), 3);

        TemplateFlags templateFlags = TemplateConfigs.template2;
        if (templateFlags.isEnabled(EnableLanguageDupFlag.INSTANCE)) {
            CoroutineLauncher.launch(ViewFinder.getLifecycleScope(this), null, 0, new ActivityInitCoroutine(this, null), 3);
        }

        Preferences prefs = NativeAdPreloader.lock;
        // Onboarding ads are requested here only when the question screen is off. With it on, only
        // the question-screen native flag leads anywhere.
        if (!templateFlags.isEnabled(ShowQuestionScreenFlag.INSTANCE)) {
            // Try to show ads on onboarding
            if (templateFlags.isEnabled(Show301Onb1NativeFlag.INSTANCE)) {
                // Reads the first onboarding screen's ad config and uses position 0, the same
                // index the onboarding pager gives its first page.
                AdUnitConfig config = ((ScreenItem) LaunchGate.instance.getRemoteConfig().getScreenConfig().items.get(0)).getAdConfig();
                AdRequestParams params = null;
                // With no ad unit ids, params stays null and showAd receives null.
                if (!config.adUnitIds.isEmpty()) {
                    params = com.facebook.appevents.g_2.f(
                            0, AdPlacement.forPosition(0), config.adUnitIds
                    );
                }
                ViewFinder.showAd(prefs.getScope(), this, params);
            }
            if (templateFlags.isEnabled(Show303Onb3NativeHighFlag.INSTANCE)) {
                // The full-screen onboarding ad is requested separately, keyed only by its preload
                // key.
                ViewFinder.showAd(prefs.getScope(), this, com.facebook.appevents.g_2.h("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"));
            }
        } else if (templateFlags.isEnabled(Show205Qes1NativeFlag.INSTANCE)) {
            prefs.getScope();
            Navigator.openNext(LaunchGate.instance.getRemoteConfig());
            throw null;
        }
    }

    @Override
    public final void setupContent() {
        FirebaseAnalytics analytics = BannerAdUtils.analytics;
        // Both events are skipped when the analytics instance is unset.
        if (analytics != null) analytics.a(null, "complete_lfo1");

        FirebaseAnalytics analytics2 = BannerAdUtils.analytics;
        if (analytics2 != null) analytics2.a(null, "complete_lfo_flow");
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
