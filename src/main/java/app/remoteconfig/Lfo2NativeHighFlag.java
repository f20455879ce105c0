/*
 * Defines one shared boolean config key, read under "show_202_lfo2_n_native_high", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Lfo2NativeHighFlag extends BooleanConfigKey {

    public static final Lfo2NativeHighFlag instance = new Lfo2NativeHighFlag("show_202_lfo2_n_native_high", true);

    public Lfo2NativeHighFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
