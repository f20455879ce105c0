/*
 * Parses decimal strings into Integer or Long, returning null instead of throwing on bad input. It
 * also offers a helper that throws NumberFormatException quoting the given text.
 */
package regex;

import checks.Assertions;

public abstract class StringNumbersKt extends RegexBase {

    /**
     * Returns null for an empty string, a lone sign, any non-digit character or a value outside
     * int range.
     */
    public static Integer parseIntOrNull(String string) {
        Assertions.checkNotNullParameter(string, "<this>");
        Assertions.checkRadix(10);
        int radix = 10;
        int length = string.length();
        if (length == 0) {
            return null;
        }
        int start;
        char firstChar = string.charAt(0);
        // The lowest allowed accumulated value: minus Integer.MAX_VALUE for unsigned or '+' input,
        // and Integer.MIN_VALUE once a '-' is seen.
        int limit = -2147483647;
        int negative = 0;
        // A first character whose code is at least 48 starts the digits; below that it must be '-'
        // or '+'. Letters also pass this check and are rejected later by Character.digit.
        if (Assertions.compare(firstChar, 48) >= 0) {
            start = 0;
        } else {
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                negative = 1;
                limit = Integer.MIN_VALUE;
            } else if (firstChar != '+') {
                return null;
            }
            start = 1;
        }
        // digits are accumulated as a negative number so that the minimum value fits
        int limitBeforeMul = -59652323;
        int result = 0;
        for (int index = start; index < length; index++) {
            int digit = Character.digit((int) string.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            // Once result drops below the first threshold, the threshold is replaced by limit / 10
            // a single time; falling below that as well means the next multiply would overflow.
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -59652323) {
                    return null;
                }
                limitBeforeMul = limit / radix;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            int scaled = result * radix;
            // Tracing "-2147483648": before the last digit result is -214748364, and scaled
            // -2147483640 equals limit + 8, so result becomes Integer.MIN_VALUE. For "2147483648"
            // the limit is -2147483647, and -2147483640 < -2147483639 returns null.
            if (scaled < limit + digit) {
                return null;
            }
            result = scaled - digit;
        }
        // Non-negative input is negated back here; this cannot overflow, because the limit keeps
        // result at or above -Integer.MAX_VALUE.
        return negative != 0 ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    public static final void throwNumberFormatException(String str) {
        throw new NumberFormatException("Invalid number format: '" + str + '\'');
    }

    /**
     * Uses the same scheme as parseIntOrNull with long limits, returning null for empty,
     * sign-only, non-digit or out-of-range text.
     */
    public static Long parseLongOrNull(String string) {
        Assertions.checkNotNullParameter(string, "<this>");
        Assertions.checkRadix(10);
        int radix = 10;
        int length = string.length();
        if (length == 0) {
            return null;
        }
        int index;
        char firstChar = string.charAt(0);
        long limit = -9223372036854775807L;
        int negative = 0;
        if (Assertions.compare(firstChar, 48) >= 0) {
            index = 0;
        } else {
            if (length == 1) {
                return null;
            }
            if (firstChar == '-') {
                negative = 1;
                limit = Long.MIN_VALUE;
            } else if (firstChar != '+') {
                return null;
            }
            index = 1;
        }
        // digits are accumulated as a negative number so that the minimum value fits
        long limitBeforeMul = -256204778801521550L;
        long result = 0;
        while (index < length) {
            int digit = Character.digit((int) string.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -256204778801521550L) {
                    return null;
                }
                limitBeforeMul = limit / radix;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            long scaled = result * radix;
            long digitValue = digit;
            if (scaled < limit + digitValue) {
                return null;
            }
            result = scaled - digitValue;
            index++;
        }
        return negative != 0 ? Long.valueOf(result) : Long.valueOf(-result);
    }
}
