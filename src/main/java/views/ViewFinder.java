package views;

import android.view.View;

/**
 * The view lookup the hand-written bindings use (the first commit also imports it from bb, util
 * and app.base, and calls it findView and findChildView): the view with that id under root, or
 * null when the layout lacks it.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(int id, View root) {
        return root.findViewById(id);
    }

    public static View findView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findChildView(int id, View root) {
        return findChildViewById(id, root);
    }
}
