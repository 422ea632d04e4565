package callback;

/** Receives the one result of an asynchronous lookup. */
public interface ResultCallback2<T> {
    void onResult(T result);
}
