/*
 * Singleton enum config key layout_native_ads_onb4, created once in the static initializer with
 * NativeLayout.LAYOUT_1 set as its default before it is published through INSTANCE.
 */
package remoteconfig;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class LayoutNativeAdsOnb4Key extends EnumConfigKey {
    public static final LayoutNativeAdsOnb4Key INSTANCE;

    static {
        LayoutNativeAdsOnb4Key layoutNativeAdsOnb4Key = new LayoutNativeAdsOnb4Key(
                "layout_native_ads_onb4", 1);
        NativeLayout layout1 = NativeLayout.LAYOUT_1;
        layoutNativeAdsOnb4Key.defaultValue = layout1;

        INSTANCE = layoutNativeAdsOnb4Key;
    }

    public LayoutNativeAdsOnb4Key(String str, int i) {
        super(str, i);
    }
}
