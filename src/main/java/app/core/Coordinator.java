/*
 * Receives AppLovin MAX interstitial callbacks and forwards them to an AdListenerSink, and also
 * serves as an error holder that turns a MAX error, a Google load or show error, or a plain string
 * into one message. In listener use the primary slot holds the sink, secondary the loading dialog
 * and quaternary the interstitial whose unit id is logged on click. Load and display failures are
 * wrapped in a new kind-6 instance before reaching the sink, which reads them through
 * getErrorMessage. The AppOpenManager showing flag is set on display and cleared after hide.
 */
package app.core;

import android.app.Dialog;

import admanager.AdManager;

import ads.appopen.AppOpenManager;
import ads.dialog.LoadingDialog;
import ads.sdk.AdListenerSink;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import org.json.JSONException;
import org.json.JSONObject;

public final class Coordinator implements MaxAdListener {
    /**
     * Selects which meaning the four untyped slots carry; the error constructors below set it to
     * 6.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Stores the slots as given; for listener use their types must match the casts in the
     * callbacks, since a slot of another type makes that callback throw ClassCastException.
     */
    public Coordinator(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        ((AdListenerSink) primary).onAdClicked();
        AdManager.log("Ad clicked: " + ((MaxInterstitialAd) quaternary).getAdUnitId());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        Intrinsics.checkNotNullParameter(error, "p1");
        Dialog adsInitializer = (LoadingDialog) secondary;
        // Throws at once if no dialog was stored, before dismiss is tried.
        adsInitializer.getClass();
        // Any exception from dismiss is printed and swallowed, so the sink still hears of the
        // failure.
        try {
            adsInitializer.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((AdListenerSink) primary).onAdFailedToShow(new Coordinator(error));
    }

    @Override
    public void onAdDisplayed(MaxAd p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((AdListenerSink) primary).onAdImpression();
        // Set after the listener's onAdImpression, and cleared again at the end of onAdHidden.
        AppOpenManager.getInstance().isAdShowing = true;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");

        Dialog adsInitializer = (LoadingDialog) secondary;
        adsInitializer.getClass();
        // The dialog is dismissed first. onAdDismissed and then onNextAction follow, and the showing
        // flag is cleared last.
        try {
            adsInitializer.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((AdListenerSink) primary).onAdDismissed();

        ((AdListenerSink) primary).onNextAction();

        AppOpenManager.getInstance().isAdShowing = false;
    }

    @Override
    public void onAdLoadFailed(String p0, MaxError p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((AdListenerSink) primary).onAdFailedToLoad(new Coordinator(p1));
    }

    @Override
    public void onAdLoaded(MaxAd p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((AdListenerSink) primary).onAdLoaded();
    }

    /**
     * Returns the first non-null error in slot order MAX, load, show, then a non-empty string; for
     * example an instance built from a LoadAdError has a null primary, so its message comes from
     * the secondary slot, while new Coordinator("") yields "unknown error".
     */
    public final String getErrorMessage() {
        MaxError maxError = (MaxError) primary;
        if (maxError != null) {
            return maxError.getMessage();
        }

        LoadAdError loadAdError = (LoadAdError) secondary;
        if (loadAdError != null) {
            return loadAdError.getMessage();
        }

        AdError adError = (AdError) tertiary;
        if (adError != null) {
            return adError.getMessage();
        }
        if (!((String) quaternary).isEmpty()) {
            return (String) quaternary;
        }
        return "unknown error";
    }
    public Coordinator(MaxError error) {
        kind = 6;
        // The empty string keeps the string check in getErrorMessage from failing on null when the
        // wrapped error itself is null.
        quaternary = "";
        primary = error;
    }

    public Coordinator(LoadAdError error) {
        kind = 6;
        quaternary = "";
        secondary = error;
    }

    public Coordinator(AdError error) {
        kind = 6;
        quaternary = "";
        tertiary = error;
    }

    public Coordinator(String str) {
        kind = 6;
        quaternary = str;
    }

}
