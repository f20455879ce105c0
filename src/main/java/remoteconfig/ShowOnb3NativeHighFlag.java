/*
 * Singleton boolean config key show_303_onb3_n_native_high, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowOnb3NativeHighFlag extends BooleanConfigKey {
    public static final ShowOnb3NativeHighFlag INSTANCE;

    static {
        ShowOnb3NativeHighFlag showOnb3NativeHighFlag = new ShowOnb3NativeHighFlag(
                "show_303_onb3_n_native_high", true);

        INSTANCE = showOnb3NativeHighFlag;
    }

    public ShowOnb3NativeHighFlag(String str, boolean z) {
        super(str, z);
    }
}
