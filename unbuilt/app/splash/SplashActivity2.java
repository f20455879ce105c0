package app.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.ads2.NativeAdPreloader;
import app.remoteconfig.EnableLanguageDupFlag;
import app.remoteconfig.EnableOnb1ScreenFlag;
import app.remoteconfig.Lfo2NativeHigh1Flag;
import app.remoteconfig.Onb1NativeHigh1Flag;
import app.remoteconfig.PassLfoCriteriaFlag;
import app.remoteconfig.VslConfigRegistry;
import app.splash2.BaseSplashAdActivity;
import app.lansalor.support.AdPreferences;

import ads.banner.BannerAdUtils;
import ads.preload.Preloader;

import lifecycle.LifecycleUtils;

import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language11Activity;
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language12Activity;
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language13Activity;
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language14Activity;
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import stdlib.ChartEntry;

import base.VslConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import language.LanguagePrefs;

import preloadutils.PreloadUtils;

import preloadregistry.PreloadRegistry;

import prefs.Preferences;

import splashcore.SplashManager;

import adoptions.AdPreloadOptions;

import database.AppDatabaseCompanion;

import coroutines.Builders;
import coroutines.Dispatchers;

import core.AppInstance;

/**
 * Splash base that applies the saved language, preloads native ads for the next screen and routes
 * to language, onboarding or main.
 */
public abstract class SplashActivity2 extends BaseSplashAdActivity {
    public long loadStartTime;
    public AtomicBoolean isPreloaded;
    public AtomicBoolean isNativeReady;
    public AtomicBoolean isInterShown;
    public long splashStartTime;

    /**
     * The language is set before super.attachBaseContext, so it is in place when the base context
     * is attached.
     */
    @Override
    public final void attachBaseContext(Context context) {
        AppDatabaseCompanion companion = AdPreferences.companion;
        AdPreferences instance = AdPreferences.instance;
        // AdPreferences must be initialised before any splash activity attaches.
        if (instance == null) {
            throw new IllegalStateException("SharedPref not initialized!".toString());
        }
        SharedPreferences prefs = instance.prefs;
        String languageKey = instance.languageKey;
        String languageStored = "";
        String string = prefs.getString(languageKey, "");
        if (string != null) {
            languageStored = string;
        }
        // An empty stored value is treated the same as no stored value.
        if (languageStored.length() == 0) {
            languageStored = null;
        }
        Preferences preferences = AppInstance.INSTANCE;
        if (languageStored == null) {
            VslConfig vslConfig = VslConfigRegistry.vslConfig;
            // With no saved language, "en-US" is forced only when the pass-LFO flag is off and
            // onboarding has not been marked done; a missing key counts as not done.
            if (!vslConfig.isFlagEnabled(PassLfoCriteriaFlag.instance)
                    && preferences.languagePrefs().getSharedPreferences().getBoolean("ARG_KEY_SHOW_ONBOARDING", true)) {
                preferences.languagePrefs().setLanguage("en-US");
            }
        } else {
            preferences.languagePrefs().setLanguage(languageStored);
        }

        super.attachBaseContext(context);
    }

    @Override
    public final LanguagePrefs getLanguagePrefs() {
        return AppInstance.INSTANCE.languagePrefs();
    }

    @Override
    public final void navigateNext() {
        ChartEntry[] chartEntryArr = new ChartEntry[1];
        // Time since onAdLoadFailed set splashStartTime; for example, a start at 1000 ms and
        // navigation at 4500 ms logs 3500.
        Long currentTimeMillis = System.currentTimeMillis() - this.splashStartTime;
        chartEntryArr[0] = new ChartEntry("engagement_time", currentTimeMillis);
        Bundle bundle = com.facebook.applinks.b_2.c(chartEntryArr);
        FirebaseAnalytics firebaseAnalytics = BannerAdUtils.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(bundle, "inter_splash_complete");
        }
    }

    @Override
    public final void onAdLoadFailed() {
        // Start point for the engagement time logged in navigateNext.
        this.splashStartTime = System.currentTimeMillis();
        FirebaseAnalytics firebaseAnalytics = BannerAdUtils.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(null, "inter_splash_view");
        }
        Preferences preferences = AppInstance.INSTANCE;
        if (preferences.languagePrefs().shouldShowLanguage()) {
            // The LFO1 coroutine is launched only when isNotPreloaded is false for all three LFO1
            // keys.
            if (!Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") && !Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")
                    && !Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")) {
                Builders.launch(LifecycleUtils.getLifecycleScope(this), Dispatchers.IO, 0, new PreloadNativeLfo1Coroutine(this, null), 2);
            }
            VslConfig vslConfig = VslConfigRegistry.vslConfig;
            // The OB1 native is preloaded only with both flags on and nothing preloaded yet.
            if (vslConfig.isFlagEnabled(Onb1NativeHigh1Flag.instance) && vslConfig.isFlagEnabled(EnableOnb1ScreenFlag.instance)
                    && !NativeAdPreloader.hasPreloaded()) {
                NativeAdPreloader.preload(this, "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1");
            }
            if (vslConfig.isFlagEnabled(EnableLanguageDupFlag.instance) && vslConfig.isFlagEnabled(Lfo2NativeHigh1Flag.instance)
                    && !Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
                LifecycleUtils.preloadNative(PreloadRegistry.store.preloader(), this, AdPreloadOptions.buildLfo2Config());
            }
        } else if (preferences.languagePrefs().shouldShowOnboarding()) {
            VslConfig vslConfig = VslConfigRegistry.vslConfig;
            if (vslConfig.isFlagEnabled(EnableOnb1ScreenFlag.instance) && !NativeAdPreloader.hasPreloaded()) {
                Builders.launch(LifecycleUtils.getLifecycleScope(this), Dispatchers.IO, 0, new PreloadNativeOb1Coroutine(this, null), 2);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SplashManager.INSTANCE.splashCallback = new SplashCallback(this, 0);
        // The splash layout must provide all three views; a missing one fails here at creation
        // rather than later during ad loading.
        if (findViewById(R.id.nativeAdView) == null) {
            throw new IllegalArgumentException("Require id nativeAdView as FrameLayout for splash layout xml".toString());
        }
        if (findViewById(R.id.shimmer_container_native) == null) {
            throw new IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for splash layout xml"
                    .toString());
        }
        if (findViewById(R.id.shimmer_container_native_layout2) == null) {
            throw new IllegalArgumentException("Require id shimmer_container_native_layout2 as ShimmerFrameLayout for splash layout xml"
                    .toString());
        }
        // Set only after the layout checks pass.
        SplashManager.splashStarted = true;
        FirebaseAnalytics firebaseAnalytics = BannerAdUtils.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(null, "splash_view");
        }
    }

    @Override
    public final void openNextScreen() {
        Preferences preferences = AppInstance.INSTANCE;
        if (preferences.languagePrefs().shouldShowLanguage()) {
            Preferences store = PreloadRegistry.store;
            // First language screen whose native ad slot is not taken yet
            Class languageActivity = !PreloadUtils.hasPreload(store, "PRELOAD_KEY_NATIVE_LFO1_2FLOOR") ? VslTemplate4Language11Activity.class
                    : !PreloadUtils.hasPreload(store, "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") ? VslTemplate4Language12Activity.class
                    : !PreloadUtils.hasPreload(store, "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") ? VslTemplate4Language13Activity.class
                    : VslTemplate4Language14Activity.class;
            Intent intent = new Intent(this, languageActivity);
            // The incoming extras are forwarded to the next screen.
            intent.putExtras(getIntent());
            startActivity(intent);
        } else if (preferences.languagePrefs().shouldShowOnboarding()) {
            Intent intent = new Intent(this, VslTemplate4OnboardingActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
        } else {
            SplashManager.INSTANCE.startMain(this, getIntent().getExtras());
        }
        // The splash finishes in every branch, so back navigation does not return to it.
        finish();
    }

    /**
     * Also called by SplashFailureHandler after the native ad fails.
     */
    public final void startAdLoading() {
        Builders.launch(LifecycleUtils.getLifecycleScope(this), null, 0, new LoadSplashAdCoroutine(this, null), 3);
    }
}
