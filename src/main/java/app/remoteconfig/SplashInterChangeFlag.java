/*
 * Defines one shared boolean config key, read under "splash_inter_change", passing true to the
 * parent as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class SplashInterChangeFlag extends BooleanConfigKey {

    public static final SplashInterChangeFlag instance = new SplashInterChangeFlag("splash_inter_change", true);

    public SplashInterChangeFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
