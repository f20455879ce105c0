/*
 * Part of the stand-in for the Google Mobile Ads SDK (not the real SDK, and no class of it): what
 * the placeholder full-screen ads (interstitial, app open) share. show calls the callback at once
 * (shown, impression, dismissed), on the main looper; nothing is drawn.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class PlaceholderFullScreenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = PlaceholderAds.responseInfo();
    private FullScreenContentCallback callback;
    private boolean shown;

    protected PlaceholderFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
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
