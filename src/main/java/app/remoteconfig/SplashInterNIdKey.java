/*
 * Defines one shared string config key, read under "splash_inter_n_id", whose default the static
 * block sets to an empty string.
 */
package app.remoteconfig;

import app.config.StringConfigKey;

public final class SplashInterNIdKey extends StringConfigKey {

    public static final SplashInterNIdKey instance;

    public SplashInterNIdKey(String string, int n) {
        super(string, n);
    }

    static {
        instance = new SplashInterNIdKey("splash_inter_n_id", 1);
        SplashInterNIdKey key = instance;
        key.defaultValue = "";
    }
}
