/*
 * Defines one shared boolean config key, read under "show_201_lfo1_n_native_high1", passing true
 * as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Lfo1NativeHigh1Flag extends BooleanConfigKey {

    public static final Lfo1NativeHigh1Flag instance = new Lfo1NativeHigh1Flag("show_201_lfo1_n_native_high1", true);

    public Lfo1NativeHigh1Flag(String key, boolean defValue) {
        super(key, defValue);
    }
}
