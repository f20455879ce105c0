/*
 * Base fragment for pages that subclasses fill with a layout and a showContent step. When its view
 * is created, an unloaded fragment calls loadPages(true), which sets the visibility state flow to
 * true. VisibilityCollector, collected in the view's lifecycle scope, reacts to true by launching
 * StartLoadingAction, which calls onPageShown and then showContent. Page selection calls
 * loadPages(false) instead, which runs StopLoadingAction once the fragment is started. Only the
 * first loadPages call on an instance has any effect, because the loadRequested flag guards it.
 */
package app.onboarding3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class BaseShimmerFragment extends Fragment {

    /**
     * Set to true once onViewCreated has launched the visibility collector.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Flips from false to true once and is never reset here, so every later loadPages call on this
     * instance returns without acting.
     */
    public final AtomicBoolean loadRequested = new AtomicBoolean(false);
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Starts false. Because a StateFlow keeps its latest value, a true written before collection
     * starts is still seen by the collector.
     */
    public final MutableStateFlow<Boolean> visibility = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public abstract void showContent();

    public abstract int getLayoutRes();

    public void onPageShown() {}

    public void onPageHidden() {}

    public final void loadPages(boolean refresh) {
        // compareAndSet lets exactly one caller through, even when the view-creation path and the
        // page-selection path race.
        if (loadRequested.compareAndSet(false, true)) {
            if (refresh) {
                // Mark the page as visible; the visibility collector starts loading.
                MutableStateFlow stateFlow;
                Object value;
                // The retry loop repeats until the swap to TRUE succeeds, whatever value another
                // writer left in between.
                do {
                    stateFlow = visibility;
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, Boolean.TRUE));
            } else {
                // launchWhenStarted holds the action back until this fragment's lifecycle reaches
                // STARTED.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                StopLoadingAction action = new StopLoadingAction(this, null);
                scope.launchWhenStarted(action);
            }
        }
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflating with a null parent means the fragment manager attaches the view to its
        // container.
        return inflater.inflate(getLayoutRes(), null);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // loaded is never set in this class, so this branch depends on code elsewhere setting it.
        if (!loaded.get()) {
            loadPages(true);
        }
        // The collection runs in the view lifecycle scope, so it stops when the view is destroyed
        // and begins again with the next view. It starts after loadPages(true) here, and the
        // StateFlow still delivers that true value.
        FlowKt.launchIn(FlowKt.onEach(visibility, new VisibilityCollector(this, null)),
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
        started.compareAndSet(false, true);
    }
}
