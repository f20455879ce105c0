/*
 * Enum config key "layout_native_ads_language_2" selecting a native layout, shared as one instance
 * whose default is NativeLayout.LAYOUT_1.
 */
package app.flags;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class LanguageLayout2Flag extends EnumConfigKey {
    public static final LanguageLayout2Flag instance;

    static {
        LanguageLayout2Flag languageLayout2Flag = new LanguageLayout2Flag("layout_native_ads_language_2", 1);
        // The constructor takes no default, so it is set here before the instance is published.
        languageLayout2Flag.defaultValue = NativeLayout.LAYOUT_1;
        instance = languageLayout2Flag;
    }

    public LanguageLayout2Flag(String key, int mode) {
        super(key, mode);
    }
}
