// Stand-in for Google Mobile Ads SDK's MobileAds: the placeholder ads need no set-up, not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
