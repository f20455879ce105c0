/*
 * Singleton boolean config key named enable_language_dup, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class EnableLanguageDupFlag extends BooleanConfigKey {
    public static final EnableLanguageDupFlag INSTANCE;

    static {
        EnableLanguageDupFlag enableLanguageDupFlag = new EnableLanguageDupFlag(
                "enable_language_dup", true);

        INSTANCE = enableLanguageDupFlag;
    }

    public EnableLanguageDupFlag(String str, boolean z) {
        super(str, z);
    }
}
