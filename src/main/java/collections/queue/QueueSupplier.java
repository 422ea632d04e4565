/*
 * Exposes one getter that returns a bd0.f_2 of the element type.
 */
package collections.queue;

public interface QueueSupplier<T> {

    bd0.f_2<T> getSource();
}
