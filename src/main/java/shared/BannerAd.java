package shared;

import android.view.View;

/**
 * A loaded banner of one network: its view and the ad unit it came from.
 */
public abstract class BannerAd {
    protected BannerAd(View view, String adUnitId) {
    }

    public abstract View getView();

    public abstract String getAdUnitId();
}
