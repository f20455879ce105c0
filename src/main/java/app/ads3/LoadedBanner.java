/*
 * Value record of a loaded banner: the BannerAd, the BannerLoadStrategy it was requested with, and
 * a load timestamp. Equality and hash use all three fields. toString prints the ad unit id and the
 * time, and adds the AdType only for an AdmobBanner.
 */
package app.ads3;

import app.ads.BannerLoadStrategy;
import kotlin.jvm.internal.Intrinsics;
import shared.BannerAd;

public final class LoadedBanner implements CounterViewModel {

    public final BannerAd banner;
    public final BannerLoadStrategy callback;
    public final long timeLoaded;

    public LoadedBanner(long j, BannerAd bannerAd, BannerLoadStrategy adRequest) {
        // Only callback is checked here, but hashCode and toString also dereference banner, so
        // those methods need a non-null banner.
        Intrinsics.checkNotNullParameter(adRequest, "callback");
        this.timeLoaded = j;
        this.banner = bannerAd;
        this.callback = adRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedBanner)) {
            return false;
        }
        LoadedBanner loadedBanner = (LoadedBanner)obj;
        // Timestamps are compared as raw longs, so the same banner loaded at different times
        // counts as a different value.
        if (timeLoaded != loadedBanner.timeLoaded) {
            return false;
        }
        if (!Intrinsics.areEqual(banner, loadedBanner.banner)) {
            return false;
        }
        if (!Intrinsics.areEqual(callback, loadedBanner.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (timeHash*31 + bannerHash)*31 + callbackHash, where Long.hashCode XORs the high
        // and low 32 bits of the time.
        return callback.hashCode() + ((banner.hashCode() + Long.hashCode(timeLoaded) * 31) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Loaded(adUnitId:");
        BannerAd bannerAd = banner;
        StringBuilder append = builder.append(bannerAd.getAdUnitId()).append(", timeLoaded:");
        long time = timeLoaded;
        StringBuilder stringBuilder = append.append(time).append("ms ");
        String type;
        // Only AdmobBanner carries a bannerType, so other banners such as MaxBanner add nothing
        // after the time.
        if (bannerAd instanceof AdmobBanner) {
            type = ",type:" + ((AdmobBanner)bannerAd).bannerType;
        } else {
            type = "";
        }
        return stringBuilder.append(type).toString();
    }
}
