/*
 * Singleton boolean config key show_301_onb1_n_native_high2, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowOnb1NativeHigh2Flag extends BooleanConfigKey {
    public static final ShowOnb1NativeHigh2Flag INSTANCE;

    static {
        ShowOnb1NativeHigh2Flag showOnb1NativeHigh2Flag = new ShowOnb1NativeHigh2Flag(
                "show_301_onb1_n_native_high2", true);

        INSTANCE = showOnb1NativeHigh2Flag;
    }

    public ShowOnb1NativeHigh2Flag(String str, boolean z) {
        super(str, z);
    }
}
