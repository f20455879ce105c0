/*
 * Defines one shared string config key, read under "splash_inter_high_n_id"; an empty value makes
 * Vsl4RemoteConfig.getSplashInterHighNId use AdManager's id instead.
 */
package app.remoteconfig;

import app.config.StringConfigKey;

public final class SplashInterHighNIdKey extends StringConfigKey {

    public static final SplashInterHighNIdKey instance;

    public SplashInterHighNIdKey(String string, int n) {
        super(string, n);
    }

    static {
        instance = new SplashInterHighNIdKey("splash_inter_high_n_id", 1);
        SplashInterHighNIdKey key = instance;
        key.defaultValue = "";
    }
}
