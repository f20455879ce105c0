/*
 * Singleton boolean config key show_302_onb2_n_native, built once in the static initializer with
 * true as its second argument.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowOnb2NativeFlag extends BooleanConfigKey {
    public static final ShowOnb2NativeFlag INSTANCE;

    static {
        ShowOnb2NativeFlag showOnb2NativeFlag = new ShowOnb2NativeFlag(
                "show_302_onb2_n_native", true);

        INSTANCE = showOnb2NativeFlag;
    }

    public ShowOnb2NativeFlag(String str, boolean z) {
        super(str, z);
    }
}
