/*
 * Preferences-backed config singleton that turns stored strings into NativeLayout choices for the
 * two language ad slots. Each getter reads its key's string, treats a blank value as missing, and
 * returns the first NativeLayout whose value equals it. An unknown string, a missing value or an
 * exception while reading all end in the key's default, so a getter returns null only if that
 * default is itself null.
 */
package remoteconfig;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Objects;

import app.config.NativeLayout;
import app.store.PrefsConfig;

import kotlin.text.StringsKt;
import app.util.PrayerAlarmUtils;

public final class VslTemplate3Flag extends PrefsConfig {
    public static final VslTemplate3Flag INSTANCE;
    public static final ArrayList emptyList = new ArrayList();

    static {
        VslTemplate3Flag vslTemplate3Flag = new VslTemplate3Flag(2);
        INSTANCE = vslTemplate3Flag;
    }

    public VslTemplate3Flag(int a) {
        super(a);
    }

    @Override
    public final String getPrefsName() {
        return "vsl_template3_remote_first_open";
    }

    // Falls back to the key's default layout when the stored value is blank, unknown or unreadable.
    public final NativeLayout getLayoutLanguage1() {
        Object result;
        LayoutNativeAdsLanguage1Key layoutNativeAdsLanguage1Key = LayoutNativeAdsLanguage1Key.INSTANCE;
        int i = 0;
        try {
            SharedPreferences sharedPreferences = getPreferences();
            String str = layoutNativeAdsLanguage1Key.key;
            Object defaultValue = layoutNativeAdsLanguage1Key.defaultValue;
            // SharedPreferences.getString throws ClassCastException when the key holds a
            // non-string value; the catch below turns that into the default.
            String string = sharedPreferences.getString(str, ((NativeLayout) defaultValue).value);
            // E.g. a stored "  " is blank and is replaced by the default's value, so the loop then
            // looks up the default's own value.
            if (string == null || StringsKt.isBlank(string)) {
                string = null;
            }
            if (string == null) {
                string = ((NativeLayout) defaultValue).value;
            }
            // Can fail only if the default's value is null; the resulting exception is caught.
            Objects.requireNonNull(string);
            String str2 = string;
            NativeLayout[] values = NativeLayout.values();
            int length = values.length;
            while (true) {
                if (i >= length) {
                    result = null;
                    break;
                }
                // Scans in declaration order, so if two layouts shared a value the earlier one
                // would win.
                NativeLayout layout = values[i];
                if (Objects.equals(layout.value, str2)) {
                    result = layout;
                    break;
                }
                i++;
            }
            if (result == null) {
                // A non-blank string that names no layout falls back to the default.
                result = (Enum) defaultValue;
            }
        } catch (Throwable th) {
            // An unreadable value ends in the default, as a blank one does.
            result = null;
        }
        Enum layout = (Enum) result;
        // The catch path leaves layout null, which this maps to the default.
        return (NativeLayout) (layout == null ? (Enum) layoutNativeAdsLanguage1Key.defaultValue : layout);
    }

    /**
     * Same lookup as getLayoutLanguage1, against LayoutNativeAdsLanguage2Key; obj only carries
     * result to the same final null check.
     */
    public final NativeLayout getLayoutLanguage2() {
        Object result;
        LayoutNativeAdsLanguage2Key layoutNativeAdsLanguage2Key = LayoutNativeAdsLanguage2Key.INSTANCE;
        Object obj = null;
        int i = 0;
        try {
            SharedPreferences sharedPreferences = getPreferences();
            String str = layoutNativeAdsLanguage2Key.key;
            Object defaultValue = layoutNativeAdsLanguage2Key.defaultValue;
            String string = sharedPreferences.getString(str, ((NativeLayout) defaultValue).value);
            if (string == null || StringsKt.isBlank(string)) {
                string = null;
            }
            if (string == null) {
                string = ((NativeLayout) defaultValue).value;
            }
            Objects.requireNonNull(string);
            String str2 = string;
            NativeLayout[] values = NativeLayout.values();
            int length = values.length;
            while (true) {
                if (i >= length) {
                    result = null;
                    break;
                }
                NativeLayout layout = values[i];
                if (Objects.equals(layout.value, str2)) {
                    result = layout;
                    break;
                }
                i++;
            }
            if (result == null) {
                result = (Enum) defaultValue;
            }
        } catch (Throwable th) {
            result = null;
        }
        obj = result;
        Enum layout = (Enum) obj;
        return (NativeLayout) (layout == null ? (Enum) layoutNativeAdsLanguage2Key.defaultValue : layout);
    }
}
