package app.text2;

/**
 * A character source that exposes a has-more check, emptiness, an offset and a length.
 */
public interface CharSource {

    boolean hasNext();

    boolean isEmpty();

    int getOffset();

    int length();
}
