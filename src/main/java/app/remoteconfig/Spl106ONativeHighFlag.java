/*
 * Defines one shared boolean config key, read under "show_106_spl_o_native_high", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl106ONativeHighFlag extends BooleanConfigKey {

    public static final Spl106ONativeHighFlag instance = new Spl106ONativeHighFlag("show_106_spl_o_native_high", true);

    public Spl106ONativeHighFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
