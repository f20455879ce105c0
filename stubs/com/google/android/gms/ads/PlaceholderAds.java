/*
 * Part of the stand-in for the Google Mobile Ads SDK (not the real SDK, and no class of it): what
 * all placeholder ads share. Every answer is posted on the main looper, like a network callback.
 * Setting: system property {@code ads.nofill} = "true" makes every load answer "no fill"; it is
 * read at each load.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class PlaceholderAds {
    public static final String DOMAIN = "com.google.android.gms.ads";

    private PlaceholderAds() {}

    public static boolean noFill() {
        return Boolean.parseBoolean(System.getProperty("ads.nofill"));
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static ResponseInfo responseInfo() {
        return new ResponseInfo();
    }

    public static LoadAdError noFillError() {
        return new LoadAdError(3, "No fill.", DOMAIN, null, new ResponseInfo());
    }

    /** Answers a load with the given ad, or with "no fill" when the setting says so. */
    public static <T> void load(T ad, AdLoadCallback<T> callback) {
        boolean noFill = noFill();
        post(() -> {
            if (noFill) callback.onAdFailedToLoad(noFillError());
            else callback.onAdLoaded(ad);
        });
    }

    /** A full-screen show: shown, impression, dismissed at once; a second show of one ad fails. */
    public static void show(FullScreenContentCallback callback, boolean shownBefore) {
        post(() -> {
            if (callback == null) return;
            if (shownBefore) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
