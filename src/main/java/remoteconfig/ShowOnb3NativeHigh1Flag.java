/*
 * Singleton boolean config key show_303_onb3_n_native_high1, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowOnb3NativeHigh1Flag extends BooleanConfigKey {
    public static final ShowOnb3NativeHigh1Flag INSTANCE;

    static {
        ShowOnb3NativeHigh1Flag showOnb3NativeHigh1Flag = new ShowOnb3NativeHigh1Flag(
                "show_303_onb3_n_native_high1", true);

        INSTANCE = showOnb3NativeHigh1Flag;
    }

    public ShowOnb3NativeHigh1Flag(String str, boolean z) {
        super(str, z);
    }
}
