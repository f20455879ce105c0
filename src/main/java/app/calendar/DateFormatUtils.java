/*
 * Formats the calendar's time as year, month, day, hour and minute digits and returns them as one
 * long number.
 */
package app.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateFormatUtils {

    public static long formatToLong(Calendar calendar) {
        String format = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(
                calendar.getTime());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "str");
        // The pattern gives 12 digits: four for the year, then two each for month, day, hour
        // (0–23) and minute. Later times in the default time zone therefore give larger numbers.
        return Long.parseLong(format);
    }
}
