/*
 * Boolean config key "show_303_onb3_n_native_high2" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show303Onb3NativeHigh2Flag extends BooleanConfigKey {
    public static final Show303Onb3NativeHigh2Flag instance = new Show303Onb3NativeHigh2Flag("show_303_onb3_n_native_high2", true);

    public Show303Onb3NativeHigh2Flag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
