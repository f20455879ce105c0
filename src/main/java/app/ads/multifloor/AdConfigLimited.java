package app.ads.multifloor;

import app.ads.nativead.AdConfig;

/** A native place with two ad units: the high floor is tried first, then the all-price unit. */
public final class AdConfigLimited extends AdConfig {
    public final String adUnitIdHighFloor;
    public final String adUnitIdAllPrice;

    public AdConfigLimited(String adUnitIdHighFloor, String adUnitIdAllPrice, boolean enabled, int layoutRes) {
        super(enabled, layoutRes, adUnitIdHighFloor);
        this.adUnitIdHighFloor = adUnitIdHighFloor;
        this.adUnitIdAllPrice = adUnitIdAllPrice;
    }
}
