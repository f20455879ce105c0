/*
 * BannerAd that wraps a Google Mobile Ads AdView together with its ad unit id and an AdType label.
 * The view and id also go to the BannerAd constructor, while getAdUnitId and getView return this
 * class's own fields.
 */
package app.ads3;

import android.view.View;

import adtype.AdType;
import kotlin.jvm.internal.Intrinsics;
import shared.BannerAd;

public final class AdmobBanner extends BannerAd {

    public final com.google.android.gms.ads.AdView adView;
    public final String adUnitId;
    public final AdType bannerType;

    public AdmobBanner(com.google.android.gms.ads.AdView adView, String str, AdType adType) {
        // super must be called first, so the base class receives adView and str before the null
        // checks below run.
        super(adView, str);
        Intrinsics.checkNotNullParameter(adView, "adView");
        Intrinsics.checkNotNullParameter(str, "adUnitId");
        Intrinsics.checkNotNullParameter(adType, "bannerType");
        this.adView = adView;
        this.adUnitId = str;
        this.bannerType = adType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdmobBanner)) {
            return false;
        }
        AdmobBanner admobBanner = (AdmobBanner)obj;
        if (!Intrinsics.areEqual(adView, admobBanner.adView)) {
            return false;
        }
        if (!Intrinsics.areEqual(adUnitId, admobBanner.adUnitId)) {
            return false;
        }
        // bannerType takes part in equality, so the same view and id under a different AdType are
        // not equal.
        if (!Intrinsics.areEqual(bannerType, admobBanner.bannerType)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public final View getView() {
        return adView;
    }

    @Override
    public final int hashCode() {
        // Folds as ((viewHash*31)+idHash)*31+typeHash; for example, hashes 1, 2 and 3 give
        // (31+2)*31+3 = 1026.
        return bannerType.hashCode() + (adUnitId.hashCode() + adView.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Admob(adView=" + adView + ", adUnitId=" + adUnitId + ", bannerType=" + bannerType + ")";
    }
}
