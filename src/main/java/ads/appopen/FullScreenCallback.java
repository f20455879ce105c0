/*
 * Responds to the full-screen lifecycle of app open ads on behalf of AppOpenManager, with the int
 * type choosing the ad slot each event touches. Type 1 is the high-floor ad, 2 the medium ad and
 * any other non-zero value the normal ad, while 0 empties every slot on dismissal. Each handler
 * writes back into the manager's slots and the class-wide isShowingAd flag. That flag is set when
 * an ad shows and cleared on dismissal or on a show failure, except that type 0 ignores failures.
 * Dismissing a single-slot ad asks for a new load through loadAd, whereas show failures and type 0
 * dismissals call onAdClosed instead.
 */
package ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import admanager.AdManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Final, so one instance always acts for the same slot; a separate callback is needed per
     * slot.
     */
    public final int type;
    public final AppOpenManager manager;

    public FullScreenCallback(AppOpenManager appOpenManager, int type) {
        this.type = type;
        this.manager = appOpenManager;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        int type = this.type;
        AppOpenManager appOpenManager = this.manager;
        // All branches do the same thing. They log the click only while an activity is attached, and
        // a null currentActivity skips the log.
        switch (type) {
            case 0:
                super.onAdClicked();
                Activity activity = appOpenManager.currentActivity;
                if (activity != null) {
                    AdManager.log("App open ad clicked on " + activity.getClass().getSimpleName());
                    break;
                }
                break;
            case 1:
                super.onAdClicked();
                Activity activity2 = appOpenManager.currentActivity;
                if (activity2 != null) {
                    AdManager.log("App open ad clicked on " + activity2.getClass().getSimpleName());
                    break;
                }
                break;
            case 2:
                super.onAdClicked();
                Activity activity3 = appOpenManager.currentActivity;
                if (activity3 != null) {
                    AdManager.log("App open ad clicked on " + activity3.getClass().getSimpleName());
                    break;
                }
                break;
            default:
                super.onAdClicked();
                Activity activity4 = appOpenManager.currentActivity;
                if (activity4 != null) {
                    AdManager.log("App open ad clicked on " + activity4.getClass().getSimpleName());
                    break;
                }
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        int type = this.type;
        AppOpenManager appOpenManager = this.manager;
        // Example: type 2 empties mediumAd, resets isShowingAd and calls loadAd. Type 0 instead
        // empties all four slots, splash included, and calls onAdClosed(true) without loading.
        switch (type) {
            case 0:
                appOpenManager.normalAd = null;
                appOpenManager.mediumAd = null;
                appOpenManager.highFloorAd = null;
                appOpenManager.splashAd = null;
                // isShowingAd is a static field, so clearing it here is seen through every
                // reference to AppOpenManager, not just this manager.
                AppOpenManager.isShowingAd = false;
                // The flag is reset before onAdClosed, so it already reads false while onAdClosed
                // runs.
                appOpenManager.onAdClosed(true);
                break;
            case 1:
                appOpenManager.highFloorAd = null;
                AppOpenManager.isShowingAd = false;
                // Only the slot that was shown is emptied; the other slots keep whatever ad they
                // hold.
                appOpenManager.loadAd();
                break;
            case 2:
                appOpenManager.mediumAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                break;
            default:
                appOpenManager.normalAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int type = this.type;
        AppOpenManager appOpenManager = this.manager;
        // Type 0 does nothing on a show failure, leaving its slots and isShowingAd as they were.
        switch (type) {
            case 0:
                appOpenManager.getClass();
                break;
            case 1:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                appOpenManager.getClass();
                Activity activity = appOpenManager.currentActivity;
                // The loading dialog is dismissed only while the activity is alive and the dialog
                // is showing. A destroyed activity skips this, and an exception from dismiss is
                // printed rather than thrown, so the slot reset and onAdClosed below still run.
                if (activity != null && !activity.isDestroyed()) {
                    Dialog dialog = appOpenManager.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        try {
                            appOpenManager.loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The ad that failed is dropped from its slot, then onAdClosed gets false, unlike
                // the true passed after a type 0 dismissal.
                appOpenManager.highFloorAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.onAdClosed(false);
                break;
            case 2:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                appOpenManager.getClass();
                Activity activity2 = appOpenManager.currentActivity;
                if (activity2 != null && !activity2.isDestroyed()) {
                    Dialog dialog2 = appOpenManager.loadingDialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        try {
                            appOpenManager.loadingDialog.dismiss();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                // Same steps as the high-floor branch above, applied to the medium slot.
                appOpenManager.mediumAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.onAdClosed(false);
                break;
            default:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                appOpenManager.getClass();
                Activity activity3 = appOpenManager.currentActivity;
                if (activity3 != null && !activity3.isDestroyed()) {
                    Dialog dialog3 = appOpenManager.loadingDialog;
                    if (dialog3 != null && dialog3.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        try {
                            appOpenManager.loadingDialog.dismiss();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
                // Any type other than 0, 1 or 2 lands here and drops the normal slot.
                appOpenManager.normalAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.onAdClosed(false);
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        int type = this.type;
        AppOpenManager appOpenManager = this.manager;
        // Every branch ends in the superclass method, including type 3, which has its own case
        // only in this handler, so impressions take the same path for all types.
        switch (type) {
            case 1:
                super.onAdImpression();
                Activity activity = appOpenManager.currentActivity;
                break;
            case 2:
                super.onAdImpression();
                Activity activity2 = appOpenManager.currentActivity;
                break;
            case 3:
                super.onAdImpression();
                Activity activity3 = appOpenManager.currentActivity;
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        int type = this.type;
        AppOpenManager appOpenManager = this.manager;
        // Types 1, 2 and others read the ad in their slot and pass it, with currentActivity, to
        // the static AppOpenManager.showAd. They then set isShowingAd and empty that slot. The
        // slot must be read before it is nulled, since the reverse order would hand showAd null.
        switch (type) {
            case 0:
                // The discarded getClass() call throws NullPointerException if the manager is
                // null; otherwise type 0 only marks an ad as showing.
                appOpenManager.getClass();
                AppOpenManager.isShowingAd = true;
                break;
            case 1:
                // showAd is static, so the manager is passed in explicitly as its first argument.
                AppOpenManager.showAd(appOpenManager, appOpenManager.currentActivity, appOpenManager.highFloorAd);
                AppOpenManager.isShowingAd = true;
                appOpenManager.highFloorAd = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: High Floor");
                break;
            case 2:
                AppOpenManager.showAd(appOpenManager, appOpenManager.currentActivity, appOpenManager.mediumAd);
                AppOpenManager.isShowingAd = true;
                appOpenManager.mediumAd = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: Medium");
                break;
            default:
                AppOpenManager.showAd(appOpenManager, appOpenManager.currentActivity, appOpenManager.normalAd);
                AppOpenManager.isShowingAd = true;
                appOpenManager.normalAd = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: Normal");
                break;
        }
    }
}
