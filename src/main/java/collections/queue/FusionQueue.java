/*
 * Joins FusableQueue and ed0.b_2 into one interface with no members of its own.
 */
package collections.queue;

public interface FusionQueue<T> extends FusableQueue<T>, ed0.b_2 {
}
