/*
 * Enum config key "layout_native_ads_onb1" selecting a native layout, shared as one instance whose
 * default is NativeLayout.LAYOUT_1.
 */
package app.flags;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class OnboardingLayout1Flag extends EnumConfigKey {
    public static final OnboardingLayout1Flag instance;

    static {
        OnboardingLayout1Flag onboardingLayout1Flag = new OnboardingLayout1Flag("layout_native_ads_onb1", 1);
        // The constructor takes no default, so it is set here before the instance is published.
        onboardingLayout1Flag.defaultValue = NativeLayout.LAYOUT_1;
        instance = onboardingLayout1Flag;
    }

    public OnboardingLayout1Flag(String key, int mode) {
        super(key, mode);
    }
}
