/*
 * Template-2 second question screen: it only hands the base OnboardingQuestionActivity its native
 * ad config, the frame that holds the ad and the shimmer placeholder, with no onCreate of its own.
 */
package com.elrino.firstopen.vsltemplate2.question;

import android.widget.FrameLayout;

import app.ads.nativead.NativeAdConfig;
import app.flags.Show206Qes2NativeFlag;
import app.flags.TemplateConfigs;
import app.onboarding.question.OnboardingQuestionActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import app.startup3.LaunchGate;

public final class VslTemplate2Question2Activity extends OnboardingQuestionActivity {

    @Override
    public final NativeAdConfig getNativeAdParcel() {
        // Index 1 and the Show206Qes2Native flag match what VslTemplate2Question1Activity preloads
        // when that flag is on.
        return nativeConfig(1, TemplateConfigs.template2.isEnabled(Show206Qes2NativeFlag.instance));
    }

    @Override
    public final FrameLayout getNativeAdContainer() {
        return findViewById(R.id.nativeAdView);
    }

    @Override
    public final ShimmerFrameLayout getShimmerContainer() {
        return (ShimmerFrameLayout) findRequiredView(R.id.shimmer_container_native, "shimmer_container_native");
    }
}
