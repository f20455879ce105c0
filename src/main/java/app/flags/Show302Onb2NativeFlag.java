/*
 * Boolean config key "show_302_onb2_n_native" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show302Onb2NativeFlag extends BooleanConfigKey {
    public static final Show302Onb2NativeFlag instance = new Show302Onb2NativeFlag("show_302_onb2_n_native", true);

    public Show302Onb2NativeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
