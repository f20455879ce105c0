/*
 * Singleton boolean config key show_201_lfo1_n_native_high, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowLfo1NativeHighFlag extends BooleanConfigKey {
    public static final ShowLfo1NativeHighFlag INSTANCE;

    static {
        ShowLfo1NativeHighFlag showLfo1NativeHighFlag = new ShowLfo1NativeHighFlag(
                "show_201_lfo1_n_native_high", true);

        INSTANCE = showLfo1NativeHighFlag;
    }

    public ShowLfo1NativeHighFlag(String str, boolean z) {
        super(str, z);
    }
}
