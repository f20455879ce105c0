/*
 * Defines one shared enum config key, read under "layout_native_ads_onb1", whose default the
 * static block sets to NativeLayout.LAYOUT_1 before outside code can reach instance.
 */
package app.remoteconfig;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class LayoutNativeAdsOnb1Key extends EnumConfigKey {

    public static final LayoutNativeAdsOnb1Key instance;

    public LayoutNativeAdsOnb1Key(String string, int n) {
        super(string, n);
    }

    static {
        instance = new LayoutNativeAdsOnb1Key("layout_native_ads_onb1", 1);
        LayoutNativeAdsOnb1Key key = instance;
        key.defaultValue = NativeLayout.LAYOUT_1;
    }
}
