/*
 * Defines one shared boolean config key, read under "show_304_onb4_n_native_high", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Onb4NativeHighFlag extends BooleanConfigKey {

    public static final Onb4NativeHighFlag instance = new Onb4NativeHighFlag("show_304_onb4_n_native_high", true);

    public Onb4NativeHighFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
