package app.parse;

/**
 * Tries to start handlers at a cursor and returns the resulting Sequence.
 */
public interface InputProvider {

    Sequence match(Cursor2 cursor, Source2 source);
}
