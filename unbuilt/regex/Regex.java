/*
 * Wraps a compiled java.util.regex.Pattern and splits text with it. Java serialization goes
 * through writeReplace, which writes a SerializedRegex carrying the pattern string and flags
 * instead of the Pattern itself.
 */
package regex;

import checks.Assertions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.PrayerAlarmUtils;

/**
 * An immutable regular expression backed by a {@link Pattern}.
 */
public final class Regex implements Serializable {
    public final Pattern nativePattern;

    /**
     * Returns the string representation of this regular expression.
     */
    @Override
    public String toString() {
        String pattern = this.nativePattern.toString();
        Assertions.checkNotNullExpressionValue(pattern,
                "toString(...)");
        return pattern;
    }

    private final Object writeReplace() {
        String pattern = this.nativePattern.pattern();
        Assertions.checkNotNullExpressionValue(pattern,
                "pattern(...)");
        return new SerializedRegex(pattern, this.nativePattern.flags());
    }

    /**
     * Constructs a regular expression from the specified pattern string.
     */
    public Regex(String pattern) {
        // Compiles with no flags; an invalid pattern makes Pattern.compile throw
        // PatternSyntaxException.
        Pattern compile = Pattern.compile(pattern);
        Assertions.checkNotNullExpressionValue(compile,
                "compile(...)");
        this.nativePattern = compile;
    }

    public Regex(Pattern nativePattern) {
        this.nativePattern = nativePattern;
    }


    public final List split(int limit, CharSequence input) {
        Assertions.checkNotNullParameter(input, "input");
        StringExtensions.requireNonNegativeLimit(limit);
        Matcher matcher = this.nativePattern.matcher(input);
        // A limit of 1, or no match at all, returns the whole input as the only element.
        if (limit != 1 && matcher.find()) {
            // The initial capacity is the limit when it lies between 1 and 10, otherwise 10; the
            // list still grows past it.
            List subStrings = new ArrayList(limit > 0 && limit <= 10 ? limit : 10);
            int previousEnd = 0;
            // Limit 0 gives -1, which means no cap; limit n stops after n - 1 pieces so the rest
            // of the input forms the nth. With pattern "," and limit 2, "a,b,c" gives ["a",
            // "b,c"]; with limit 0, "a,,b," gives ["a", "", "b", ""], keeping empty and trailing
            // pieces.
            int maxPieces = limit - 1;
            do {
                CharSequence charSequenceSubstring = input.subSequence(previousEnd, matcher.start());
                subStrings.add(charSequenceSubstring.toString());
                // Update previousEnd to be the end index of the current match
                previousEnd = matcher.end();
            } while ((maxPieces < 0 || subStrings.size() != maxPieces) && matcher.find());
            CharSequence charSequenceSubstring2 = input.subSequence(previousEnd, input.length());
            subStrings.add(charSequenceSubstring2.toString());
            return subStrings;
        }

        return PrayerAlarmUtils.singletonListOf(input.toString());
    }

}
