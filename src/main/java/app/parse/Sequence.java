package app.parse;

import app.internal.SequenceImpl;

/**
 * Handler sequences with min and max bounds; of wraps the given handlers in a SequenceImpl.
 */
public abstract class Sequence {

    public abstract Sequence min(int value);

    public abstract Sequence max(int value);

    public abstract Sequence copy();

    public static Sequence of(InputHandler... handlers) {
        return new SequenceImpl(handlers);
    }

    /**
     * Returns null rather than an object, so callers must check for null.
     */
    public static Sequence empty() {
        return null;
    }
}
