/*
 * Defines one shared boolean config key, read under "show_303_onb3_n_native_high", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Onb3NativeHighFlag extends BooleanConfigKey {

    public static final Onb3NativeHighFlag instance = new Onb3NativeHighFlag("show_303_onb3_n_native_high", true);

    public Onb3NativeHighFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
