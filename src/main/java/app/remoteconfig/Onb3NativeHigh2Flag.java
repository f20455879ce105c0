/*
 * Defines one shared boolean config key, read under "show_303_onb3_n_native_high2", passing true
 * as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Onb3NativeHigh2Flag extends BooleanConfigKey {

    public static final Onb3NativeHigh2Flag instance = new Onb3NativeHigh2Flag("show_303_onb3_n_native_high2", true);

    public Onb3NativeHigh2Flag(String key, boolean defValue) {
        super(key, defValue);
    }
}
