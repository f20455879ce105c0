/*
 * Stand-in for Google Mobile Ads SDK's InterstitialAd (not the real SDK): load answers with one
 * placeholder ad or "no fill"; show calls the callback at once (shown, impression, dismissed), on
 * the main looper. Nothing is drawn.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.PlaceholderAds;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = PlaceholderAds.responseInfo();
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        PlaceholderAds.load(new InterstitialAd(adUnitId), callback);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void show(Activity activity) {
        PlaceholderAds.show(callback, shown);
        shown = true;
    }
}
