// Parked from src/main/java/app/onboarding3/PageChangeListener.java: kinds 1 (DateRangeCalendarView)
// and the page indicator, library internals.


import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

import collections.CollectionUtils;

import indicator.PageIndicator;

/**
 * One listener class serves three targets, chosen by kind. Kind 0 is the onboarding adapter, kind
 * 1 a DateRangeCalendarView, and any other value a PageIndicator.
 */

    }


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

        switch (this.kind) {
            case 0:
                OnboardingPageItem onboardingPageItem = (OnboardingPageItem) CollectionUtils.getOrNull(onboardingPagerAdapter.currentPosition, onboardingPagerAdapter.pages);
                    }
                }
                OnboardingPageItem onboardingPageItem2 = (OnboardingPageItem) CollectionUtils.getOrNull(i, onboardingPagerAdapter.pages);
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
