/*
 * onEach action applied to each value of BaseShimmerFragment's visibility state flow. create
 * copies the emitted Boolean into the visible field of a fresh instance, so each value is handled
 * separately. A true value launches StartLoadingAction, and a false value does nothing. The launch
 * uses the fragment's own lifecycle scope, not the view scope that collects the flow.
 */
package app.onboarding3;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.util.PrayerAlarmUtils;

public final class VisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled from the emitted value in create, and read once in invokeSuspend.
     */
    public boolean visible;
    public final BaseShimmerFragment fragment;

    public VisibilityCollector(BaseShimmerFragment baseShimmerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = baseShimmerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VisibilityCollector collector = new VisibilityCollector(this.fragment, continuation);
        // The unboxing throws if a non-Boolean value is passed.
        collector.visible = ((Boolean) obj).booleanValue();
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Rewraps the Boolean and builds a fresh collector, so no state carries over between
        // emissions.
        VisibilityCollector collector = (VisibilityCollector) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        // Once the page becomes visible, start loading on the main dispatcher.
        if (this.visible) {
            BaseShimmerFragment baseShimmerFragment = this.fragment;
            // DEFAULT start schedules the action right away. The fragment's lifecycle scope
            // cancels it when the fragment is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(baseShimmerFragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, new StartLoadingAction(baseShimmerFragment, null));
        }
        return Unit.INSTANCE;
    }
}
