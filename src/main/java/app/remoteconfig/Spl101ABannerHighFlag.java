/*
 * Defines one shared boolean config key, read under "show_101_spl_a_banner_high", passing true as
 * its default.
 */
package app.remoteconfig;

import app.config.BooleanConfigKey;

public final class Spl101ABannerHighFlag extends BooleanConfigKey {

    public static final Spl101ABannerHighFlag instance = new Spl101ABannerHighFlag("show_101_spl_a_banner_high", true);

    public Spl101ABannerHighFlag(String key, boolean defValue) {
        super(key, defValue);
    }
}
