/*
 * Stand-in for Google Mobile Ads SDK's banner AdView (not the real SDK): a FrameLayout whose load
 * shows one placeholder banner (a solid strip saying "Test ad"), or answers "no fill" (see
 * {@link PlaceholderAds}), on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        boolean noFill = PlaceholderAds.noFill();
        PlaceholderAds.post(() -> {
            if (noFill) {
                if (adListener != null) adListener.onAdFailedToLoad(PlaceholderAds.noFillError());
                return;
            }
            TextView banner = new TextView(getContext());
            banner.setText("Test ad");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(getContext()));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
