/*
 * Stand-in for Google Mobile Ads SDK's AppOpenAd (not the real SDK): load answers with one
 * placeholder ad or "no fill"; show calls the callback at once (shown, impression, dismissed), on
 * the main looper. Nothing is drawn; the placeholder earns nothing, so the paid listener is kept
 * but never called.
 */
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.PlaceholderAds;
import com.google.android.gms.ads.PlaceholderFullScreenAd;

public class AppOpenAd extends PlaceholderFullScreenAd {
    private OnPaidEventListener paidEventListener;

    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        PlaceholderAds.load(new AppOpenAd(adUnitId), callback);
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
