/*
 * Adapts ad SDK listener events into calls on caller-supplied lambdas, held together with the
 * activity and the loaded ad. Event sources such as InterstitialContentCallback call these
 * methods; each one runs the matching lambda and logs under a tag chosen by variant. A show
 * failure is routed to onNextAction, so the caller's flow continues without a dismiss event. In
 * variant 0 an impression can also show a tester toast naming the ad unit.
 */
package app.interstitial;

import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import ads.model.AdLoadResult;
import ads.sdk.AdListenerSink;
import app.base.LocalizedActivity;
import app.core.Coordinator;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function0;

import sdk.AdSdk;

/**
 * Maps ad SDK events onto the caller's lambdas. The constructor fixes variant: 0 for a plain
 * activity, 1 for a first-open screen. Variant 1 logs with an "FO_" tag prefix. A failed show moves
 * the flow on.
 */
public final class InterstitialAdCallbacks extends AdListenerSink {
    /**
     * Set only by the constructors; each handler switches on it, and any value other than 0 takes
     * the prefixed-tag branch.
     */
    public final int variant;
    public final ComponentActivity activity;
    public final AdLoadResult adHolder;
    public final Function0 onAdClicked;
    public final Function0 onAdDismissed;
    public final Function0 onAdImpression;
    public final Function0 onNextAction;

    /**
     * Which constructor runs depends on the compile-time type of the first argument at the call
     * site; this one fixes variant 0.
     */
    public InterstitialAdCallbacks(ComponentActivity activity, AdLoadResult adLoadResult, Function0 onNextAction, Function0 onAdImpression, Function0 onAdClicked, Function0 onAdDismissed) {
        this.variant = 0;
        this.onNextAction = onNextAction;
        this.onAdImpression = onAdImpression;
        this.onAdClicked = onAdClicked;
        this.activity = activity;
        this.adHolder = adLoadResult;
        this.onAdDismissed = onAdDismissed;
    }

    /**
     * The lambda runs before the log line, so an exception thrown from it skips the log.
     */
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

    /**
     * Both branches only run onAdDismissed; nothing is logged for a dismiss.
     */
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

    /**
     * The Coordinator argument is not read. The log comes first, then onNextAction, the same
     * lambda that a normal dismiss reaches through InterstitialContentCallback.
     */
    @Override // ads.sdk.AdListenerSink
    public final void onAdFailedToShow(Coordinator coordinator) {
        switch (this.variant) {
            case 0:
                Log.d("showInterstitialAd", "onAdFailedToShow()");
                this.onNextAction.invoke();
                return;
            default:
                Log.d("FO_".concat("showInterstitialAd"), "onAdFailedToShow()");
                this.onNextAction.invoke();
                return;
        }
    }

    @Override // ads.sdk.AdListenerSink
    public final void onAdImpression() {
        switch (this.variant) {
            case 0:
                this.onAdImpression.invoke();
                // The toast appears only when the SDK's showMessageTester flag is on, and only in
                // variant 0.
                if (AdSdk.getInstance().showMessageTester) {
                    StringBuilder builder = new StringBuilder("Show inter : ");
                    AdLoadResult adLoadResult = this.adHolder;
                    // The unit id comes from admobAd if present, else from maxAd. With no holder
                    // or neither ad it stays null, and StringBuilder appends the text null, giving
                    // Show inter : null.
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
                    ComponentActivity activity = this.activity;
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

    /**
     * Runs the lambda, then logs. It serves the skip paths in DisplayAdCoroutine and the dismiss
     * path in InterstitialContentCallback.
     */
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
     * Takes a first-open screen and sets variant 1.
     */
    public InterstitialAdCallbacks(LocalizedActivity activityHost, AdLoadResult adLoadResult, Function0 onNextAction, Function0 onAdImpression, Function0 onAdClicked, Function0 onAdDismissed) {
        // Same field setup as the ComponentActivity constructor except this variant value, which
        // moves every log under the prefixed tag and turns off the impression toast.
        this.variant = 1;
        this.onNextAction = onNextAction;
        this.onAdImpression = onAdImpression;
        this.onAdClicked = onAdClicked;
        this.activity = activityHost;
        this.adHolder = adLoadResult;
        this.onAdDismissed = onAdDismissed;
    }
}
