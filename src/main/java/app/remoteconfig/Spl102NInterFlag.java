/*
 * Defines one shared boolean config key, read under "show_102_spl_n_inter", with true as its
 * default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl102NInterFlag extends BooleanConfigKey {

    public static final Spl102NInterFlag instance = new Spl102NInterFlag("show_102_spl_n_inter", true);

    public Spl102NInterFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
