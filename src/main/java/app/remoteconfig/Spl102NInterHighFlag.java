/*
 * Defines one shared boolean config key, read under "show_102_spl_n_inter_high", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl102NInterHighFlag extends BooleanConfigKey {

    public static final Spl102NInterHighFlag instance = new Spl102NInterHighFlag("show_102_spl_n_inter_high", true);

    public Spl102NInterHighFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
