/*
 * Stand-in for Google Mobile Ads SDK's NativeAd (not the real SDK): the one placeholder native ad
 * an AdLoader answers with. Its own text (headline "Test ad", a body, call to action "Open"), a
 * solid-colour icon and a solid-colour still image as media; no price, rating, advertiser or store.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.PlaceholderAds;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;

public class NativeAd {
    private final ResponseInfo responseInfo = PlaceholderAds.responseInfo();
    private final VideoController videoController = new VideoController();
    private final MediaContent mediaContent = new MediaContent() {
        @Override
        public VideoController getVideoController() {
            return videoController;
        }

        @Override
        public boolean hasVideoContent() {
            return false;
        }

        @Override
        public Drawable getMainImage() {
            return new ColorDrawable(Color.LTGRAY);
        }
    };
    private final Image icon = new Image() {
        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(Color.GRAY);
        }
    };

    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "A placeholder ad from the ads stand-in.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** The placeholder holds nothing to release. */
    public void destroy() {}

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
