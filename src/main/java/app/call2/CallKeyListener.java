package app.call2;

/**
 * Receives one value when it is ready (for example the text of an invitation SMS).
 */
public interface CallKeyListener<T> {

    void onKey(T value);
}
