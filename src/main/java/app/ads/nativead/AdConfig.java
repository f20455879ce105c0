package app.ads.nativead;

import java.util.List;

import app.network.ReloadSettings;

/**
 * autoLoad is always true and delayMillis always 500 ms; only enabled, the layout and adId come
 * from the caller.
 */
public class AdConfig implements ReloadSettings {
    public final String adId;
    public final boolean enabled;
    public final boolean autoLoad;
    public final int layoutRes;
    public final long delayMillis;
    public List mediationLayouts;
    /** Price level passed to the loads; -1 leaves it to the network. */
    public int limit = -1;
    /** A reload waits until the owner's lifecycle has been quiet this long. */
    public final long reloadIntervalMillis = 30000L;

    public AdConfig(boolean enabled, int layoutRes, String adId) {
        this.adId = adId;
        this.enabled = enabled;
        this.autoLoad = true;
        this.layoutRes = layoutRes;
        this.delayMillis = 500L;
        this.mediationLayouts = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public boolean isAutoLoad() {
        return autoLoad;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public int defaultLayoutRes() {
        return layoutRes;
    }

    public int getLimit() {
        return limit;
    }
}
