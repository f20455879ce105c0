/*
 * Defines one shared boolean config key, read under "show_102_spl_a_inter_high", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl102AInterHighFlag extends BooleanConfigKey {

    public static final Spl102AInterHighFlag instance = new Spl102AInterHighFlag("show_102_spl_a_inter_high", true);

    public Spl102AInterHighFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
