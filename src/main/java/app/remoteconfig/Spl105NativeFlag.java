/*
 * Defines one shared boolean config key, read under "show_105_spl_n_native", with true as its
 * default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl105NativeFlag extends BooleanConfigKey {

    public static final Spl105NativeFlag instance = new Spl105NativeFlag("show_105_spl_n_native", true);

    public Spl105NativeFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
