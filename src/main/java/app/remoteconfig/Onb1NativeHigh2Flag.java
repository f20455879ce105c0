/*
 * Defines one shared boolean config key, read under "show_301_onb1_n_native_high2", passing true
 * as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Onb1NativeHigh2Flag extends BooleanConfigKey {

    public static final Onb1NativeHigh2Flag instance = new Onb1NativeHigh2Flag("show_301_onb1_n_native_high2", true);

    public Onb1NativeHigh2Flag(String key, boolean defValue) {
        super(key, defValue);
    }
}
