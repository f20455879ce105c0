/*
 * Singleton boolean config key show_202_lfo2_n_native_high1, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowLfo2NativeHigh1Flag extends BooleanConfigKey {
    public static final ShowLfo2NativeHigh1Flag INSTANCE;

    static {
        ShowLfo2NativeHigh1Flag showLfo2NativeHigh1Flag = new ShowLfo2NativeHigh1Flag(
                "show_202_lfo2_n_native_high1", true);

        INSTANCE = showLfo2NativeHigh1Flag;
    }

    public ShowLfo2NativeHigh1Flag(String str, boolean z) {
        super(str, z);
    }
}
