/*
 * Defines one shared boolean config key, read under "show_201_lfo1_n_native_high", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Lfo1NativeHighFlag extends BooleanConfigKey {

    public static final Lfo1NativeHighFlag instance = new Lfo1NativeHighFlag("show_201_lfo1_n_native_high", true);

    public Lfo1NativeHighFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
