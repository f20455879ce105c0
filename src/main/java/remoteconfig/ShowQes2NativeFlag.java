/*
 * Singleton boolean config key show_206_qes2_n_native, built once in the static initializer with
 * true as its second argument.
 */
package remoteconfig;

import app.config.BooleanConfigKey;

public final class ShowQes2NativeFlag extends BooleanConfigKey {
    public static final ShowQes2NativeFlag INSTANCE;

    static {
        ShowQes2NativeFlag showQes2NativeFlag = new ShowQes2NativeFlag(
                "show_206_qes2_n_native", true);

        INSTANCE = showQes2NativeFlag;
    }

    public ShowQes2NativeFlag(String str, boolean z) {
        super(str, z);
    }
}
