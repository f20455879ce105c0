/*
 * Defines one shared enum config key, read under "layout_native_ads_onb2", whose default the
 * static block sets to NativeLayout.LAYOUT_1 before outside code can reach instance.
 */
package app.remoteconfig;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class LayoutNativeAdsOnb2Key extends EnumConfigKey {

    public static final LayoutNativeAdsOnb2Key instance;

    public LayoutNativeAdsOnb2Key(String string, int n) {
        super(string, n);
    }

    static {
        instance = new LayoutNativeAdsOnb2Key("layout_native_ads_onb2", 1);
        LayoutNativeAdsOnb2Key key = instance;
        key.defaultValue = NativeLayout.LAYOUT_1;
    }
}
