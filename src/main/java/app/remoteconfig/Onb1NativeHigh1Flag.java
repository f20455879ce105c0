/*
 * Defines one shared boolean config key, read under "show_301_onb1_n_native_high1", passing true
 * as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Onb1NativeHigh1Flag extends BooleanConfigKey {

    public static final Onb1NativeHigh1Flag instance = new Onb1NativeHigh1Flag("show_301_onb1_n_native_high1", true);

    public Onb1NativeHigh1Flag(String key, boolean defValue) {
        super(key, defValue);
    }
}
