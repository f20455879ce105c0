package com.elrino.firstopen.vsltemplate2.question;

import android.widget.FrameLayout;

import adparcel.AdParcel;
import adshelper.AdsHelper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import app.startup3.LaunchGate;
import template2question.OnboardingQuestionActivity;

/**
 * Second template-2 question screen. It supplies the shimmer placeholder and native ad container
 * views, both looked up by id.
 */
public final class VslTemplate2Question2Activity extends OnboardingQuestionActivity {

    @Override
    public final AdParcel getNativeAdParcel() {
        AdsHelper.requireLoaded(LaunchGate.Companion.getInstance());
        throw null;
    }

    @Override
    public final FrameLayout getNativeAdContainer() {
        // findViewById returns null if the layout lacks nativeAdView.
        return findViewById(R.id.nativeAdView);
    }

    @Override
    public final ShimmerFrameLayout getShimmerContainer() {
        return (ShimmerFrameLayout) findRequiredView(R.id.shimmer_container_native, "shimmer_container_native");
    }
}
