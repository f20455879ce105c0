/*
 * Boolean config key "show_304_onb4_n_native_high" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show304Onb4NativeHighFlag extends BooleanConfigKey {
    public static final Show304Onb4NativeHighFlag instance = new Show304Onb4NativeHighFlag("show_304_onb4_n_native_high", true);

    public Show304Onb4NativeHighFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
