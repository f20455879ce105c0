/*
 * Defines one shared boolean config key, read under "show_105_spl_n_native_high", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl105NativeHighFlag extends BooleanConfigKey  {

    public static final Spl105NativeHighFlag instance = new Spl105NativeHighFlag("show_105_spl_n_native_high", true);

    public Spl105NativeHighFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
