/*
 * Preference-backed config that turns the string stored under LanguageLayout2Flag's key back into
 * a NativeLayout. A missing, blank, unknown or unreadable value falls back to the flag's default
 * layout, so callers get a layout rather than an error.
 */
package app.flags;

import app.store.PrefsConfig;

import app.config.NativeLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.PrayerAlarmUtils;

public final class Template2RemoteFirstOpen extends PrefsConfig {
    public static final Template2RemoteFirstOpen instance = new Template2RemoteFirstOpen(2);

    @Override
    public final String getPrefsName() {
        return "vsl_template2_remote_first_open";
    }

    public final NativeLayout loadLayoutStyle() {
        Object result;
        Object storedValue;
        LanguageLayout2Flag languageLayout2Flag = LanguageLayout2Flag.instance;
        try {
            storedValue = getPreferences().getString(languageLayout2Flag.key, ((NativeLayout) languageLayout2Flag.defaultValue).value);
            // Blank text such as "  " counts as unset and is replaced by the default's value just
            // below.
            if (storedValue != null && StringsKt.isBlank((String) storedValue)) {
                storedValue = null;
            }
            if (storedValue == null) {
                storedValue = ((NativeLayout) languageLayout2Flag.defaultValue).value;
            }
            Intrinsics.checkNotNull(storedValue);
            NativeLayout[] values = NativeLayout.values();
            int length = values.length;
            int i = 0;
            // This is a linear search over NativeLayout.values() for the constant whose value
            // equals the stored string. With no match, result ends as null and the flag default is
            // used instead.
            while (true) {
                if (i >= length) {
                    result = null;
                    break;
                }
                result = values[i];
                if (Intrinsics.areEqual(((NativeLayout) result).value, storedValue)) {
                    break;
                }
                i++;
            }
            if (result == null) {
                result = (Enum) languageLayout2Flag.defaultValue;
            }
        } catch (Throwable throwable) {
            // An unreadable value ends in the default, as a blank one does.
            result = null;
        }
        NativeLayout layout = (NativeLayout) result;
        if (layout == null) {
            layout = (NativeLayout) languageLayout2Flag.defaultValue;
        }
        return layout;
    }

    public Template2RemoteFirstOpen(int i) {
        super(i);
    }
}
