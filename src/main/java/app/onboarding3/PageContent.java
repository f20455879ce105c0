/*
 * Adds an onReady callback to the container and shimmer-layout accessors of PageViews.
 */
package app.onboarding3;

public interface PageContent extends PageViews {
    void onReady();
}
