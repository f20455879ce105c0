package com.elrino.firstopen.vsltemplate3.question;

import android.widget.FrameLayout;

import adparcel.AdParcel;
import adshelper.AdsHelper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import app.gate.TesterGate;
import template3question.TemplateQuestionActivity;

/**
 * Second template-3 question screen. It supplies the shimmer placeholder and native ad container
 * views, both looked up by id.
 */
public final class VslTemplate3Question2Activity extends TemplateQuestionActivity {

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
}
