package onboardingcore;

import app.onboarding3.PageViews;

/** An onboarding page that is one full-screen native ad. */
public interface FullScreenAdPage extends PageViews {
    /** Called each time the page is shown with an ad loader; pages may prepare their views. */
    default void onAdLoaderAvailable() {
    }
}
