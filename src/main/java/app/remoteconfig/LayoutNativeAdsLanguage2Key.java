/*
 * Defines one shared enum config key, read under "layout_native_ads_language_2", whose default the
 * static block sets to NativeLayout.LAYOUT_1; Vsl4RemoteConfig.getLanguageLayout2 falls back to
 * that default.
 */
package app.remoteconfig;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class LayoutNativeAdsLanguage2Key extends EnumConfigKey {

    public static final LayoutNativeAdsLanguage2Key instance;
    
    public LayoutNativeAdsLanguage2Key(String string, int n) {
        super(string, n);
    }

    static {
        instance = new LayoutNativeAdsLanguage2Key("layout_native_ads_language_2", 1);
        LayoutNativeAdsLanguage2Key key = instance;
        key.defaultValue = NativeLayout.LAYOUT_1;
    }
}
