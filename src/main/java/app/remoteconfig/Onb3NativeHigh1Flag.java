/*
 * Defines one shared boolean config key, read under "show_303_onb3_n_native_high1", passing true
 * as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Onb3NativeHigh1Flag extends BooleanConfigKey {

    public static final Onb3NativeHigh1Flag instance = new Onb3NativeHigh1Flag("show_303_onb3_n_native_high1", true);

    public Onb3NativeHigh1Flag(String key, boolean defValue) {
        super(key, defValue);
    }
}
