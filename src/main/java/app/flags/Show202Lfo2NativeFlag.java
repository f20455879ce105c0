/*
 * Boolean config key "show_202_lfo2_n_native" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show202Lfo2NativeFlag extends BooleanConfigKey {
    public static final Show202Lfo2NativeFlag instance = new Show202Lfo2NativeFlag("show_202_lfo2_n_native", true);

    public Show202Lfo2NativeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
