/*
 * Singleton boolean config key show_201_lfo1_n_native, built once in the static initializer with
 * true as its second argument.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowLfo1NativeFlag extends BooleanConfigKey {
    public static final ShowLfo1NativeFlag INSTANCE;

    static {
        ShowLfo1NativeFlag showLfo1NativeFlag = new ShowLfo1NativeFlag(
                "show_201_lfo1_n_native", true);

        INSTANCE = showLfo1NativeFlag;
    }

    public ShowLfo1NativeFlag(String str, boolean z) {
        super(str, z);
    }
}
