/*
 * Stand-in for AppLovin MAX's MaxInterstitialAd (not the real SDK): loadAd answers with one
 * placeholder ad or "no fill"; showAd of a ready ad calls onAdDisplayed then onAdHidden at once
 * (main looper) and uses the ad up; of an ad not ready, onAdDisplayFailed. Nothing is drawn; the
 * placeholder earns nothing, so the revenue listener is kept but never called.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.PlaceholderMaxAds;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        boolean noFill = PlaceholderMaxAds.noFill();
        PlaceholderMaxAds.post(() -> {
            ready = !noFill;
            if (listener == null) return;
            if (noFill) listener.onAdLoadFailed(adUnitId, PlaceholderMaxAds.noFillError());
            else listener.onAdLoaded(PlaceholderMaxAds.ad(adUnitId));
        });
    }

    public void showAd() {
        boolean wasReady = ready;
        ready = false;
        PlaceholderMaxAds.post(() -> {
            if (listener == null) return;
            MaxAd ad = PlaceholderMaxAds.ad(adUnitId);
            if (!wasReady) {
                listener.onAdDisplayFailed(ad, PlaceholderMaxAds.error(-24, "Ad not ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }

    public void showAd(Activity activity) {
        showAd();
    }
}
