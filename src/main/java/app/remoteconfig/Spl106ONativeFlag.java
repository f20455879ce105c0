/*
 * Defines one shared boolean config key, read under "show_106_spl_o_native", with true as its
 * default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl106ONativeFlag extends BooleanConfigKey {

    public static final Spl106ONativeFlag instance = new Spl106ONativeFlag("show_106_spl_o_native", true);

    public Spl106ONativeFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
