package app.ads3;

import ads.banner.BannerAdUtils;

/**
 * One shared instance that declares no fields or overrides.
 */
public final class Rewarded extends BannerAdUtils {

    public static final Rewarded INSTANCE = new Rewarded();
}
