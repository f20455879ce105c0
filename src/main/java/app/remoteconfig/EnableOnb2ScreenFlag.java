/*
 * Defines one shared boolean config key, read under "enable_onb2_screen", passing true to the
 * parent as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class EnableOnb2ScreenFlag extends BooleanConfigKey {

    public static final EnableOnb2ScreenFlag instance = new EnableOnb2ScreenFlag("enable_onb2_screen", true);

    public EnableOnb2ScreenFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
