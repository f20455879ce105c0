/*
 * Defines one shared boolean config key, read under "show_106_spl_o_native_high1", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl106ONativeHigh1Flag extends BooleanConfigKey {

    public static final Spl106ONativeHigh1Flag instance = new Spl106ONativeHigh1Flag("show_106_spl_o_native_high1", true);

    public Spl106ONativeHigh1Flag(String key, boolean defValue) {
        super(key, defValue);
    }
}
