/*
 * Boolean config key "show_301_onb1_n_native_high" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show301Onb1NativeHighFlag extends BooleanConfigKey {
    public static final Show301Onb1NativeHighFlag instance = new Show301Onb1NativeHighFlag("show_301_onb1_n_native_high", true);

    public Show301Onb1NativeHighFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
