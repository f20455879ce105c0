/*
 * Defines one shared boolean config key, read under "show_102_spl_n_inter_high1", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl102NInterHigh1Flag extends BooleanConfigKey {

    public static final Spl102NInterHigh1Flag instance = new Spl102NInterHigh1Flag("show_102_spl_n_inter_high1", true);

    public Spl102NInterHigh1Flag(String key, boolean defValue) {
        super(key, defValue);
    }
}
