/*
 * Defines one shared boolean config key, read under "enable_onb1_screen", passing true to the
 * parent as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class EnableOnb1ScreenFlag extends BooleanConfigKey {

    public static final EnableOnb1ScreenFlag instance = new EnableOnb1ScreenFlag("enable_onb1_screen", true);

    public EnableOnb1ScreenFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
