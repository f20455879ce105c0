/*
 * Stand-in for Google Mobile Ads SDK's AdView (not the real SDK): a banner view. loadAd answers on
 * the main looper with one placeholder banner, a solid amber bar of the set size with the words
 * "Test ad", or with "no fill" (see {@link PlaceholderAds}).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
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
            banner.setTextColor(Color.BLACK);
            banner.setBackgroundColor(0xFFFFCA28);
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            addView(banner, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density), Gravity.CENTER));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }
}
