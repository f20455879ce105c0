/*
 * Entry point that shows a loaded interstitial. It wraps the caller's lambdas in an
 * InterstitialAdCallbacks and launches the display coroutine in the activity's lifecycle scope,
 * which ties the work to that activity.
 */
package app.interstitial;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import ads.model.AdLoadResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InterstitialShower {
    public static void show(ComponentActivity activity, AdLoadResult adLoadResult, Function0 onAdClicked, Function0 onAdImpression, Function0 onNextAction) {
        UnitSupplier unitSupplier = UnitSupplier.INSTANCE;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onAdClicked, "onAdClicked");
        Intrinsics.checkNotNullParameter(onAdImpression, "onAdImpression");
        Intrinsics.checkNotNullParameter(onNextAction, "onNextAction");
        // UnitSupplier.INSTANCE fills the dismiss slot; the callbacks object is built even when no
        // ad is present.
        InterstitialAdCallbacks interstitialAdCallbacks = new InterstitialAdCallbacks(activity, adLoadResult, onNextAction, onAdImpression, onAdClicked, unitSupplier);
        if (adLoadResult != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> CoroutineRunnerKt.runDisplayAdCoroutine(activity, adLoadResult, interstitialAdCallbacks, continuation));
        } else {
            // With no loaded ad, the flow continues at once, synchronously on the calling thread.
            onNextAction.invoke();
        }
    }
}
