/*
 * Singleton boolean config key show_205_qes1_n_native, built once in the static initializer with
 * true as its second argument.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowQes1NativeFlag extends BooleanConfigKey {
    public static final ShowQes1NativeFlag INSTANCE;

    static {
        ShowQes1NativeFlag showQes1NativeFlag = new ShowQes1NativeFlag(
                "show_205_qes1_n_native", true);

        INSTANCE = showQes1NativeFlag;
    }

    public ShowQes1NativeFlag(String str, boolean z) {
        super(str, z);
    }
}
