/*
 * Defines one shared boolean config key, read under "enable_onb3_screen", passing true to the
 * parent as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class EnableOnb3ScreenFlag extends BooleanConfigKey {

    public static final EnableOnb3ScreenFlag instance = new EnableOnb3ScreenFlag("enable_onb3_screen", true);

    public EnableOnb3ScreenFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
