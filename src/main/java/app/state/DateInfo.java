package app.state;

/**
 * A calendar day for the prayer-time function: day of month, month 1 to 12, year.
 */
public final class DateInfo {

    public final int day;

    public final int month;

    public final int year;

    public DateInfo(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }
}
