package app.onboarding3;

import androidx.viewpager.widget.ViewPager;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

import collections.CollectionUtils;

import indicator.PageIndicator;

/**
 * One listener class serves three targets, chosen by kind. Kind 0 is the onboarding adapter, kind
 * 1 a DateRangeCalendarView, and any other value a PageIndicator.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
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
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                PageIndicator pageIndicator = (PageIndicator) this.target;
                // The indicator takes the offset first and the position second, the reverse of the
                // callback order.
                pageIndicator.onPageScrolled(f, i);
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 0:
                OnboardingPagerAdapter onboardingPagerAdapter = (OnboardingPagerAdapter) this.target;
                // The previously current page is hidden first. currentPosition starts at -1, so
                // the first selection finds no item to hide.
                OnboardingPageItem onboardingPageItem = (OnboardingPageItem) CollectionUtils.getOrNull(onboardingPagerAdapter.currentPosition, onboardingPagerAdapter.pages);
                if (onboardingPageItem != null) {
                    BaseShimmerFragment baseShimmerFragment = (BaseShimmerFragment) onboardingPageItem.fragment;
                    if (baseShimmerFragment != null) {
                        baseShimmerFragment.onPageHidden();
                    }
                }
                // The position is updated before the new page is shown, so the next selection
                // hides this page.
                onboardingPagerAdapter.currentPosition = i;
                OnboardingPageItem onboardingPageItem2 = (OnboardingPageItem) CollectionUtils.getOrNull(i, onboardingPagerAdapter.pages);
                if (onboardingPageItem2 != null) {
                    BaseShimmerFragment baseShimmerFragment2 = (BaseShimmerFragment) onboardingPageItem2.fragment;
                    if (baseShimmerFragment2 != null) {
                        // loadPages(false) acts only on a page's first load. onPageShown then runs
                        // on every selection.
                        baseShimmerFragment2.loadPages(false);
                        baseShimmerFragment2.onPageShown();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                DateRangeCalendarView dateRangeCalendarView = (DateRangeCalendarView) this.target;
                DateRangeCalendarView.a(dateRangeCalendarView, i);
                DateRangeCalendarView.b(dateRangeCalendarView, i);
                return;
            default:
                return;
        }
    }
}
