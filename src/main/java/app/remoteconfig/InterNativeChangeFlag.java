/*
 * Defines one shared boolean config key, read under "inter_native_change", passing true to the
 * parent as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class InterNativeChangeFlag extends BooleanConfigKey {

    public static final InterNativeChangeFlag instance = new InterNativeChangeFlag("inter_native_change", true);

    public InterNativeChangeFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
