/*
 * Wraps a single DateRangeMonthView as a MonthViewCallback, holding it in a final field set by the
 * constructor.
 */
package app.calendar;

import com.archit.calendardaterangepicker.customviews.DateRangeMonthView;

public final class MonthViewAdapterItem implements MonthViewCallback {
    public final DateRangeMonthView monthView;

    public MonthViewAdapterItem(DateRangeMonthView dateRangeMonthView) {
        this.monthView = dateRangeMonthView;
    }
}
