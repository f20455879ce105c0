/*
 * Template-3 second question screen: it only supplies TemplateQuestionActivity with its native ad
 * config, ad container and shimmer view.
 */
package com.elrino.firstopen.vsltemplate3.question;

import android.widget.FrameLayout;

import app.ads.nativead.NativeAdConfig;
import app.onboarding.question.TemplateQuestionActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import remoteconfig.RemoteFlags;
import remoteconfig.ShowQes2NativeFlag;
import app.gate.TesterGate;

public final class VslTemplate3Question2Activity extends TemplateQuestionActivity {

    @Override
    public final NativeAdConfig getNativeAdParcel() {
        // Index 1 and ShowQes2Native match the config VslTemplate3Question1Activity preloads when
        // that flag is on.
        return nativeConfig(1, RemoteFlags.vslTemplate3Flag.isEnabled(ShowQes2NativeFlag.INSTANCE));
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
