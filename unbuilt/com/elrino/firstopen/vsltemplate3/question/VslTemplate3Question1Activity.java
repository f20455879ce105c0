package com.elrino.firstopen.vsltemplate3.question;

import android.os.Bundle;
import android.widget.FrameLayout;

import adparcel.AdParcel;
import app.ads2.NativeAdPreloader;
import adshelper.AdsHelper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import featureflags.FeatureFlags;
import remoteconfig.RemoteFlags;
import remoteconfig.ShowQes2NativeFlag;
import app.gate.TesterGate;
import template3question.TemplateQuestionActivity;

/**
 * Template-3 question screen. It supplies the shimmer and native ad container views, and checks
 * one remote flag on create.
 */
public final class VslTemplate3Question1Activity extends TemplateQuestionActivity {

    @Override
    public final AdParcel getNativeAdParcel() {
        AdsHelper.requireLoaded(TesterGate.Companion.getInstance());
        throw null;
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
        // super.onCreate must run before the flag check, so the base screen is set up first.
        super.onCreate(savedInstanceState);
        FeatureFlags vslTemplate3 = RemoteFlags.vslTemplate3;
        // Flag is read from RemoteFlags.vslTemplate3, not the template-2 configs.
        if (vslTemplate3.isEnabled(ShowQes2NativeFlag.INSTANCE)) {
            NativeAdPreloader.preferences.getAdLoader();
            AdsHelper.requireLoaded(TesterGate.Companion.getInstance());
            throw null;
        }
    }
}
