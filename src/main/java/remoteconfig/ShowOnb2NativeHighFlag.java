/*
 * Singleton boolean config key show_302_onb2_n_native_high, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowOnb2NativeHighFlag extends BooleanConfigKey {
    public static final ShowOnb2NativeHighFlag INSTANCE;

    static {
        ShowOnb2NativeHighFlag showOnb2NativeHighFlag = new ShowOnb2NativeHighFlag(
                "show_302_onb2_n_native_high", true);

        INSTANCE = showOnb2NativeHighFlag;
    }

    public ShowOnb2NativeHighFlag(String str, boolean z) {
        super(str, z);
    }
}
