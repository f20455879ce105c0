/*
 * Singleton enum config key layout_native_ads_onb2, created once in the static initializer with
 * NativeLayout.LAYOUT_1 set as its default before it is published through INSTANCE.
 */
package remoteconfig;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class LayoutNativeAdsOnb2Key extends EnumConfigKey {
    public static final LayoutNativeAdsOnb2Key INSTANCE;

    static {
        LayoutNativeAdsOnb2Key layoutNativeAdsOnb2Key = new LayoutNativeAdsOnb2Key(
                "layout_native_ads_onb2", 1);
        NativeLayout layout1 = NativeLayout.LAYOUT_1;
        layoutNativeAdsOnb2Key.defaultValue = layout1;

        INSTANCE = layoutNativeAdsOnb2Key;
    }

    public LayoutNativeAdsOnb2Key(String str, int i) {
        super(str, i);
    }
}
