/*
 * An IllegalArgumentException that carries a message, with a second constructor that also takes a
 * cause.
 */
package app.calendar;

public class DateRangeException extends IllegalArgumentException {
    public DateRangeException(String str, int i) {
        super(str);
        // The message null check runs for every marker value except 1.
        if (i != 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "message");
        }
    }

    public DateRangeException(String str, Throwable th) {
        super(str, th);
    }
}
