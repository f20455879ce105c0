/*
 * Part of the stand-in for AppLovin MAX (not the real SDK, and no class of it): what the
 * placeholder MAX ads share. Answers are posted on the main looper; system property
 * {@code ads.nofill} = "true" (read at each load) makes every load fail with "No fill".
 */
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class PlaceholderMaxAds {
    private PlaceholderMaxAds() {}

    public static boolean noFill() {
        return Boolean.parseBoolean(System.getProperty("ads.nofill"));
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The placeholder ad of an ad unit: served by the stand-in itself, it earns nothing. */
    public static MaxAd ad(String adUnitId) {
        return new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public String getNetworkName() {
                return "Placeholder";
            }

            @Override
            public double getRevenue() {
                return 0;
            }
        };
    }

    public static MaxError error(int code, String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }

            @Override
            public String toString() {
                return "MaxError(code=" + code + ", message=" + message + ")";
            }
        };
    }

    public static MaxError noFillError() {
        return error(204, "No Fill");
    }
}
