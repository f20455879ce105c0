/*
 * Boolean config key "show_303_onb3_n_native" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show303Onb3NativeFlag extends BooleanConfigKey {
    public static final Show303Onb3NativeFlag instance = new Show303Onb3NativeFlag("show_303_onb3_n_native", true);

    public Show303Onb3NativeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
