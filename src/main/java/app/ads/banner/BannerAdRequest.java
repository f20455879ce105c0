/*
 * Holds the fixed settings for one banner placement and exposes them through ReloadSettings: the
 * ad unit id, whether it refreshes, its ad type and size, and a retry delay. The short constructor
 * fills in a default type and size.
 */
package app.ads.banner;

import adtype.AdType;

import app.ads3.BannerSize;
import app.ads3.NormalStyle;

import app.network.ReloadSettings;

import kotlin.jvm.internal.Intrinsics;

public class BannerAdRequest implements ReloadSettings {

    public final String idAds;
    public final boolean enabled;
    public final boolean refreshable;
    public final AdType bannerType;
    public final BannerSize bannerSize;
    /**
     * Always 500 ms, because neither constructor accepts a different delay.
     */
    public final long retryDelayMillis;

    public boolean isRefreshable() {
        return refreshable;
    }

    /** A refreshable banner reloads on its own. */
    @Override
    public boolean isAutoLoad() {
        return isRefreshable();
    }
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public BannerSize getBannerSize() {
        return bannerSize;
    }

    public AdType getBannerType() {
        return bannerType;
    }

    public String getIdAds() {
        return idAds;
    }

    /** The app language screen's name for the ad unit id. */
    public String getAdUnitId() {
        return idAds;
    }

    /**
     * The Kotlin null checks reject a null id, type or size before any field is set. enabled is
     * always set to true, so isEnabled never returns false for an instance built by either
     * constructor.
     */
    public BannerAdRequest(String idAds, boolean refreshable, AdType bannerType, BannerSize bannerSize) {

        Intrinsics.checkNotNullParameter(idAds, "idAds");
        Intrinsics.checkNotNullParameter(bannerType, "bannerType");
        Intrinsics.checkNotNullParameter(bannerSize, "bannerSize");
        this.idAds = idAds;
        this.enabled = true;
        this.refreshable = refreshable;
        this.bannerType = bannerType;
        this.bannerSize = bannerSize;
        this.retryDelayMillis = 500L;
    }

    /**
     * Example: new BannerAdRequest("x", true) gets type NormalStyle.INSTANCE and size
     * BannerSize.ADAPTIVE, and it still auto-loads because refreshable is true.
     */
    public BannerAdRequest(String idAds, boolean refreshable) {
        this(
                idAds,
                refreshable,
                NormalStyle.INSTANCE,
                BannerSize.ADAPTIVE
        );
    }

}
