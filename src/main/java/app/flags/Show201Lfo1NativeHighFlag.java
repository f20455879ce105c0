/*
 * Boolean config key "show_201_lfo1_n_native_high" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show201Lfo1NativeHighFlag extends BooleanConfigKey {
    public static final Show201Lfo1NativeHighFlag instance = new Show201Lfo1NativeHighFlag("show_201_lfo1_n_native_high", true);

    public Show201Lfo1NativeHighFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
