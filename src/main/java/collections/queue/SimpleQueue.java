/*
 * Minimal queue contract: offer, a poll that may throw, clear and an emptiness check.
 */
package collections.queue;

public interface SimpleQueue<T> {

    boolean offer(T value);

    T poll() throws Exception;

    void clear();

    boolean isEmpty();
}
