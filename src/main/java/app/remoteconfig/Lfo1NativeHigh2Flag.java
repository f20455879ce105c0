/*
 * Defines one shared boolean config key, read under "show_201_lfo1_n_native_high2", passing true
 * as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Lfo1NativeHigh2Flag extends BooleanConfigKey {

    public static final Lfo1NativeHigh2Flag instance = new Lfo1NativeHigh2Flag("show_201_lfo1_n_native_high2", true);

    public Lfo1NativeHigh2Flag(String key, boolean defValue) {
        super(key, defValue);
    }
}
