/*
 * Defines one shared boolean config key, read under "enable_language_dup", passing true to the
 * parent as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class EnableLanguageDupFlag extends BooleanConfigKey {

    public static final EnableLanguageDupFlag instance = new EnableLanguageDupFlag("enable_language_dup", true);

    public EnableLanguageDupFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
