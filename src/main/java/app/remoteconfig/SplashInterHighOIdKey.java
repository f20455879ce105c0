/*
 * Defines one shared string config key, read under "splash_inter_high_o_id", whose default the
 * static block sets to an empty string.
 */
package app.remoteconfig;

import app.config.StringConfigKey;

public final class SplashInterHighOIdKey extends StringConfigKey {

    public static final SplashInterHighOIdKey instance;

    public SplashInterHighOIdKey(String string, int n) {
        super(string, n);
    }

    static {
        instance = new SplashInterHighOIdKey("splash_inter_high_o_id", 1);
        SplashInterHighOIdKey key = instance;
        key.defaultValue = "";
    }
}
