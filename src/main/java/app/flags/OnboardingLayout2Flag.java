/*
 * Enum config key "layout_native_ads_onb2" selecting a native layout, shared as one instance whose
 * default is NativeLayout.LAYOUT_1.
 */
package app.flags;

import app.config.EnumConfigKey;
import app.config.NativeLayout;

public final class OnboardingLayout2Flag extends EnumConfigKey {
    public static final OnboardingLayout2Flag instance;

    static {
        OnboardingLayout2Flag onboardingLayout2Flag = new OnboardingLayout2Flag("layout_native_ads_onb2", 1);
        // The constructor takes no default, so it is set here before the instance is published.
        onboardingLayout2Flag.defaultValue = NativeLayout.LAYOUT_1;
        instance = onboardingLayout2Flag;
    }

    public OnboardingLayout2Flag(String key, int mode) {
        super(key, mode);
    }
}
