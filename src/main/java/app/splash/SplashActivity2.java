/*
 * Base splash screen that picks the UI language before the context is attached, requires three ad
 * views in its layout, and sends the user on to the next screen. When the splash ad fails to load,
 * it logs timing events and preloads native ads for the screen that comes next, language or
 * onboarding. Remote config flags and the current preload state gate these preloads.
 * openNextScreen reads the same preload keys to choose one of four language screens, or else
 * onboarding or the main screen, and then finishes. The atomic flags are shared with coroutine
 * helpers such as SplashFailureHandler, which sets isNativeReady before calling startAdLoading.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.ads2.NativeAdPreloader;
import app.remoteconfig.EnableLanguageDupFlag;
import app.remoteconfig.EnableOnb1ScreenFlag;
import app.remoteconfig.Lfo2NativeHigh1Flag;
import app.remoteconfig.Onb1NativeHigh1Flag;
import app.remoteconfig.PassLfoCriteriaFlag;
import app.remoteconfig.Vsl4RemoteConfig;
import app.remoteconfig.VslConfigRegistry;
import app.splash2.BaseSplashAdActivity;
import app.lansalor.support.AdPreferences;

import ads.banner.BannerAdUtils;
import ads.preload.Preloader;

import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language11Activity;
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language12Activity;
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language13Activity;
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language14Activity;
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import language.LanguagePrefs;

import splashcore.SplashManager;

public abstract class SplashActivity2 extends BaseSplashAdActivity {
    public long loadStartTime;
    public AtomicBoolean isPreloaded;
    public AtomicBoolean isNativeReady;
    public AtomicBoolean isInterShown;
    public long splashStartTime;

    public SplashActivity2() {
        this.isPreloaded = new AtomicBoolean(false);
        this.isNativeReady = new AtomicBoolean(false);
        this.isInterShown = new AtomicBoolean(false);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // AdPreferences must be set up before any splash activity attaches; otherwise attaching
        // fails with an IllegalStateException.
        AdPreferences instance = AdPreferences.instance;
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
        // An empty stored code counts as no choice: "" becomes null and takes the fallback branch.
        if (languageStored.length() == 0) {
            languageStored = null;
        }
        if (languageStored == null) {
            Vsl4RemoteConfig vslConfig = VslConfigRegistry.vslConfig;
            // With no stored choice, en-US is forced only while PassLfoCriteriaFlag is off and
            // ARG_KEY_SHOW_ONBOARDING is still true (its default when missing); otherwise the
            // language code is left as it is.
            if (!vslConfig.isEnabled(PassLfoCriteriaFlag.instance)
                    && LanguagePrefs.getSharedPreferences().getBoolean("ARG_KEY_SHOW_ONBOARDING", true)) {
                LanguagePrefs.setLanguageCode("en-US");
            }
        } else {
            LanguagePrefs.setLanguageCode(languageStored);
        }

        // The superclass attaches only after LanguagePrefs holds the chosen code.
        super.attachBaseContext(context);
    }

    @Override
    public final LanguagePrefs getLanguagePrefs() {
        return LanguagePrefs.INSTANCE;
    }

    @Override
    public final void navigateNext() {
        // Elapsed time since splashStartTime, which onAdLoadFailed sets: a start at 10000 ms and a
        // call at 12500 ms give an engagement_time of 2500.
        Long currentTimeMillis = System.currentTimeMillis() - this.splashStartTime;
        Bundle bundle = BundleKt.bundleOf(new Pair<>("engagement_time", currentTimeMillis));
        FirebaseAnalytics firebaseAnalytics = BannerAdUtils.analytics;
        // Analytics may be absent; the event is then skipped, here and in the other handlers.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("inter_splash_complete", bundle);
        }
    }

    @Override
    public final void onAdLoadFailed() {
        // Start time for the engagement_time that navigateNext measures.
        this.splashStartTime = System.currentTimeMillis();
        FirebaseAnalytics firebaseAnalytics = BannerAdUtils.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("inter_splash_view", null);
        }
        if (LanguagePrefs.shouldShowLanguage()) {
            // The LFO1 coroutine is launched only when isNotPreloaded is true for all three LFO1
            // keys.
            if (Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") && Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")
                    && Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")) {
                SplashJobsKt.preloadNativeLfo1(this);
            }
            // The OB1 slot 1 native is preloaded only when both onboarding flags are on and
            // NativeAdPreloader reports nothing preloaded yet.
            Vsl4RemoteConfig vslConfig = VslConfigRegistry.vslConfig;
            if (vslConfig.isEnabled(Onb1NativeHigh1Flag.instance) && vslConfig.isEnabled(EnableOnb1ScreenFlag.instance)
                    && !NativeAdPreloader.hasPreloaded()) {
                NativeAdPreloader.preload(this, "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1");
            }
            // The LFO2 slot 1 native is preloaded when both language-duplicate flags are on and
            // the LFO2 key is no longer reported as not preloaded.
            if (vslConfig.isEnabled(EnableLanguageDupFlag.instance) && vslConfig.isEnabled(Lfo2NativeHigh1Flag.instance)
                    && !Preloader.isNotPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
                NativeAdPreloader.preload(this, "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1");
            }
        } else if (LanguagePrefs.shouldShowOnboarding()) {
            Vsl4RemoteConfig vslConfig = VslConfigRegistry.vslConfig;
            // When the language screen is skipped, only the onboarding screen flag and the preload
            // state decide the OB1 preload.
            if (vslConfig.isEnabled(EnableOnb1ScreenFlag.instance) && !NativeAdPreloader.hasPreloaded()) {
                SplashJobsKt.preloadNativeOb1(this);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each of the three view ids must exist in the layout; the first missing one throws, and
        // splashStarted is never set.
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
        SplashManager.splashStarted = true;
        FirebaseAnalytics firebaseAnalytics = BannerAdUtils.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("splash_view", null);
        }
    }

    public final void openNextScreen() {
        // For example, if the LFO1 key is already preloaded but LFO1_1 is not, Language12 opens;
        // when all three keys are preloaded, Language14 opens.
        if (LanguagePrefs.shouldShowLanguage()) {
            // First language screen whose native ad slot is not taken yet
            Class languageActivity = !NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") ? VslTemplate4Language11Activity.class
                    : !NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") ? VslTemplate4Language12Activity.class
                    : !NativeAdPreloader.isPreloaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") ? VslTemplate4Language13Activity.class
                    : VslTemplate4Language14Activity.class;
            Intent intent = new Intent(this, languageActivity);
            // Extras from the launching intent go on to every next screen; the main screen gets
            // them as a Bundle, which may be null.
            intent.putExtras(getIntent());
            startActivity(intent);
        } else if (LanguagePrefs.shouldShowOnboarding()) {
            Intent intent = new Intent(this, VslTemplate4OnboardingActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
        } else {
            SplashManager.INSTANCE.startMain(this, getIntent().getExtras());
        }
        // Finishing after every branch keeps the splash out of the back stack.
        finish();
    }

    public final void startAdLoading() {
        // SplashFailureHandler calls this after it marks the native ad as ready.
        SplashJobsKt.loadSplashAd(this);
    }
}
