/*
 * Singleton enum config key layout_native_ads_language_1 whose default is NativeLayout.LAYOUT_1;
 * VslTemplate3Flag.getLayoutLanguage1 returns that default whenever the stored value is blank,
 * unknown or unreadable.
 */
package remoteconfig;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class LayoutNativeAdsLanguage1Key extends EnumConfigKey {
    public static final LayoutNativeAdsLanguage1Key INSTANCE;

    static {
        LayoutNativeAdsLanguage1Key layoutNativeAdsLanguage1Key = new LayoutNativeAdsLanguage1Key(
                "layout_native_ads_language_1", 1);
        NativeLayout layout1 = NativeLayout.LAYOUT_1;
        layoutNativeAdsLanguage1Key.defaultValue = layout1;

        INSTANCE = layoutNativeAdsLanguage1Key;
    }

    public LayoutNativeAdsLanguage1Key(String str, int i) {
        super(str, i);
    }
}
