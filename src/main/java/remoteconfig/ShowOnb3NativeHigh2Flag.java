/*
 * Singleton boolean config key show_303_onb3_n_native_high2, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowOnb3NativeHigh2Flag extends BooleanConfigKey {
    public static final ShowOnb3NativeHigh2Flag INSTANCE;

    static {
        ShowOnb3NativeHigh2Flag showOnb3NativeHigh2Flag = new ShowOnb3NativeHigh2Flag(
                "show_303_onb3_n_native_high2", true);

        INSTANCE = showOnb3NativeHigh2Flag;
    }

    public ShowOnb3NativeHigh2Flag(String str, boolean z) {
        super(str, z);
    }
}
