/*
 * Defines one shared boolean config key, read under "show_202_lfo2_n_native", with true as its
 * default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Lfo2NativeFlag extends BooleanConfigKey {

    public static final Lfo2NativeFlag instance = new Lfo2NativeFlag("show_202_lfo2_n_native", true);

    public Lfo2NativeFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
