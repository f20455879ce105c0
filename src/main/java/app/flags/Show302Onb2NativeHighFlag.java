/*
 * Boolean config key "show_302_onb2_n_native_high" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show302Onb2NativeHighFlag extends BooleanConfigKey {
    public static final Show302Onb2NativeHighFlag instance = new Show302Onb2NativeHighFlag("show_302_onb2_n_native_high", true);

    public Show302Onb2NativeHighFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
