/*
 * Defines one shared boolean config key, read under "show_302_onb2_n_native_high", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Onb2NativeHighFlag extends BooleanConfigKey {

    public static final Onb2NativeHighFlag instance = new Onb2NativeHighFlag("show_302_onb2_n_native_high", true);

    public Onb2NativeHighFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
