/*
 * A SimpleQueue that also answers a fusion request with an int mode.
 */
package collections.queue;

public interface FusableQueue<T> extends SimpleQueue<T> {

    int requestFusion(int requestedMode);
}
