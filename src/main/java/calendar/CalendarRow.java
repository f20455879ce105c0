package calendar;

/**
 * One day of the Ramadan table: date label, weekday, and the sehri and iftar times as instants
 * that LevelAdapter formats.
 */
public final class CalendarRow {

    public String date;

    public String day;

    public String sahriTime;

    public String aftariTime;
}
