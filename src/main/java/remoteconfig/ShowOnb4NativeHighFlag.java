/*
 * Singleton boolean config key show_304_onb4_n_native_high, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowOnb4NativeHighFlag extends BooleanConfigKey {
    public static final ShowOnb4NativeHighFlag INSTANCE;

    static {
        ShowOnb4NativeHighFlag showOnb4NativeHighFlag = new ShowOnb4NativeHighFlag(
                "show_304_onb4_n_native_high", true);

        INSTANCE = showOnb4NativeHighFlag;
    }

    public ShowOnb4NativeHighFlag(String str, boolean z) {
        super(str, z);
    }
}
