/*
 * Singleton boolean config key show_301_onb1_n_native_high1, built once in the static initializer
 * with true as its second argument and shared through INSTANCE.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowOnb1NativeHigh1Flag extends BooleanConfigKey {
    public static final ShowOnb1NativeHigh1Flag INSTANCE;

    static {
        ShowOnb1NativeHigh1Flag showOnb1NativeHigh1Flag = new ShowOnb1NativeHigh1Flag(
                "show_301_onb1_n_native_high1", true);

        INSTANCE = showOnb1NativeHigh1Flag;
    }

    public ShowOnb1NativeHigh1Flag(String str, boolean z) {
        super(str, z);
    }
}
