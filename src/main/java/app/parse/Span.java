package app.parse;

import app.internal.SpanImpl;

/**
 * ofStart and ofEnd pass their value in one SpanImpl position and -1 in the other, and whole
 * passes true.
 */
public class Span {

    public static Span ofStart(int start) {
        return new SpanImpl(-1, start, false);
    }

    public static Span ofEnd(int end) {
        return new SpanImpl(end, -1, false);
    }

    public static Span whole() {
        return new SpanImpl(-1, -1, true);
    }

    /**
     * Returns null rather than a span, so callers must check for null.
     */
    public static Span none() {
        return null;
    }
}
