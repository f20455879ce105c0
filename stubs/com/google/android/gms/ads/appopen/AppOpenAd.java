/*
 * Stand-in for Google Mobile Ads SDK's AppOpenAd (not the real SDK): load answers with one
 * placeholder ad or "no fill"; show calls the callback at once (shown, impression, dismissed), on
 * the main looper. A placeholder earns nothing, so the paid-event listener is kept but never called.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.PlaceholderAds;
import com.google.android.gms.ads.ResponseInfo;

public class AppOpenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = PlaceholderAds.responseInfo();
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidEventListener;
    private boolean shown;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        PlaceholderAds.load(new AppOpenAd(adUnitId), callback);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        PlaceholderAds.show(callback, shown);
        shown = true;
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
