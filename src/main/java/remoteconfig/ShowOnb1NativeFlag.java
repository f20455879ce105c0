/*
 * Singleton boolean config key show_301_onb1_n_native, built once in the static initializer with
 * true as its second argument.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowOnb1NativeFlag extends BooleanConfigKey {
    public static final ShowOnb1NativeFlag INSTANCE;

    static {
        ShowOnb1NativeFlag showOnb1NativeFlag = new ShowOnb1NativeFlag(
                "show_301_onb1_n_native", true);

        INSTANCE = showOnb1NativeFlag;
    }

    public ShowOnb1NativeFlag(String str, boolean z) {
        super(str, z);
    }
}
