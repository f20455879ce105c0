package app.ads3;

import app.ads.bannerrequest.BannerRequestMode;
import ads.banner.BannerAdUtils;

/**
 * The first request of a banner place.
 * One shared instance that declares no fields or overrides.
 */
public final class Interstitial extends BannerRequestMode {

    public static final Interstitial INSTANCE = new Interstitial();
}
