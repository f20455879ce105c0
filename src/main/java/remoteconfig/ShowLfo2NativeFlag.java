/*
 * Singleton boolean config key show_202_lfo2_n_native, built once in the static initializer with
 * true as its second argument.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowLfo2NativeFlag extends BooleanConfigKey {
    public static final ShowLfo2NativeFlag INSTANCE;

    static {
        ShowLfo2NativeFlag showLfo2NativeFlag = new ShowLfo2NativeFlag(
                "show_202_lfo2_n_native", true);

        INSTANCE = showLfo2NativeFlag;
    }

    public ShowLfo2NativeFlag(String str, boolean z) {
        super(str, z);
    }
}
