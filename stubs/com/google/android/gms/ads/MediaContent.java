/* Stand-in for Google Mobile Ads SDK's MediaContent (not the real SDK): a native ad's media. */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();

    Drawable getMainImage();
}
