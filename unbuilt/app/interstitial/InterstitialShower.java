package app.interstitial;

import androidx.activity.o_2;

import ads.model.AdLoadResult;

import app.common.ViewFinder;

import ni.a_2;

import wi.e0_2;

public final class InterstitialShower {
    /**
     * Wraps the lambdas in InterstitialAdCallbacks, with UnitSupplier.INSTANCE as the dismissal
     * callback. The display itself is launched as a CoroutineRunner in the activity's scope.
     */
    public static void show(o_2 activity, AdLoadResult adLoadResult, a_2 onAdClicked, a_2 onAdImpression, a_2 onNextAction) {
        UnitSupplier unitSupplier = UnitSupplier.INSTANCE;
        fi.a_2.j(activity, "activity");
        fi.a_2.j(onAdClicked, "onAdClicked");
        fi.a_2.j(onAdImpression, "onAdImpression");
        fi.a_2.j(onNextAction, "onNextAction");
        InterstitialAdCallbacks interstitialAdCallbacks = new InterstitialAdCallbacks(activity, adLoadResult, onNextAction, onAdImpression, onAdClicked, unitSupplier);
        if (adLoadResult != null) {
            e0_2.B(ViewFinder.scopeOf(activity), null, 0, new CoroutineRunner(activity, adLoadResult, interstitialAdCallbacks, null), 3);
        } else {
            // With no ad result, no coroutine starts and the caller proceeds at once.
            onNextAction.invoke();
        }
    }
}
