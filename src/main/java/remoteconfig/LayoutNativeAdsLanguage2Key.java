/*
 * Singleton enum config key layout_native_ads_language_2 whose default is NativeLayout.LAYOUT_1;
 * VslTemplate3Flag.getLayoutLanguage2 returns that default whenever the stored value is blank,
 * unknown or unreadable.
 */
package remoteconfig;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class LayoutNativeAdsLanguage2Key extends EnumConfigKey {
    public static final LayoutNativeAdsLanguage2Key INSTANCE;

    static {
        LayoutNativeAdsLanguage2Key layoutNativeAdsLanguage2Key = new LayoutNativeAdsLanguage2Key(
                "layout_native_ads_language_2", 1);
        NativeLayout layout1 = NativeLayout.LAYOUT_1;
        layoutNativeAdsLanguage2Key.defaultValue = layout1;

        INSTANCE = layoutNativeAdsLanguage2Key;
    }

    public LayoutNativeAdsLanguage2Key(String str, int i) {
        super(str, i);
    }
}
