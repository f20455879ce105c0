/*
 * Defines one shared boolean config key, read under "show_102_spl_o_inter_high", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl102OInterHighFlag extends BooleanConfigKey {

    public static final Spl102OInterHighFlag instance = new Spl102OInterHighFlag("show_102_spl_o_inter_high", true);

    public Spl102OInterHighFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
