package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmering placeholder shown while a native ad loads; also the custom look's row of the
 * theme screen (customized_theme_layout: its check and shadow).
 */
public final class AdLayoutBinding {
    public final View root;
    public View adMedia;
    public ShimmerFrameLayout shimmerContainerNative;
    public ImageView imgCheck;
    public ImageView imgShadow;

    public AdLayoutBinding(ShimmerFrameLayout root, View adMedia, ShimmerFrameLayout shimmerContainerNative) {
        this.root = root;
        this.adMedia = adMedia;
        this.shimmerContainerNative = shimmerContainerNative;
    }

    public AdLayoutBinding(ConstraintLayout root, ImageView imgCheck, ImageView imgShadow) {
        this.root = root;
        this.imgCheck = imgCheck;
        this.imgShadow = imgShadow;
    }

    public View getRoot() {
        return root;
    }
}
