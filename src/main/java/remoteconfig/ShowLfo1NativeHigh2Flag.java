/*
 * Singleton boolean config key show_201_lfo1_n_native_high2, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowLfo1NativeHigh2Flag extends BooleanConfigKey {
    public static final ShowLfo1NativeHigh2Flag INSTANCE;

    static {
        ShowLfo1NativeHigh2Flag showLfo1NativeHigh2Flag = new ShowLfo1NativeHigh2Flag(
                "show_201_lfo1_n_native_high2", true);

        INSTANCE = showLfo1NativeHigh2Flag;
    }

    public ShowLfo1NativeHigh2Flag(String str, boolean z) {
        super(str, z);
    }
}
