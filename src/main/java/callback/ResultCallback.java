package callback;

/**
 * A callback that is handed one value and returns a result (Void or Unit when it has none), as the
 * call provider's missed-count and group-call-running callbacks are. It may throw.
 */
public interface ResultCallback<T, R> {
    R apply(T value) throws Exception;
}
