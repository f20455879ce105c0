/*
 * Boolean config key "show_303_onb3_n_native_high" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show303Onb3NativeHighFlag extends BooleanConfigKey {
    public static final Show303Onb3NativeHighFlag instance = new Show303Onb3NativeHighFlag("show_303_onb3_n_native_high", true);

    public Show303Onb3NativeHighFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
