/*
 * Enum config key "layout_native_ads_onb4" selecting a native layout, shared as one instance whose
 * default is NativeLayout.LAYOUT_1.
 */
package app.flags;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class OnboardingLayout4Flag extends EnumConfigKey {
    public static final OnboardingLayout4Flag instance;

    static {
        OnboardingLayout4Flag onboardingLayout4Flag = new OnboardingLayout4Flag("layout_native_ads_onb4", 1);
        // The constructor takes no default, so it is set here before the instance is published.
        onboardingLayout4Flag.defaultValue = NativeLayout.LAYOUT_1;
        instance = onboardingLayout4Flag;
    }

    public OnboardingLayout4Flag(String key, int mode) {
        super(key, mode);
    }
}
