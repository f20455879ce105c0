/*
 * Defines one shared enum config key, read under "layout_native_ads_language_1", whose default the
 * static block sets to NativeLayout.LAYOUT_1; Vsl4RemoteConfig.getLanguageLayout1 falls back to
 * that default.
 */
package app.remoteconfig;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class LayoutNativeAdsLanguage1Key extends EnumConfigKey {

    public static final LayoutNativeAdsLanguage1Key instance;

    public LayoutNativeAdsLanguage1Key(String string, int n) {
        super(string, n);
    }

    static {
        instance = new LayoutNativeAdsLanguage1Key("layout_native_ads_language_1", 1);
        LayoutNativeAdsLanguage1Key key = instance;
        key.defaultValue = NativeLayout.LAYOUT_1;
    }
}
