/*
 * Defines one shared enum config key, read under "layout_native_ads_splash", whose default the
 * static block sets to NativeLayout.LAYOUT_1; Vsl4RemoteConfig.getSplashLayout falls back to it.
 */
package app.remoteconfig;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class LayoutNativeAdsSplashKey extends EnumConfigKey {

    public static final LayoutNativeAdsSplashKey instance;

    public LayoutNativeAdsSplashKey(String string, int n) {
        super(string, n);
    }

    static {
        instance = new LayoutNativeAdsSplashKey("layout_native_ads_splash", 1);
        LayoutNativeAdsSplashKey key = instance;
        key.defaultValue = NativeLayout.LAYOUT_1;
    }
}
