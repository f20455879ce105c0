/*
 * Exposes a page's FrameLayout container and its ShimmerFrameLayout.
 */
package app.onboarding3;

import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public interface PageViews {
    FrameLayout getContainer();
    ShimmerFrameLayout getShimmerLayout();
}
