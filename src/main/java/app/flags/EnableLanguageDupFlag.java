/*
 * Boolean config key "enable_language_dup" with default true, shared through one static instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class EnableLanguageDupFlag extends BooleanConfigKey {
    public static final EnableLanguageDupFlag instance = new EnableLanguageDupFlag("enable_language_dup", true);

    public EnableLanguageDupFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
