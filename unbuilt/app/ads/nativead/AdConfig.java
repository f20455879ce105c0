package app.ads.nativead;

import java.util.List;

import adsettings.AdSettings;

/**
 * autoLoad is always true and delayMillis always 500 ms; only enabled, timeoutMillis and idAds
 * come from the caller.
 */
public class AdConfig implements AdSettings {
    public final String idAds;
    public final boolean enabled;
    public final boolean autoLoad;
    public final int timeoutMillis;
    public final long delayMillis;
    public List entries;

    public AdConfig(boolean enabled, int timeoutMillis, String idAds) {
        this.idAds = idAds;
        this.enabled = enabled;
        this.autoLoad = true;
        this.timeoutMillis = timeoutMillis;
        this.delayMillis = 500L;
        this.entries = di.n_2.b;
    }

    @Override
    public boolean isAutoLoad() {
        return autoLoad;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }
}
