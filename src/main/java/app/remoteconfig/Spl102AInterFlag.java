/*
 * Defines one shared boolean config key, read under "show_102_spl_a_inter", with true as its
 * default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl102AInterFlag extends BooleanConfigKey {

    public static final Spl102AInterFlag instance = new Spl102AInterFlag("show_102_spl_a_inter", true);

    public Spl102AInterFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
