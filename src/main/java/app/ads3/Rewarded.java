package app.ads3;

import app.ads.bannerrequest.BannerRequestMode;
import ads.banner.BannerAdUtils;

/**
 * The reload of a banner place when its screen comes back.
 * One shared instance that declares no fields or overrides.
 */
public final class Rewarded extends BannerRequestMode {

    public static final Rewarded INSTANCE = new Rewarded();
}
