/*
 * Template-3 first question screen on TemplateQuestionActivity: like the template-2 version, it
 * supplies its ad config, ad container and shimmer view, but it reads its flags from
 * RemoteFlags.vslTemplate3Flag. After super.onCreate it preloads only the second question screen's
 * native ad, with no onboarding-page preloads.
 */
package com.elrino.firstopen.vsltemplate3.question;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.ads.nativead.NativeAdConfig;
import app.ads2.NativeAdPreloader;
import app.onboarding.question.TemplateQuestionActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import remoteconfig.RemoteFlags;
import remoteconfig.ShowQes1NativeFlag;
import remoteconfig.ShowQes2NativeFlag;
import remoteconfig.VslTemplate3Flag;
import app.gate.TesterGate;

public final class VslTemplate3Question1Activity extends TemplateQuestionActivity {

    @Override
    public final NativeAdConfig getNativeAdParcel() {
        // Slot 0 for this screen, enabled by the ShowQes1Native flag.
        return nativeConfig(0, RemoteFlags.vslTemplate3Flag.isEnabled(ShowQes1NativeFlag.INSTANCE));
    }

    @Override
    public final FrameLayout getNativeAdContainer() {
        return findViewById(R.id.nativeAdView);
    }

    @Override
    public final ShimmerFrameLayout getShimmerContainer() {
        return (ShimmerFrameLayout) findRequiredView(R.id.shimmer_container_native, "shimmer_container_native");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VslTemplate3Flag vslTemplate3 = RemoteFlags.vslTemplate3Flag;
        // Flag is read from RemoteFlags.vslTemplate3Flag, not the template-2 configs. The second
        // question screen's native ad is preloaded.
        if (vslTemplate3.isEnabled(ShowQes2NativeFlag.INSTANCE)) {
            // The ShowQes2Native check above already gates this call, so true is passed; index 1
            // matches VslTemplate3Question2Activity's config.
            NativeAdPreloader.preload(this, nativeConfig(1, true));
        }
    }
}
