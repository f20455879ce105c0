/*
 * Enum config key "layout_native_ads_language_1" selecting a native layout, shared as one instance
 * whose default is NativeLayout.LAYOUT_1.
 */
package app.flags;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class LanguageLayout1Flag extends EnumConfigKey {
    public static final LanguageLayout1Flag instance;

    static {
        LanguageLayout1Flag languageLayout1Flag = new LanguageLayout1Flag("layout_native_ads_language_1", 1);
        // The constructor takes no default, so it is set here before the instance is published.
        languageLayout1Flag.defaultValue = NativeLayout.LAYOUT_1;
        instance = languageLayout1Flag;
    }

    public LanguageLayout1Flag(String key, int mode) {
        super(key, mode);
    }
}
