/*
 * Boolean config key "show_202_lfo2_n_native_high1" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show202Lfo2NativeHigh1Flag extends BooleanConfigKey {
    public static final Show202Lfo2NativeHigh1Flag instance = new Show202Lfo2NativeHigh1Flag("show_202_lfo2_n_native_high1", true);

    public Show202Lfo2NativeHigh1Flag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
