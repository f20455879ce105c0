/*
 * Click handler for a date-range calendar's month navigation, chosen by kind. Kind 0 moves the
 * calendar's ViewPager back one page, and every other kind moves it forward one page. Moves are
 * bounded below by page 0 and above by the number of visible months in the calendar manager.
 * Out-of-range clicks leave the pager where it is.
 */
package app.calendar;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

public final class NavClickListener implements View.OnClickListener {
    /**
     * 0 steps back; any other value steps forward.
     */
    public final int kind;
    public final DateRangeCalendarView owner;

    public NavClickListener(DateRangeCalendarView dateRangeCalendarView, int i) {
        this.kind = i;
        this.owner = dateRangeCalendarView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        DateRangeCalendarView dateRangeCalendarView = this.owner;
        switch (i) {
            case 0:
                // Previous month
                int i2 = DateRangeCalendarView.k;
                intrinsics.Assertions.checkNotNullParameter(dateRangeCalendarView, "this$0");
                ViewPager viewPager = dateRangeCalendarView.vpCalendar;
                // An uninitialised pager raises through the helper. If the helper returns, throw
                // null raises a NullPointerException.
                if (viewPager == null) {
                    intrinsics.Assertions.throwUninitializedPropertyAccessException("vpCalendar");
                    throw null;
                }
                // From page 3 the target is 2. From page 0 it is -1, which fails the check below,
                // so the first month stays put.
                int currentItem = viewPager.getCurrentItem() - 1;
                if (currentItem > -1) {
                    ViewPager viewPager2 = dateRangeCalendarView.vpCalendar;
                    // Reads the field again; the same uninitialised check applies.
                    if (viewPager2 != null) {
                        viewPager2.setCurrentItem(currentItem);
                        return;
                    } else {
                        intrinsics.Assertions.throwUninitializedPropertyAccessException("vpCalendar");
                        throw null;
                    }
                }
                return;
            default:
                // Next month
                int i3 = DateRangeCalendarView.k;
                intrinsics.Assertions.checkNotNullParameter(dateRangeCalendarView, "this$0");
                ViewPager viewPager3 = dateRangeCalendarView.vpCalendar;
                if (viewPager3 == null) {
                    intrinsics.Assertions.throwUninitializedPropertyAccessException("vpCalendar");
                    throw null;
                }
                // With 12 visible months and the pager on page 11, the target is 12, which is not
                // below 12, so no move happens. From page 4 it moves to 5.
                int currentItem2 = viewPager3.getCurrentItem() + 1;
                DateRangeCalendarManager calendarManager = dateRangeCalendarView.mDateRangeCalendarManager;
                // The manager must be initialised before next is clicked, or this branch throws.
                if (calendarManager == null) {
                    intrinsics.Assertions.throwUninitializedPropertyAccessException("mDateRangeCalendarManager");
                    throw null;
                } else if (currentItem2 < calendarManager.visibleMonths.size()) {
                    ViewPager viewPager4 = dateRangeCalendarView.vpCalendar;
                    if (viewPager4 != null) {
                        viewPager4.setCurrentItem(currentItem2);
                        return;
                    } else {
                        intrinsics.Assertions.throwUninitializedPropertyAccessException("vpCalendar");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
