/*
 * Boolean config key "show_206_qes2_n_native" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show206Qes2NativeFlag extends BooleanConfigKey {
    public static final Show206Qes2NativeFlag instance = new Show206Qes2NativeFlag("show_206_qes2_n_native", true);

    public Show206Qes2NativeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
