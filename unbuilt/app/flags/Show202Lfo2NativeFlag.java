package app.flags;

import config.BooleanFlag;

public final class Show202Lfo2NativeFlag extends BooleanFlag {
    /**
     * Shared instance for "show_202_lfo2_n_native", created with true as its default.
     */
    public static final Show202Lfo2NativeFlag instance = new Show202Lfo2NativeFlag("show_202_lfo2_n_native", true);

    public Show202Lfo2NativeFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
