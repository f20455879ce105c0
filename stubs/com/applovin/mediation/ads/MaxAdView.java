/*
 * Stand-in for AppLovin MAX's MaxAdView (not the real SDK): the banner view of MAX. This app loads
 * its banners through AdMob, so none is ever made; the type is here for the code that checks for it.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(Context context) {
        super(context);
    }

    public void stopAutoRefresh() {}
}
