/*
 * Defines one shared boolean config key, read under "show_304_onb4_n_native", passing true to the
 * parent as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Onb4NativeShow304Flag extends BooleanConfigKey {

    public static final Onb4NativeShow304Flag instance = new Onb4NativeShow304Flag("show_304_onb4_n_native", true);

    public Onb4NativeShow304Flag(String key, boolean defValue) {
        super(key, defValue);
    }
}
