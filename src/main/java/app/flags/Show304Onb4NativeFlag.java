/*
 * Boolean config key "show_304_onb4_n_native" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show304Onb4NativeFlag extends BooleanConfigKey {
    public static final Show304Onb4NativeFlag instance = new Show304Onb4NativeFlag("show_304_onb4_n_native", true);

    public Show304Onb4NativeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
