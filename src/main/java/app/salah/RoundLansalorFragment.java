/*
 * Inflates a layout holding one RecyclerView, shows AppUiUtils.colorOptions in it as a two-column
 * grid through LansalorAdapter, and returns the root view. The adapter also receives the host
 * intent's isHome flag and a DispatchingFunction1 tied to this fragment.
 */
package app.salah;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import app.ui.binding.RecyclerLayoutBinding;
import app.lansalor.support.AppUiUtils;
import app.lansalor.ui.LansalorAdapter;
import app.lansalor.async.DispatchingFunction1;
import views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Shows the round lansalor items in a two-column grid.
 */
public final class RoundLansalorFragment extends Fragment {
    public RecyclerLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_round_lansalor, viewGroup, false);
        // The recycler view is the only required child. Without it, the method throws with its
        // resource name.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerview, inflate);
        if (recyclerView != null) {
            this.binding = new RecyclerLayoutBinding((ConstraintLayout) inflate, recyclerView, 0);

            List lansalorItems = AppUiUtils.colorOptions;
            // With no host activity, the list gets neither a layout manager nor an adapter, but
            // the root is still returned.
            if (getActivity() != null) {
                RecyclerLayoutBinding binding1 = this.binding;
                LansalorAdapter adapter = null;

                if (binding1 != null) {
                    getActivity();
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                    binding1.list.setLayoutManager(manager);
                    FragmentActivity activity1 = getActivity();
                    // If the activity is gone by this second lookup, adapter stays null and
                    // setAdapter(null) leaves the list empty.
                    if (activity1 != null) {
                        List roundItems = AppUiUtils.colorOptions;
                        // isHome defaults to true when the launching intent does not carry the
                        // extra.
                        boolean e2 = activity1.getIntent().getBooleanExtra("isHome", true);
                        DispatchingFunction1 function1 = new DispatchingFunction1(this, 16);
                        adapter = new LansalorAdapter(activity1, roundItems, e2, function1);

                    }
                    binding1.list.setAdapter(adapter);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            RecyclerLayoutBinding recyclerLayoutBinding = this.binding;

            if (recyclerLayoutBinding != null) {
                ConstraintLayout root = recyclerLayoutBinding.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }

            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclerview)));
    }


}
