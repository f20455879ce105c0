/*
 * Singleton boolean config key show_303_onb3_n_native, built once in the static initializer with
 * true as its second argument.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowOnb3NativeFlag extends BooleanConfigKey {
    public static final ShowOnb3NativeFlag INSTANCE;

    static {
        ShowOnb3NativeFlag showOnb3NativeFlag = new ShowOnb3NativeFlag(
                "show_303_onb3_n_native", true);

        INSTANCE = showOnb3NativeFlag;
    }

    public ShowOnb3NativeFlag(String str, boolean z) {
        super(str, z);
    }
}
