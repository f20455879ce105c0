/*
 * Singleton boolean config key show_301_onb1_n_native_high, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowOnb1NativeHighFlag extends BooleanConfigKey {
    public static final ShowOnb1NativeHighFlag INSTANCE;

    static {
        ShowOnb1NativeHighFlag showOnb1NativeHighFlag = new ShowOnb1NativeHighFlag(
                "show_301_onb1_n_native_high", true);

        INSTANCE = showOnb1NativeHighFlag;
    }

    public ShowOnb1NativeHighFlag(String str, boolean z) {
        super(str, z);
    }
}
