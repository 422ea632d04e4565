/*
 * A SimpleQueue whose poll is redeclared without the checked Exception.
 */
package collections.queue;

public interface PollableQueue<T> extends SimpleQueue<T> {

    @Override
    T poll();
}
