/*
 * Singleton boolean config key show_304_onb4_n_native, built once in the static initializer with
 * true as its second argument.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowOnb4NativeFlag extends BooleanConfigKey {
    public static final ShowOnb4NativeFlag INSTANCE;

    static {
        ShowOnb4NativeFlag showOnb4NativeFlag = new ShowOnb4NativeFlag(
                "show_304_onb4_n_native", true);

        INSTANCE = showOnb4NativeFlag;
    }

    public ShowOnb4NativeFlag(String str, boolean z) {
        super(str, z);
    }
}
