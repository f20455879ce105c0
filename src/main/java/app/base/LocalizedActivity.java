/*
 * Base screen that loads its resources in the language from the subclass's LanguagePrefs, draws
 * edge to edge and hides the system bars. Subclasses supply the layout id, the prefs and
 * setupContent. onCreate runs them in a fixed order: window flags, bars,
 * setContentView(getLayoutId()), then setupContent, so setupContent can already find its views.
 * getLanguagePrefs() is first called from attachBaseContext, before onCreate, so it must not
 * depend on anything set up there.
 */
package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import language.LanguagePrefs;
import android.content.res.Resources;
import android.view.Window;

public abstract class LocalizedActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context context) {
        if (context != null) {
            String lang = getLanguagePrefs().getLanguageCode();
            // A region part is split off at the hyphen: "pt-BR" becomes language pt with country
            // BR, while "en" gives a locale with a language only.
            Locale locale = lang.contains("-") ? new Locale(lang.split("-")[0], lang.split("-")[1]) : new Locale(lang);
            // This changes the process-wide default, so formatting that uses Locale.getDefault()
            // follows the chosen language too.
            Locale.setDefault(locale);
            // The context's configuration is copied so density, orientation and the rest stay as
            // they are and only the locale is replaced.
            Configuration configuration = new Configuration(context.getResources() != null ? context.getResources().getConfiguration() : null);
            configuration.setLocale(locale);
            // Resources read through this activity come from the new context, so strings resolve
            // in the chosen language.
            super.attachBaseContext(context.createConfigurationContext(configuration));
        } else {
            super.attachBaseContext(null);
        }
    }

    /**
     * Returns the view with this id. When findViewById gives null, it throws
     * IllegalAccessException naming viewName, and sneakyThrow lets that checked exception leave
     * without a throws clause. Call it only after setContentView.
     */
    public final View findRequiredView(int id, String viewName) {
        try {
            try {
                View view = findViewById(id);
                Intrinsics.checkNotNull(view);
                return view;
            } catch (Exception exception) {
                throw new IllegalAccessException("No id " + viewName + " for view");
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public abstract int getLayoutId();

    public abstract LanguagePrefs getLanguagePrefs();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Transparent status bar and the default scrims on the navigation bar, dark or light as
        // the configuration is.
        // This is applied before super.onCreate, so the window is configured before any content is
        // attached.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // layoutInDisplayCutoutMode exists from API 28; short-edges mode lets the window draw into
        // a cutout on the short screen edges.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getLanguagePrefs().getSettings();
        getLanguagePrefs().getSettings();
        getLanguagePrefs().getSettings();
        applySystemBars();
        setContentView(getLayoutId());
        setupContent(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(true));
    }

    public abstract void setupContent(Bundle savedInstanceState);

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getLanguagePrefs().getSettings();
        getLanguagePrefs().getSettings();
        getLanguagePrefs().getSettings();
        // Regaining focus, for example after a dialog closes, hides the bars again.
        applySystemBars();
    }

    /** The first-open screens show full screen: system bars come back with a swipe. */
    private void applySystemBars() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this throws the original object unchanged; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
