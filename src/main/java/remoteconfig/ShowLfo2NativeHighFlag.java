/*
 * Singleton boolean config key show_202_lfo2_n_native_high, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowLfo2NativeHighFlag extends BooleanConfigKey {
    public static final ShowLfo2NativeHighFlag INSTANCE;

    static {
        ShowLfo2NativeHighFlag showLfo2NativeHighFlag = new ShowLfo2NativeHighFlag(
                "show_202_lfo2_n_native_high", true);

        INSTANCE = showLfo2NativeHighFlag;
    }

    public ShowLfo2NativeHighFlag(String str, boolean z) {
        super(str, z);
    }
}
