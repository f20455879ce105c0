/*
 * Defines one shared boolean config key, read under "show_301_onb1_n_native_high", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Onb1NativeHighFlag extends BooleanConfigKey {

    public static final Onb1NativeHighFlag instance = new Onb1NativeHighFlag("show_301_onb1_n_native_high", true);

    public Onb1NativeHighFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
