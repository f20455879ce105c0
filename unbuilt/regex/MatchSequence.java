/*
 * Lazy sequence of matches in input between start and end, found step by step through the
 * nextMatch function. Each iterator() call builds a fresh MatchIterator over this sequence, so the
 * sequence can be walked more than once.
 */
package regex;

import java.util.Iterator;

import lambdas.Function2;

import sequence.LazySequence;

public final class MatchSequence implements LazySequence {

    public final CharSequence input;
    public final int end;
    public final int start;
    public final Function2 nextMatch;

    public MatchSequence(CharSequence input, int startIndex, int endIndex, NextMatchFunction nextFunction) {
        checks.Assertions.checkNotNullParameter(input, "input");
        this.input = input;
        this.start = startIndex;
        this.end = endIndex;
        this.nextMatch = nextFunction;
    }

    @Override
    public final Iterator iterator() {
        return new MatchIterator(this);
    }
}
