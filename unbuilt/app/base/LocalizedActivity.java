package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.k0_2;
import androidx.activity.l0_2;
import androidx.activity.r_2;
import androidx.activity.s_2;
import androidx.activity.t_2;
import androidx.activity.v_2;
import androidx.activity.w_2;

import checks.Assertions;

import common.ActivityHost;

import display.WindowAttributes;

import function.UnaryFunction;

import java.util.Locale;

import language.LanguagePreferences;

import regex.StringExtensions;

import runtime.TextUtil;

import screen.ViewFinder;

/**
 * Base activity that applies the stored language before resources load and sets up the system bars
 * before the content view.
 */
public abstract class LocalizedActivity extends ActivityHost {

    @Override
    public void attachBaseContext(Context context) {
        // A null base context is passed through unchanged.
        if (context != null) {
            String lang = getLanguagePrefs().getLanguageCode();
            // A code such as "pt-BR" becomes language "pt" and country "BR", and parts after the
            // second are ignored. A code without "-" is used as the language alone.
            Locale locale = StringExtensions.contains(lang, "-") ? new Locale((String) StringExtensions.split(lang, new String[]{"-"}, 0, 6).get(0), (String) StringExtensions.split(lang, new String[]{"-"}, 0, 6).get(1)) : new Locale(lang);
            // This changes the process-wide default locale as well, not just this activity's
            // resources.
            Locale.setDefault(locale);
            Configuration configuration = new Configuration(context.getResources() != null ? context.getResources().getConfiguration() : null);
            configuration.setLocale(locale);
            // This runs before onCreate, so getLanguagePrefs must work before the subclass is set
            // up.
            super.attachBaseContext(context.createConfigurationContext(configuration));
        } else {
            super.attachBaseContext(null);
        }
    }

    /**
     * If the id is not found, this throws IllegalAccessException naming viewName, rethrown
     * unchecked even though the method declares no throws clause.
     */
    public final View findRequiredView(int id, String viewName) {
        try {
            try {
                View view = findViewById(id);
                Assertions.checkNotNull(view);
                return view;
            } catch (Exception exception) {
                throw new IllegalAccessException(TextUtil.concat("No id ", viewName, " for view"));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public abstract int getLayoutId();

    public abstract LanguagePreferences getLanguagePrefs();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        UnaryFunction detectDarkMode = k0_2.c;
        l0_2 statusBarStyle = new l0_2(0, 0, detectDarkMode);
        l0_2 navigationBarStyle = new l0_2(r_2.a, r_2.b, detectDarkMode);
        View decorView = getWindow().getDecorView();
        Resources statusResources = decorView.getResources();
        boolean statusBarDark = (Boolean) detectDarkMode.invoke(statusResources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarDark = (Boolean) detectDarkMode.invoke(navigationResources);
        int sdkInt = Build.VERSION.SDK_INT;
        // Pick the edge-to-edge implementation matching the platform level
        w_2 edgeToEdge = sdkInt >= 29 ? new v_2() : sdkInt >= 26 ? new t_2() : new s_2();
        Window window = getWindow();
        // This is applied before super.onCreate, so the window is configured before any content is
        // attached.
        edgeToEdge.a(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        super.onCreate(savedInstanceState);
        // Cutout mode is set only on API 28 and above.
        if (sdkInt >= 28) {
            WindowAttributes.applyCutoutMode(getWindow().getAttributes());
        }
        getLanguagePrefs().getSettings();
        getLanguagePrefs().getSettings();
        getLanguagePrefs().getSettings();
        // Here true is passed; focus changes pass false, so the bars are reapplied each time focus
        // returns.
        ViewFinder.applySystemBars(this, true);
        setContentView(getLayoutId());
        setupContent(savedInstanceState);
        // Back handling is tied to this activity and registered only after setupContent has run.
        getOnBackPressedDispatcher().a(this, new BackPressHandler(true));
    }

    public abstract void setupContent(Bundle savedInstanceState);

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getLanguagePrefs().getSettings();
        getLanguagePrefs().getSettings();
        getLanguagePrefs().getSettings();
        ViewFinder.applySystemBars(this, false);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
