/*
 * Boolean config key "show_205_qes1_n_native" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show205Qes1NativeFlag extends BooleanConfigKey {
    public static final Show205Qes1NativeFlag instance = new Show205Qes1NativeFlag("show_205_qes1_n_native", true);

    public Show205Qes1NativeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
