/*
 * Logs the revenue the Google Mobile Ads SDK reports for a shown app open ad. The ad is labelled
 * normal or splash by the type fixed at construction, and AppOpenLoadCallback attaches one of
 * these to each ad it loads.
 */
package ads.appopen;

import admanager.AdManager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AdPaidEventListener implements OnPaidEventListener {
    public final int type;
    public final AppOpenLoadCallback owner;

    /**
     * The AppOpenAd argument is not kept; only the owning callback and the type are stored.
     */
    public AdPaidEventListener(AppOpenLoadCallback appOpenLoadCallback, AppOpenAd appOpenAd, int type) {
        this.type = type;
        this.owner = appOpenLoadCallback;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        int type = this.type;
        AppOpenLoadCallback appOpenLoadCallback = this.owner;
        // Type 0 is logged as normal; any other value, such as the 1 given to splash ads, takes
        // the default branch.
        switch (type) {
            case 0:
                AppOpenManager appOpenManager = appOpenLoadCallback.manager;
                // The discarded getClass() call throws NullPointerException if the manager is
                // null, before anything is logged.
                appOpenManager.getClass();
                AdManager.log("App open ad (normal) paid " + adValue.getValueMicros() + " micros");
                return;
            default:
                AppOpenManager appOpenManager2 = appOpenLoadCallback.manager;
                appOpenManager2.getClass();
                AdManager.log("App open ad (splash) paid " + adValue.getValueMicros() + " micros");
                return;
        }
    }
}
