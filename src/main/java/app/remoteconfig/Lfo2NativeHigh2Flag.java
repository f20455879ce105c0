/*
 * Defines one shared boolean config key, read under "show_202_lfo2_n_native_high2", passing true
 * as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Lfo2NativeHigh2Flag extends BooleanConfigKey {

    public static final Lfo2NativeHigh2Flag instance = new Lfo2NativeHigh2Flag("show_202_lfo2_n_native_high2", true);

    public Lfo2NativeHigh2Flag(String key, boolean defValue) {
        super(key, defValue);
    }
}
