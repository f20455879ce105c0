/*
 * Boolean config key "show_202_lfo2_n_native_high" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show202Lfo2NativeHighFlag extends BooleanConfigKey {
    public static final Show202Lfo2NativeHighFlag instance = new Show202Lfo2NativeHighFlag("show_202_lfo2_n_native_high", true);

    public Show202Lfo2NativeHighFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
