/*
 * Defines one shared boolean config key, read under "show_202_lfo2_n_native_high1", passing true
 * as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Lfo2NativeHigh1Flag extends BooleanConfigKey {

    public static final Lfo2NativeHigh1Flag instance = new Lfo2NativeHigh1Flag("show_202_lfo2_n_native_high1", true);

    public Lfo2NativeHigh1Flag(String key, boolean defValue) {
        super(key, defValue);
    }
}
