/*
 * Defines one shared long config key, read under "native_exit_button_delay", whose default the
 * static block sets to 3 right after construction.
 */
package app.remoteconfig;

import app.config.LongConfigKey;

public final class NativeExitButtonDelayKey extends LongConfigKey {

    public static final NativeExitButtonDelayKey instance;

    public NativeExitButtonDelayKey(String string, int n) {
        super(string, n);
    }

    static {
        instance = new NativeExitButtonDelayKey("native_exit_button_delay", 1);
        NativeExitButtonDelayKey key = instance;
        key.defaultValue = 3L;
    }
}
