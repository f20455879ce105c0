/*
 * Defines one shared boolean config key, read under "show_303_onb3_n_native", passing true to the
 * parent as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Onb3NativeShow303Flag extends BooleanConfigKey {

    public static final Onb3NativeShow303Flag instance = new Onb3NativeShow303Flag("show_303_onb3_n_native", true);

    public Onb3NativeShow303Flag(String key, boolean defValue) {
        super(key, defValue);
    }
}
