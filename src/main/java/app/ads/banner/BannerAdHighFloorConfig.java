/*
 * Describes a banner ad request that holds an all-price ad unit id and a high-floor ad unit id.
 * The constructor fixes every other setting: adaptive size, the NormalStyle type, showing on and
 * reloading off. The overridden getters hand these fixed values to the BannerAdRequest base, and
 * getIdAds reports the all-price id. equals, hashCode and toString cover all six fields.
 */
package app.ads.banner;

import app.ads3.BannerSize;
import app.ads3.NormalStyle;
import adtype.AdType;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdHighFloorConfig extends BannerAdRequest {
    public final String adUnitIdAllPrice;
    public final String adUnitIdHighFloor;
    public final AdType bannerType;
    public final BannerSize bannerSize;
    public final boolean canShowAds;
    public final boolean canReloadAds;

    public BannerAdHighFloorConfig(String adUnitIdAllPrice, String adUnitIdHighFloor) {
        // The base is built from the all-price id and the same style and size that this class also
        // stores in its own fields.
        super(adUnitIdAllPrice, false, NormalStyle.INSTANCE, BannerSize.ADAPTIVE);
        // Both ids must be non-null, and hashCode relies on this when it calls hashCode on them
        // directly.
        Intrinsics.checkNotNullParameter(adUnitIdAllPrice, "adUnitIdAllPrice");
        Intrinsics.checkNotNullParameter(adUnitIdHighFloor, "adUnitIdHighFloor");
        this.adUnitIdAllPrice = adUnitIdAllPrice;
        this.adUnitIdHighFloor = adUnitIdHighFloor;
        this.canShowAds = true;
        this.canReloadAds = false;
        this.bannerType = NormalStyle.INSTANCE;
        this.bannerSize = BannerSize.ADAPTIVE;
    }

    @Override
    public boolean isRefreshable() {
        // Always false here, since the constructor sets canReloadAds to false and nothing changes
        // it.
        return canReloadAds;
    }

    @Override
    public boolean isEnabled() {
        return canShowAds;
    }

    @Override
    public BannerSize getBannerSize() {
        return bannerSize;
    }

    @Override
    public AdType getBannerType() {
        return bannerType;
    }

    @Override
    public String getIdAds() {
        return adUnitIdAllPrice;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BannerAdHighFloorConfig)) {
            return false;
        }

        BannerAdHighFloorConfig that = (BannerAdHighFloorConfig) other;

        if (!Intrinsics.areEqual(adUnitIdAllPrice, that.adUnitIdAllPrice)) return false;
        if (!Intrinsics.areEqual(adUnitIdHighFloor, that.adUnitIdHighFloor)) return false;
        if (canShowAds != that.canShowAds) return false;
        if (canReloadAds != that.canReloadAds) return false;
        if (!Intrinsics.areEqual(bannerType, that.bannerType)) return false;
        return bannerSize == that.bannerSize;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals compares them and multiplies by 31 after each one.
        // A boolean adds 1 when true and 0 when false, so the fixed canShowAds adds 1 and
        // canReloadAds adds 0.
        var result = adUnitIdAllPrice.hashCode() * 31;
        result = (result + adUnitIdHighFloor.hashCode()) * 31;
        result = (result + (canShowAds ? 1 : 0)) * 31;
        result = (result + (canReloadAds ? 1 : 0)) * 31;
        result = (bannerType.hashCode() + result) * 31;
        return bannerSize.hashCode() + result;
    }

    @Override
    public String toString() {
        return "BannerAdHighFloorConfig(adUnitIdAllPrice=" + adUnitIdAllPrice + ", adUnitIdHighFloor=" + adUnitIdHighFloor + ", canShowAds=" + canShowAds + ", canReloadAds=" + canReloadAds + ", bannerType=" + bannerType + ", bannerSize=" + bannerSize + ")";
    }
}
