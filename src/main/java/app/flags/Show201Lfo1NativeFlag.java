/*
 * Boolean config key "show_201_lfo1_n_native" with default true, shared through one static
 * instance.
 */
package app.flags;

import app.config.BooleanConfigKey;

public final class Show201Lfo1NativeFlag extends BooleanConfigKey {
    public static final Show201Lfo1NativeFlag instance = new Show201Lfo1NativeFlag("show_201_lfo1_n_native", true);

    public Show201Lfo1NativeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
