/*
 * Shows the shape options from AppUiUtils in a two-column grid. onCreateView inflates the layout,
 * requires the RecyclerView and stores the binding. When the fragment has an activity, it then
 * installs a GridLayoutManager and a ThemeAdapter2. The adapter receives the activity, the list,
 * the activity intent's isHome flag and a callback bound to this fragment.
 */
package app.salah;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lansalor.ui.ThemeAdapter2;
import app.lansalor.async.DispatchingFunction1;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import app.ui.binding.RecyclerLayoutBinding;
import app.lansalor.support.AppUiUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ThemeFragment extends Fragment {
    public RecyclerLayoutBinding binding;

    /**
     * Throws the Kotlin uninitialized-property exception while onCreateView has not stored the
     * binding, so onPause depends on a successful onCreateView.
     */
    public final RecyclerLayoutBinding getBinding() {
        RecyclerLayoutBinding recyclerLayoutBinding = this.binding;
        if (recyclerLayoutBinding != null) {
            return recyclerLayoutBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ThemeAdapter2 themeAdapter2;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_theme, viewGroup, false);
        // i names the ID being looked up, for the exception message if the RecyclerView is absent.
        int i = R.id.rvCounters;
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvCounters);
        if (recyclerView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            this.binding = new RecyclerLayoutBinding(constraintLayout, recyclerView, 1);
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            Intrinsics.checkNotNullExpressionValue(requireContext.getSharedPreferences("lansalor_prefs", 0), "getSharedPreferences(...)");
            // With no attached activity, no layout manager or adapter is set and the list stays
            // empty.
            if (getActivity() != null) {
                getBinding().list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    List list = AppUiUtils.shapeOptions;
                    // isHome defaults to true when the launching intent does not carry that extra.
                    themeAdapter2 = new ThemeAdapter2(activity, list, activity.getIntent().getBooleanExtra("isHome", true), new DispatchingFunction1(this, 17));
                } else {
                    // Reached only if getActivity returns null on this second call; a null adapter
                    // is then installed.
                    themeAdapter2 = null;
                }
                getBinding().list.setAdapter(themeAdapter2);
            }
            // The list is marked selected whether or not an adapter was attached.
            getBinding().list.setSelected(true);
            ConstraintLayout constraintLayout2 = getBinding().root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
            return constraintLayout2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Sets selected again on pause, after the base class has run its own pause handling.
        getBinding().list.setSelected(true);
    }
}
