/*
 * Defines one shared boolean config key, read under "show_301_onb1_n_native", with true as its
 * default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Onb1NativeFlag extends BooleanConfigKey {

    public static final Onb1NativeFlag instance = new Onb1NativeFlag("show_301_onb1_n_native", true);

    public Onb1NativeFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
