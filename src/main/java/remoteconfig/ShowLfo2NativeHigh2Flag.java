/*
 * Singleton boolean config key show_202_lfo2_n_native_high2, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowLfo2NativeHigh2Flag extends BooleanConfigKey {
    public static final ShowLfo2NativeHigh2Flag INSTANCE;

    static {
        ShowLfo2NativeHigh2Flag showLfo2NativeHigh2Flag = new ShowLfo2NativeHigh2Flag(
                "show_202_lfo2_n_native_high2", true);

        INSTANCE = showLfo2NativeHigh2Flag;
    }

    public ShowLfo2NativeHigh2Flag(String str, boolean z) {
        super(str, z);
    }
}
