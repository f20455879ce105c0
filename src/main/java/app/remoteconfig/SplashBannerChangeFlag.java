/*
 * Defines one shared boolean config key, read under "splash_banner_change", passing true to the
 * parent as its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class SplashBannerChangeFlag extends BooleanConfigKey {

    public static final SplashBannerChangeFlag instance = new SplashBannerChangeFlag("splash_banner_change", true);

    public SplashBannerChangeFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
