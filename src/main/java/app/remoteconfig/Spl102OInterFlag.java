/*
 * Defines one shared boolean config key, read under "show_102_spl_o_inter", with true as its
 * default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl102OInterFlag extends BooleanConfigKey {

    public static final Spl102OInterFlag instance = new Spl102OInterFlag("show_102_spl_o_inter", true);

    public Spl102OInterFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
