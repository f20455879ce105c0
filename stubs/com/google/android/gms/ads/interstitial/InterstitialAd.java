/*
 * Stand-in for Google Mobile Ads SDK's InterstitialAd (not the real SDK): load answers with one
 * placeholder ad or "no fill"; show calls the callback at once (shown, impression, dismissed), on
 * the main looper. Nothing is drawn.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.PlaceholderAds;
import com.google.android.gms.ads.PlaceholderFullScreenAd;

public class InterstitialAd extends PlaceholderFullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        PlaceholderAds.load(new InterstitialAd(adUnitId), callback);
    }
}
