/*
 * Handles the outcome of an app open ad request for AppOpenManager. Success and failure both clear
 * the manager's isLoadingAd flag, and a failure is only logged. On success the ad goes into the
 * splash or normal slot chosen by isSplash at construction, gets a paid-event logger, and has its
 * load time stamped.
 */
package ads.appopen;

import android.util.Log;

import admanager.AdManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final boolean isSplash;

    public AppOpenLoadCallback(AppOpenManager appOpenManager, boolean isSplash) {
        this.manager = appOpenManager;
        this.isSplash = isSplash;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppOpenManager appOpenManager = this.manager;
        // Cleared on failure as well as on success, so a failed request does not leave the flag
        // true.
        appOpenManager.isLoadingAd = false;
        StringBuilder sb = new StringBuilder("onAppOpenAdFailedToLoad: isSplash");
        boolean isSplash = this.isSplash;
        sb.append(isSplash);
        sb.append(" message ");
        sb.append(loadAdError.getMessage());
        Log.d("AppOpenManager", sb.toString());
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.isLoadingAd = false;
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume Normal " + appOpenAd.getAdUnitId());
        boolean isSplash = this.isSplash;
        // Normal ads get listener type 0 and splash ads get type 1, which matches the labels
        // chosen in AdPaidEventListener.
        if (!isSplash) {
            appOpenManager.normalAd = appOpenAd;
            appOpenAd.setOnPaidEventListener(new AdPaidEventListener(this, appOpenAd, 0));
            // Milliseconds since the epoch from Date.getTime(), stored per slot next to the ad it
            // dates.
            appOpenManager.normalLoadTime = new Date().getTime();
        } else {
            appOpenManager.splashAd = appOpenAd;
            appOpenAd.setOnPaidEventListener(new AdPaidEventListener(this, appOpenAd, 1));
            appOpenManager.splashLoadTime = new Date().getTime();
        }
        AdManager.log("App open ad loaded: " + appOpenAd.getAdUnitId());
    }
}
