/*
 * Stand-in for AppLovin MAX's banner MaxAdView (not the real SDK): a FrameLayout whose loadAd shows
 * one placeholder banner (a solid strip saying "Test ad") or answers "no fill", on the main looper.
 * The placeholder never refreshes, so auto refresh has nothing to start or stop.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.PlaceholderMaxAds;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean noFill = PlaceholderMaxAds.noFill();
        PlaceholderMaxAds.post(() -> {
            if (noFill) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, PlaceholderMaxAds.noFillError());
                return;
            }
            TextView banner = new TextView(getContext());
            banner.setText("Test ad");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, Math.round(50 * getResources().getDisplayMetrics().density));
            if (listener != null) listener.onAdLoaded(PlaceholderMaxAds.ad(adUnitId));
        });
    }

    public void startAutoRefresh() {}

    public void stopAutoRefresh() {}

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
