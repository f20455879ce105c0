package app.ui.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmering placeholder shown while a native ad loads.
 */
public final class AdLayoutBinding {
    public final ShimmerFrameLayout root;
    public final View adMedia;
    public final ShimmerFrameLayout shimmerContainerNative;

    public AdLayoutBinding(ShimmerFrameLayout root, View adMedia, ShimmerFrameLayout shimmerContainerNative) {
        this.root = root;
        this.adMedia = adMedia;
        this.shimmerContainerNative = shimmerContainerNative;
    }

    public ShimmerFrameLayout getRoot() {
        return root;
    }
}
