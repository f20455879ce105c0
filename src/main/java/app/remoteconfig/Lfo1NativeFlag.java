/*
 * Defines one shared boolean config key, read under "show_201_lfo1_n_native", with true as its
 * default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Lfo1NativeFlag extends BooleanConfigKey {

    public static final Lfo1NativeFlag instance = new Lfo1NativeFlag("show_201_lfo1_n_native", true);

    public Lfo1NativeFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
