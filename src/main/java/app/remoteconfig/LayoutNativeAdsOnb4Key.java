/*
 * Defines one shared enum config key, read under "layout_native_ads_onb4", whose default the
 * static block sets to NativeLayout.LAYOUT_1 before outside code can reach instance.
 */
package app.remoteconfig;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class LayoutNativeAdsOnb4Key extends EnumConfigKey {

    public static final LayoutNativeAdsOnb4Key instance;

    public LayoutNativeAdsOnb4Key(String string, int n) {
        super(string, n);
    }

    static {
        instance = new LayoutNativeAdsOnb4Key("layout_native_ads_onb4", 1);
        LayoutNativeAdsOnb4Key key = instance;
        key.defaultValue = NativeLayout.LAYOUT_1;
    }
}
