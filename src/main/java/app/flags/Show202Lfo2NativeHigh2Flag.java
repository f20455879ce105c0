/*
 * Boolean config key "show_202_lfo2_n_native_high2" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show202Lfo2NativeHigh2Flag extends BooleanConfigKey {
    public static final Show202Lfo2NativeHigh2Flag instance = new Show202Lfo2NativeHigh2Flag("show_202_lfo2_n_native_high2", true);

    public Show202Lfo2NativeHigh2Flag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
