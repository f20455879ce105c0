package app.interstitial;

import androidx.activity.o_2;

import ads.model.AdLoadResult;

import app.util.PrayerAlarmUtils;

import ci.y_2;

import gi.f_2;

import ii.h_2;

import ni.a_2;
import ni.l_2;

/**
 * One-shot coroutine that only calls InterstitialShower.show with the captured activity, ad result
 * and callbacks. It never suspends.
 */
public final class ShowInterstitialCoroutine extends h_2 implements l_2 {
    public final o_2 activity;
    public final AdLoadResult adHolder;
    public final a_2 onAdClicked;
    public final a_2 onAdImpression;
    public final a_2 onNextAction;

    public ShowInterstitialCoroutine(o_2 activity, AdLoadResult adLoadResult, a_2 onAdClicked, a_2 onAdImpression, a_2 onNextAction, f_2 continuation) {
        super(1, continuation);
        this.activity = activity;
        this.adHolder = adLoadResult;
        this.onAdClicked = onAdClicked;
        this.onAdImpression = onAdImpression;
        this.onNextAction = onNextAction;
    }

    @Override
    public final f_2 create(f_2 continuation) {
        return new ShowInterstitialCoroutine(this.activity, this.adHolder, this.onAdClicked, this.onAdImpression, this.onNextAction, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ((ShowInterstitialCoroutine) create((f_2) obj)).invokeSuspend(y_2.a);
        return y_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        // adHolder may be null. In that case show calls onNextAction directly.
        InterstitialShower.show(this.activity, this.adHolder, this.onAdClicked, this.onAdImpression, this.onNextAction);
        return y_2.a;
    }
}
