/*
 * BannerAd that wraps an AppLovin MaxAdView with its ad unit id and has no AdType. It passes the
 * same view and id to the BannerAd constructor, and getAdUnitId and getView return this class's
 * own fields.
 */
package app.ads3;

import android.view.View;

import com.applovin.mediation.ads.MaxAdView;

import kotlin.jvm.internal.Intrinsics;
import shared.BannerAd;

public final class MaxBanner extends BannerAd {

    public final MaxAdView adView;
    public final String adUnitId;

    public MaxBanner(MaxAdView maxAdView, String str) {
        // The base class receives both values before the null checks below run.
        super(maxAdView, str);
        Intrinsics.checkNotNullParameter(maxAdView, "adView");
        Intrinsics.checkNotNullParameter(str, "adUnitId");
        this.adView = maxAdView;
        this.adUnitId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaxBanner)) {
            return false;
        }
        MaxBanner maxBanner = (MaxBanner)obj;
        if (!Intrinsics.areEqual(adView, maxBanner.adView)) {
            return false;
        }
        if (!Intrinsics.areEqual(adUnitId, maxBanner.adUnitId)) {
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
        // Computes 31*viewHash + idHash; for example, view hash 2 and id hash 7 give 69.
        return adUnitId.hashCode() + adView.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Relies on MaxAdView's own toString for the view part of the text.
        return new StringBuilder("Max(adView=").append(adView).append(", adUnitId=").append(adUnitId).append(')').toString();
    }
}
