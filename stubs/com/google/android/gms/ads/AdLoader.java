/*
 * Stand-in for Google Mobile Ads SDK's AdLoader (not the real SDK): a native load answers with one
 * placeholder NativeAd, or "no fill" (see {@link PlaceholderAds}), on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        boolean noFill = PlaceholderAds.noFill();
        PlaceholderAds.post(() -> {
            loading = false;
            if (noFill) {
                if (adListener != null) adListener.onAdFailedToLoad(PlaceholderAds.noFillError());
            } else if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(new NativeAd());
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The ad unit id is ignored in this stub, unlike the real SDK, which loads ads for that
         * unit; every unit gets the same placeholder native ad.
         */
        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
