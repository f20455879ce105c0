/*
 * Template-2 first question screen: it gives the base OnboardingQuestionActivity its native ad
 * config (slot 0, gated by the Show205Qes1Native flag), the shimmer placeholder and the ad
 * container. After super.onCreate it also preloads ads for later screens. The second question's
 * native ad is preloaded when Show206Qes2Native is on. When the question-screen flag is on, the
 * two-floor full-screen native and the first onboarding page's native are each preloaded under
 * their own flag.
 */
package com.elrino.firstopen.vsltemplate2.question;

import android.os.Bundle;
import android.widget.FrameLayout;

import admanager.AdManager;
import adslot.NativeAdSlot;
import adslot.OnboardingSegmentPage;
import app.ads.nativead.NativeAdConfig;
import app.ads.preload.PreloadGate;
import app.ads2.NativeAdPreloader;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import app.flags.Show205Qes1NativeFlag;
import app.flags.Show206Qes2NativeFlag;
import app.flags.Show301Onb1NativeFlag;
import app.flags.Show303Onb3NativeHighFlag;
import app.flags.ShowQuestionScreenFlag;
import app.flags.Template2RemoteFirstOpen;
import app.flags.TemplateConfigs;
import app.onboarding.question.OnboardingQuestionActivity;
import placement.AdKeyResolver;
import app.startup3.LaunchGate;

public final class VslTemplate2Question1Activity extends OnboardingQuestionActivity {

    @Override
    public final NativeAdConfig getNativeAdParcel() {
        // Slot index 0 is this screen, and the second question screen uses 1; the boolean is the
        // Show205Qes1Native flag's current state.
        return nativeConfig(0, TemplateConfigs.template2.isEnabled(Show205Qes1NativeFlag.instance));
    }

    @Override
    public final ShimmerFrameLayout getShimmerContainer() {
        return (ShimmerFrameLayout) findRequiredView(R.id.shimmer_container_native, "shimmer_container_native");
    }

    @Override
    public final FrameLayout getNativeAdContainer() {
        return findViewById(R.id.nativeAdView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Template2RemoteFirstOpen template2 = TemplateConfigs.template2;
        // This reads the same Show206Qes2Native flag that VslTemplate2Question2Activity passes to
        // its own config.
        boolean showQuestion1Native = template2.isEnabled(Show206Qes2NativeFlag.instance);

        // The second question screen's native ad is preloaded.
        if (showQuestion1Native) {
            // Passing true matches the flag check just above, and index 1 matches the second
            // question screen's config.
            NativeAdPreloader.preload(this, nativeConfig(1, true));
        }

        // The two onboarding preloads below happen only under the question-screen flag, and each
        // one also needs its own flag.
        if (template2.isEnabled(ShowQuestionScreenFlag.instance)) {
            if (template2.isEnabled(Show303Onb3NativeHighFlag.instance)) {
                NativeAdPreloader.preload(
                        this,
                        AdKeyResolver.resolve("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"));
            }
            // The config must hold at least one onboarding page and the first must be an
            // OnboardingSegmentPage, or get(0) or the cast throws.
            if (template2.isEnabled(Show301Onb1NativeFlag.instance)) {
                // Ad ids come from the first onboarding page in the first-open config.
                NativeAdSlot ads = ((OnboardingSegmentPage) AdManager.INSTANCE
                        .getConfig()
                        .onboarding.pages.get(0)).nativeSlot;
                // With no ad ids configured, nothing is preloaded.
                NativeAdConfig adParcel = !ads.adUnitIds.isEmpty()
                        ? AdKeyResolver.forPage(0, PreloadGate.INSTANCE.resolveLayout(0), ads.adUnitIds)
                        : null;
                if (adParcel != null) NativeAdPreloader.preload(
                        this,
                        adParcel);
            }
        }
    }
}
