/*
 * Holds a Calendar and a DateRangeMonthView together in final fields that only the constructor
 * sets.
 */
package app.calendar;

import com.archit.calendardaterangepicker.customviews.DateRangeMonthView;

import java.util.Calendar;

public final class DateRangeMonthInfo {
    public final Calendar calendar;
    public final DateRangeMonthView monthView;

    public DateRangeMonthInfo(DateRangeMonthView dateRangeMonthView, Calendar calendar) {
        this.calendar = calendar;
        this.monthView = dateRangeMonthView;
    }
}
