package app.lansalor.support;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public final class AdPreferences {

    public final SharedPreferences prefs;

    public final String languageKey;

    /** Set by the Application before any screen reads it. */
    @Nullable
    public static volatile AdPreferences instance;

    /**
     * Uses the application context, so this object holds no activity. The prefs file
     * "lansalor_ad_pref" is opened in private mode (0).
     */
    public AdPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("lansalor_ad_pref", 0);
        String languageKey = "KEY_SELECTED_LANGUAGE";

        prefs = sharedPreferences;
        this.languageKey = languageKey;
    }
}
