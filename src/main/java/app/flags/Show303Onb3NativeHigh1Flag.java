/*
 * Boolean config key "show_303_onb3_n_native_high1" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show303Onb3NativeHigh1Flag extends BooleanConfigKey {
    public static final Show303Onb3NativeHigh1Flag instance = new Show303Onb3NativeHigh1Flag("show_303_onb3_n_native_high1", true);

    public Show303Onb3NativeHigh1Flag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
