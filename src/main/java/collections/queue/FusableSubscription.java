/*
 * Joins FusableQueue and yi0.c into one interface with no members of its own.
 */
package collections.queue;

public interface FusableSubscription<T> extends FusableQueue<T>, yi0.c {
}
