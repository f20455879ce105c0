/*
 * Pairs a root ConstraintLayout with its RecyclerView so callers can reach the list directly and
 * attach the root through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;

    /**
     * Keeps both views as given; getRoot returns the first.
     */
    public RecyclerLayoutBinding(
            ConstraintLayout root,
            RecyclerView list,
            int variant
    ) {
        this.root = root;
        this.list = list;
    }

    public View getRoot() {
        return this.root;
    }
}
