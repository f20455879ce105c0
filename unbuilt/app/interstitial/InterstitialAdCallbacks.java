package app.interstitial;

import android.util.Log;
import android.widget.Toast;

import androidx.activity.o_2;

import ads.model.AdLoadResult;
import ads.sdk.AdListenerSink;
import ads.sdk.AdSdk;

import app.base.ActivityHost;
import app.common.ViewFinder;
import app.core.Coordinator;
import app.ui.ShimmerCountdown;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ni.a_2;

import wi.e0_2;

/**
 * Maps ad SDK events onto the caller's lambdas. The constructor fixes variant: 0 for an o_2
 * activity, 1 for an ActivityHost. Variant 1 logs with an "FO_" tag prefix and recovers from a
 * show failure through ShimmerCountdown.
 */
public final class InterstitialAdCallbacks extends AdListenerSink {
    public final int variant;
    public final o_2 activity;
    public final AdLoadResult adHolder;
    public final a_2 onAdClicked;
    public final a_2 onAdDismissed;
    public final a_2 onAdImpression;
    public final a_2 onNextAction;

    public InterstitialAdCallbacks(o_2 activity, AdLoadResult adLoadResult, a_2 onNextAction, a_2 onAdImpression, a_2 onAdClicked, a_2 onAdDismissed) {
        this.variant = 0;
        this.onNextAction = onNextAction;
        this.onAdImpression = onAdImpression;
        this.onAdClicked = onAdClicked;
        this.activity = activity;
        this.adHolder = adLoadResult;
        this.onAdDismissed = onAdDismissed;
    }

    @Override // ads.sdk.AdListenerSink
    public final void onAdClicked() {
        switch (this.variant) {
            case 0:
                this.onAdClicked.invoke();
                Log.d("showInterstitialAd", "onAdClicked()");
                return;
            default:
                this.onAdClicked.invoke();
                Log.d("FO_".concat("showInterstitialAd"), "onAdClicked()");
                return;
        }
    }

    @Override // ads.sdk.AdListenerSink
    public final void onAdDismissed() {
        switch (this.variant) {
            case 0:
                this.onAdDismissed.invoke();
                return;
            default:
                this.onAdDismissed.invoke();
                return;
        }
    }

    @Override // ads.sdk.AdListenerSink
    public final void onAdFailedToShow(Coordinator coordinator) {
        switch (this.variant) {
            case 0:
                // Variant 0 recovers by launching ShowFailureCoroutine in the activity's scope
                // with the same ad and callbacks. onAdDismissed is not passed on to it.
                e0_2.B(ViewFinder.scopeOf(this.activity), null, 0, new ShowFailureCoroutine(this.activity, this.adHolder, this.onAdClicked, this.onAdImpression, this.onNextAction, null), 3);
                return;
            default:
                // The cast holds because only the ActivityHost constructor sets variant to 1.
                ActivityHost activityHost = (ActivityHost) this.activity;
                e0_2.B(ViewFinder.scopeOf(activityHost), null, 0, new ShimmerCountdown(activityHost, this.adHolder, this.onAdClicked, this.onAdImpression, this.onNextAction, null), 3);
                return;
        }
    }

    @Override // ads.sdk.AdListenerSink
    public final void onAdImpression() {
        switch (this.variant) {
            case 0:
                this.onAdImpression.invoke();
                // The toast with the ad unit id appears only while the SDK's showMessageTester
                // flag is set. The AdMob id is used before the MAX id.
                Boolean showMessageTester = AdSdk.getInstance().showMessageTester;
                fi.a_2.i(showMessageTester, "isShowMessageTester(...)");
                if (showMessageTester.booleanValue()) {
                    StringBuilder builder = new StringBuilder("Show inter : ");
                    AdLoadResult adLoadResult = this.adHolder;
                    // With no ad held, adUnitId stays null and the toast text ends in "null".
                    String adUnitId = null;
                    if (adLoadResult != null) {
                        InterstitialAd interstitialAd = adLoadResult.admobAd;
                        if (interstitialAd != null) {
                            adUnitId = interstitialAd.getAdUnitId();
                        } else {
                            MaxInterstitialAd maxInterstitialAd = adLoadResult.maxAd;
                            if (maxInterstitialAd != null) {
                                adUnitId = maxInterstitialAd.getAdUnitId();
                            }
                        }
                    }
                    String toastText = builder.append(adUnitId).toString();
                    o_2 activity = this.activity;
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, toastText, 0).show();
                }
                Log.d("showInterstitialAd", "onAdImpression()");
                return;
            default:
                this.onAdImpression.invoke();
                Log.d("FO_".concat("showInterstitialAd"), "onAdImpression()");
                return;
        }
    }

    @Override // ads.sdk.AdListenerSink
    public final void onNextAction() {
        switch (this.variant) {
            case 0:
                this.onNextAction.invoke();
                Log.d("showInterstitialAd", "onNextAction()");
                return;
            default:
                this.onNextAction.invoke();
                Log.d("FO_".concat("showInterstitialAd"), "onNextAction()");
                return;
        }
    }

    /**
     * Takes an ActivityHost and sets variant 1, which the cast in onAdFailedToShow depends on.
     */
    public InterstitialAdCallbacks(ActivityHost activityHost, AdLoadResult adLoadResult, a_2 onNextAction, a_2 onAdImpression, a_2 onAdClicked, a_2 onAdDismissed) {
        this.variant = 1;
        this.onNextAction = onNextAction;
        this.onAdImpression = onAdImpression;
        this.onAdClicked = onAdClicked;
        this.activity = activityHost;
        this.adHolder = adLoadResult;
        this.onAdDismissed = onAdDismissed;
    }
}
