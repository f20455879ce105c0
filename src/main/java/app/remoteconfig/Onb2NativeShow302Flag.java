/*
 * Defines one shared boolean config key, read under "show_302_onb2_n_native", passing true to the
 * parent as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Onb2NativeShow302Flag extends BooleanConfigKey {

    public static final Onb2NativeShow302Flag instance = new Onb2NativeShow302Flag("show_302_onb2_n_native", true);

    public Onb2NativeShow302Flag(String key, boolean defValue) {
        super(key, defValue);
    }
}
