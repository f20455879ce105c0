/*
 * Singleton enum config key layout_native_ads_onb1, created once in the static initializer with
 * NativeLayout.LAYOUT_1 set as its default before it is published through INSTANCE.
 */
package remoteconfig;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class LayoutNativeAdsOnb1Key extends EnumConfigKey {
    public static final LayoutNativeAdsOnb1Key INSTANCE;

    static {
        LayoutNativeAdsOnb1Key layoutNativeAdsOnb1Key = new LayoutNativeAdsOnb1Key(
                "layout_native_ads_onb1", 1);
        NativeLayout layout1 = NativeLayout.LAYOUT_1;
        layoutNativeAdsOnb1Key.defaultValue = layout1;

        INSTANCE = layoutNativeAdsOnb1Key;
    }

    public LayoutNativeAdsOnb1Key(String str, int i) {
        super(str, i);
    }
}
