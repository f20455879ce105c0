package app.flags;

import config.BooleanFlag;

public final class Show201Lfo1NativeFlag extends BooleanFlag {
    /**
     * Shared instance for "show_201_lfo1_n_native", created with true as its default.
     */
    public static final Show201Lfo1NativeFlag instance = new Show201Lfo1NativeFlag("show_201_lfo1_n_native", true);

    public Show201Lfo1NativeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
