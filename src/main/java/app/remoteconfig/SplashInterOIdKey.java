/*
 * Defines one shared string config key, read under "splash_inter_o_id"; an empty value makes
 * Vsl4RemoteConfig.getSplashInterOId use AdManager's id instead.
 */
package app.remoteconfig;

import app.config.StringConfigKey;

public final class SplashInterOIdKey extends StringConfigKey {

    public static final SplashInterOIdKey instance;

    public SplashInterOIdKey(String string, int n) {
        super(string, n);
    }

    static {
        instance = new SplashInterOIdKey("splash_inter_o_id", 1);
        SplashInterOIdKey key = instance;
        key.defaultValue = "";
    }
}
