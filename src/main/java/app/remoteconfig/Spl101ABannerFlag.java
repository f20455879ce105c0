/*
 * Defines one shared boolean config key, read under "show_101_spl_a_banner", with true as its
 * default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl101ABannerFlag extends BooleanConfigKey {

    public static final Spl101ABannerFlag instance = new Spl101ABannerFlag("show_101_spl_a_banner", true);

    public Spl101ABannerFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
