/*
 * Defines one shared string config key, read under "splash_inter_high1_n_id", whose default the
 * static block sets to an empty string.
 */
package app.remoteconfig;

import app.config.StringConfigKey;

public final class SplashInterHigh1NIdKey extends StringConfigKey {

    public static final SplashInterHigh1NIdKey instance;

    public SplashInterHigh1NIdKey(String string, int n) {
        super(string, n);
    }

    static {
        instance = new SplashInterHigh1NIdKey("splash_inter_high1_n_id", 1);
        SplashInterHigh1NIdKey key = instance;
        key.defaultValue = "";
    }
}
