/*
 * First language-selection screen of the second template, driven by remote flags in
 * TemplateConfigs.template2 and by the slots in AdManager's config. createConfig turns the lfo1
 * slot into a NativeAdConfig: it picks the ad unit ids by the high-floor flag and the layout from
 * a stored preference code. onCreate launches background coroutines and preloads the native ad for
 * the screen that follows, either the first onboarding page or the first question screen.
 * onLanguageChanged moves to the second language screen only when the duplicate-language flag is
 * on, and setupContent logs the completion events.
 */
package com.elrino.firstopen.vsltemplate2.language;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import admanager.AdManager;
import adslot.NativeAdSlot;
import app.ads.nativead.NativeAdConfig;
import app.ads.preload.PreloadGate;
import app.ads2.NativeAdPreloader;
import app.firstopen.language.LanguageActivityBase;
import app.language.LanguageItem;
import app.onboarding.question.QuestionActivity;
import app.startup2.ActivityInitCoroutineKt;
import app.startup2.ResourceLoadCoroutineKt;

import ads.banner.BannerAdUtils;

import app.flags.TemplateConfigs;
import app.flags.LanguageLayout1Flag;
import app.flags.Show201Lfo1NativeFlag;
import app.flags.Show205Qes1NativeFlag;
import app.flags.Show201Lfo1NativeHighFlag;
import app.flags.EnableLanguageDupFlag;
import app.flags.Show303Onb3NativeHighFlag;
import app.flags.Show301Onb1NativeFlag;
import app.flags.ShowQuestionScreenFlag;
import app.flags.Template2RemoteFirstOpen;

import com.elrino.firstopen.core.ads.AdUnitId;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.NativeLayout;

import kotlin.jvm.internal.Intrinsics;

import adslot.OnboardingSegmentPage;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import placement.AdKeyResolver;
import app.startup3.LaunchGate;
import app.util.PrayerAlarmUtils;
import kotlin.Result;

public final class VslTemplate2Language1Activity extends LanguageActivityBase {
    public VslTemplate2Language1Activity() {
        super(1);
    }

    @Override
    public final NativeAdConfig createConfig() {
        NativeAdSlot adUnitConfig = AdManager.INSTANCE.getConfig().langAds.lfo1;
        Template2RemoteFirstOpen templateFlags = TemplateConfigs.template2;
        int i = 0;
        // With the high flag on, every id in the slot is used; with it off, only the id at index
        // 1, which needs the slot to hold at least two ids.
        String[] real_ids = templateFlags.isEnabled(Show201Lfo1NativeHighFlag.instance)
                ? (String[]) adUnitConfig.adUnitIds.toArray(new String[0])
                : new String[]{(String) adUnitConfig.adUnitIds.get(1)};
        Intrinsics.checkNotNullParameter(real_ids, "adUnitIds");
        int length = real_ids.length;
        AdUnitId real_adUnit;
        // Count decides the unit type: 0 ids throws, 2 gives HighFloor(first, second), 3 gives
        // Triple, and any other count gives Single of the first id, so 1 id or 4 ids both yield
        // Single(ids[0]).
        if (length == 0) {
            // sneakyThrow never returns, and the throw keyword lets the branch end without a
            // value.
            throw sneakyThrow(new Throwable("No ad unit id provided"));
        } else if (length != 2) {
            real_adUnit = length != 3 ? new AdUnitId.AdUnitIdSingle(real_ids[0]) : new AdUnitId.AdUnitIdTriple(real_ids[0], real_ids[1], real_ids[2]);
        } else {
            real_adUnit = new AdUnitId.AdUnitIdHighFloor(real_ids[0], real_ids[1]);
        }

        Object realPosition;

        //===========Code get position real in here===========
        LanguageLayout1Flag flag = LanguageLayout1Flag.instance;
            Object result;
            try {
                // The stored layout code is read from the template preferences under the flag key;
                // if nothing is stored, the default layout's own code is used.
                String storedCode = templateFlags.getPreferences().getString(flag.key, ((NativeLayout) flag.defaultValue).value);
                String code = null;
                if (storedCode != null) {
                    // A blank stored code counts as missing and falls back to the default code.
                    if (!StringsKt.isBlank(storedCode)) {
                        code = storedCode;
                    }
                }
                if (code == null) {
                    code = ((NativeLayout) flag.defaultValue).value;
                }
                Intrinsics.checkNotNull(code);
                NativeLayout[] languageCodeArr = NativeLayout.values();
                int codeCount = languageCodeArr.length;
                NativeLayout found;
                // Linear search of NativeLayout values for one whose value equals the code; i
                // starts at 0 from its declaration above and is used nowhere else.
                while (true) {
                    if (i >= codeCount) {
                        found = null;
                        break;
                    }
                    NativeLayout languageCode = languageCodeArr[i];
                    found = languageCode;
                    if (Intrinsics.areEqual(languageCode.value, code)) {
                        break;
                    }
                    i++;
                }
                result = found;
                // An unknown code resolves to the default layout rather than failing.
                if (found == null) {
                    result = (NativeLayout) flag.defaultValue;
                }
            } catch (Throwable throwable) {
                // Any exception while reading the code maps to null and then to the default
                // layout below.
                result = null;
            }
            realPosition = result;
        //=====================================================

        realPosition = adUnitConfig.layoutFor(realPosition != null ? (NativeLayout) realPosition : (NativeLayout) flag.defaultValue);
        // The layout is the one the ad config gives the resolved layout key. The ad shows while
        // the Show201Lfo1Native flag is on.
        return new NativeAdConfig(
                real_adUnit,
                1,
                "PRELOAD_KEY_NATIVE_LFO1",
                templateFlags.isEnabled(Show201Lfo1NativeFlag.instance),
                ((Number) realPosition).intValue()
        );
    }

    @Override
    public final void onLanguageChanged(LanguageItem languageItem) {
        Template2RemoteFirstOpen templateFlags = TemplateConfigs.template2;
        // With the duplicate-language flag off, a language pick does nothing here; with it on, the
        // pick logs complete_lfo1 and opens the second language screen.
        if (!templateFlags.isEnabled(EnableLanguageDupFlag.instance)) return;
        FirebaseAnalytics analytics = BannerAdUtils.analytics;
        if (analytics != null) analytics.logEvent("complete_lfo1", null);
        launchActivity(VslTemplate2Language2Activity.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs on every create in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResourceLoadCoroutineKt.resourceLoadCoroutine(this, continuation));

        Template2RemoteFirstOpen templateFlags = TemplateConfigs.template2;
        if (templateFlags.isEnabled(EnableLanguageDupFlag.instance)) {
            // The init coroutine starts only on the duplicate-language path, the same flag that
            // routes picks to the second screen.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActivityInitCoroutineKt.activityInitCoroutine(this, continuation));
        }

        // With the question screen off, the next screen is onboarding, so its page-0 native ad and
        // the full-screen ad are preloaded instead.
        if (!templateFlags.isEnabled(ShowQuestionScreenFlag.instance)) {
            // Try to show ads on onboarding
            if (templateFlags.isEnabled(Show301Onb1NativeFlag.instance)) {
                // The cast requires the first onboarding page to be a segment page; an ad page in
                // that position would throw.
                NativeAdSlot config = ((OnboardingSegmentPage) AdManager.INSTANCE.getConfig().onboarding.pages.get(0)).nativeSlot;
                NativeAdConfig params = null;
                // The page-0 config is built the same way the onboarding pager builds index 0;
                // with no ad unit ids, nothing is preloaded.
                if (!config.adUnitIds.isEmpty()) {
                    params = AdKeyResolver.forPage(
                            0, PreloadGate.INSTANCE.resolveLayout(0), config.adUnitIds
                    );
                }
                if (params != null) NativeAdPreloader.preload(this, params);
            }
            if (templateFlags.isEnabled(Show303Onb3NativeHighFlag.instance)) {
                // The full-screen ad config is looked up by its preload key alone.
                NativeAdPreloader.preload(this, AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"));
            }
        } else if (templateFlags.isEnabled(Show205Qes1NativeFlag.instance)) {
            // The first question screen's native ad is preloaded, as the onboarding ones are above.
            NativeAdPreloader.preload(this, QuestionActivity.nativeConfig(0, true));
        }
    }

    @Override
    public final void setupContent() {
        // Both events are logged on each call; complete_lfo1 is also logged by onLanguageChanged
        // when the duplicate flag is on.
        FirebaseAnalytics analytics = BannerAdUtils.analytics;
        if (analytics != null) analytics.logEvent("complete_lfo1", null);

        FirebaseAnalytics analytics2 = BannerAdUtils.analytics;
        if (analytics2 != null) analytics2.logEvent("complete_lfo_flow", null);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the given throwable propagates unchanged
        // whatever its type, and the method never returns normally.
        throw (T) thrown;
    }
}
