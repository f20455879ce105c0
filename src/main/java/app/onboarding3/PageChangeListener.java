/*
 * ViewPager listener whose behaviour depends on the kind number passed in with its target. Only
 * kind 0 acts, and only on page selection. It hides the adapter's previously selected page,
 * records the new position, then loads and shows the newly selected page. Scroll callbacks and
 * other kinds do nothing.
 */
package app.onboarding3;

import androidx.viewpager.widget.ViewPager;

import kotlin.collections.CollectionsKt;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

/**
 * One listener class serves several targets, chosen by kind. Kind 0 is the onboarding adapter (the
 * date-range calendar and page-indicator kinds wait in unbuilt/app/onboarding3/PageChangeListener.java).
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Chooses how target is cast and used: 0 expects an OnboardingPagerAdapter.
     */
    public final int kind;
    public final Object target;

    public PageChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {}

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 0:
                OnboardingPagerAdapter onboardingPagerAdapter = (OnboardingPagerAdapter) this.target;
                // getOrNull returns null for -1 or any out-of-range index. The first selection
                // therefore hides nothing.
                OnboardingPageItem onboardingPageItem = (OnboardingPageItem) CollectionsKt.getOrNull(onboardingPagerAdapter.pages, onboardingPagerAdapter.currentPosition);
                if (onboardingPageItem != null) {
                    BaseShimmerFragment baseShimmerFragment = (BaseShimmerFragment) onboardingPageItem.fragment;
                    if (baseShimmerFragment != null) {
                        baseShimmerFragment.onPageHidden();
                    }
                }
                // Recorded before the new page is shown, so the next selection hides this page.
                // For example, selecting 0 and then 2 hides page 0 and stores 2.
                onboardingPagerAdapter.currentPosition = i;
                OnboardingPageItem onboardingPageItem2 = (OnboardingPageItem) CollectionsKt.getOrNull(onboardingPagerAdapter.pages, i);
                if (onboardingPageItem2 != null) {
                    BaseShimmerFragment baseShimmerFragment2 = (BaseShimmerFragment) onboardingPageItem2.fragment;
                    if (baseShimmerFragment2 != null) {
                        // loadPages only acts on its first call per fragment, so repeated visits
                        // call just onPageShown.
                        baseShimmerFragment2.loadPages(false);
                        baseShimmerFragment2.onPageShown();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
