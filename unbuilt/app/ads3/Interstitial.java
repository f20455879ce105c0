package app.ads3;

import ads.banner.BannerAdUtils;

/**
 * One shared instance that declares no fields or overrides.
 */
public final class Interstitial extends BannerAdUtils {

    public static final Interstitial INSTANCE = new Interstitial();
}
