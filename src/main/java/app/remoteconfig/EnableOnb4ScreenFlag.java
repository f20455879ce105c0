/*
 * Defines one shared boolean config key, read under "enable_onb4_screen", passing true to the
 * parent as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class EnableOnb4ScreenFlag extends BooleanConfigKey {

    public static final EnableOnb4ScreenFlag instance = new EnableOnb4ScreenFlag("enable_onb4_screen", true);

    public EnableOnb4ScreenFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
