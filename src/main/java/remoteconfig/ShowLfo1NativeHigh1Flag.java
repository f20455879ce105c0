/*
 * Singleton boolean config key show_201_lfo1_n_native_high1, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowLfo1NativeHigh1Flag extends BooleanConfigKey {
    public static final ShowLfo1NativeHigh1Flag INSTANCE;

    static {
        ShowLfo1NativeHigh1Flag showLfo1NativeHigh1Flag = new ShowLfo1NativeHigh1Flag(
                "show_201_lfo1_n_native_high1", true);

        INSTANCE = showLfo1NativeHigh1Flag;
    }

    public ShowLfo1NativeHigh1Flag(String str, boolean z) {
        super(str, z);
    }
}
