/*
 * Reads first-open ad settings through the PrefsConfig base and exposes one shared instance of
 * that reader. The splash interstitial id getters read a string key, and when the stored string is
 * empty they fall back to an entry of AdManager's splash interIds list. The three layout getters
 * read a stored string, match it against the value field of each NativeLayout constant, and return
 * the key's default when the string is blank or unmatched, or when reading throws.
 */
package app.remoteconfig;

import android.content.SharedPreferences;

import admanager.AdManager;
import app.config.NativeLayout;
import app.store.PrefsConfig;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class Vsl4RemoteConfig extends PrefsConfig {

    /**
     * Single shared instance; VslConfigRegistry.vslConfig refers to this same object. The 2 goes
     * straight to the PrefsConfig constructor.
     */
    public static final Vsl4RemoteConfig instance = new Vsl4RemoteConfig(2);

    public static final ArrayList items = new ArrayList<>();

    public Vsl4RemoteConfig(int i) {
        super(i);
    }

    @Override
    public final String getPrefsName() {
        return "vsl_template4_remote_first_open";
    }

    /**
     * Returns the stored id, or, when it is empty, entry 4 of AdManager's splash interIds, so that
     * list needs at least five entries or get throws.
     */
    public final String getSplashInterOId() {
        String value_ = getString(SplashInterOIdKey.instance);
        // Only the length is checked, so a whitespace-only id is returned as is, unlike the layout
        // getters, which treat blank values as missing.
        if (value_.length() == 0) {
            value_ = AdManager.INSTANCE.getConfig().splashAds.interIds.get(4);
            return value_;
        } else {
            return value_;
        }
    }

    /**
     * Same fallback as getSplashInterOId, but it takes entry 0 of interIds, so an empty list makes
     * get throw here.
     */
    public final String getSplashInterHighNId() {
        String value_ = getString(SplashInterHighNIdKey.instance);
        if (value_.length() == 0) {
            value_ = AdManager.INSTANCE.getConfig().splashAds.interIds.get(0);
            return value_;
        } else {
            return value_;
        }
    }

    // Blank, unknown or unreadable stored values fall back to the key's default layout.
    public final NativeLayout getLanguageLayout1() {
        // Example: a stored "  " is replaced by the default's value string, and the loop then
        // finds the constant carrying that string.
        LayoutNativeAdsLanguage1Key configKey = LayoutNativeAdsLanguage1Key.instance;
        Enum layout;
        try {
            SharedPreferences preferences = getPreferences();
            // The default's value string is also the fallback for an absent key, so a missing key
            // resolves to the default.
            String string = preferences.getString(configKey.key, ((NativeLayout) configKey.defaultValue).value);
            // Null and blank values are both handled as missing.
            if (string == null || StringsKt.isBlank(string)) {
                string = null;
            }
            if (string == null) {
                string = ((NativeLayout) configKey.defaultValue).value;
            }
            // Linear scan: the first constant whose value equals the string wins, and
            // Objects.equals tolerates a null value field.
            layout = null;
            for (NativeLayout candidate : NativeLayout.values()) {
                if (Objects.equals(candidate.value, string)) {
                    layout = candidate;
                    break;
                }
            }
            // A stored string that matches no constant, such as "foo", maps to the default rather
            // than staying null.
            if (layout == null) {
                layout = (Enum) configKey.defaultValue;
            }
        } catch (Throwable e) {
            // Any failure, including the ClassCastException SharedPreferences throws when the key
            // holds a non-string, becomes null and resolves to the default on return.
            layout = null;
        }
        return (NativeLayout) (layout == null ? (Enum) configKey.defaultValue : layout);
    }

    /**
     * Same lookup and fallbacks as getLanguageLayout1, applied to the layout_native_ads_language_2
     * key.
     */
    public final NativeLayout getLanguageLayout2() {
        LayoutNativeAdsLanguage2Key configKey = LayoutNativeAdsLanguage2Key.instance;
        Enum layout;
        try {
            SharedPreferences preferences = getPreferences();
            String string = preferences.getString(configKey.key, ((NativeLayout) configKey.defaultValue).value);
            if (string == null || StringsKt.isBlank(string)) {
                string = null;
            }
            if (string == null) {
                string = ((NativeLayout) configKey.defaultValue).value;
            }
            layout = null;
            for (NativeLayout candidate : NativeLayout.values()) {
                if (Objects.equals(candidate.value, string)) {
                    layout = candidate;
                    break;
                }
            }
            if (layout == null) {
                layout = (Enum) configKey.defaultValue;
            }
        } catch (Throwable e) {
            layout = null;
        }
        return (NativeLayout) (layout == null ? (Enum) configKey.defaultValue : layout);
    }

    /**
     * Same lookup again, for layout_native_ads_splash; change the three copies together so their
     * matching rules stay the same.
     */
    public final NativeLayout getSplashLayout() {
        LayoutNativeAdsSplashKey configKey = LayoutNativeAdsSplashKey.instance;
        Enum layout;
        try {
            SharedPreferences preferences = getPreferences();
            String string = preferences.getString(configKey.key, ((NativeLayout) configKey.defaultValue).value);
            if (string == null || StringsKt.isBlank(string)) {
                string = null;
            }
            if (string == null) {
                string = ((NativeLayout) configKey.defaultValue).value;
            }
            layout = null;
            for (NativeLayout candidate : NativeLayout.values()) {
                if (Objects.equals(candidate.value, string)) {
                    layout = candidate;
                    break;
                }
            }
            if (layout == null) {
                layout = (Enum) configKey.defaultValue;
            }
        } catch (Throwable e) {
            layout = null;
        }
        return (NativeLayout) (layout == null ? (Enum) configKey.defaultValue : layout);
    }
}
