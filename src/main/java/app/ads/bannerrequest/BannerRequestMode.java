package app.ads.bannerrequest;

/**
 * Why a banner is requested: Interstitial is the first request of a place, Rewarded the reload
 * when its screen comes back.
 */
public abstract class BannerRequestMode {
}
