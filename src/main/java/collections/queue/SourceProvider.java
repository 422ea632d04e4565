/*
 * Exposes one getter that returns a bd0.o_2 of the element type.
 */
package collections.queue;

import bd0.o_2;

public interface SourceProvider<T> {

    o_2<T> getPublisher();
}
