/*
 * Boolean config key "show_301_onb1_n_native" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show301Onb1NativeFlag extends BooleanConfigKey {
    public static final Show301Onb1NativeFlag instance = new Show301Onb1NativeFlag("show_301_onb1_n_native", true);

    public Show301Onb1NativeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
