/*
 * Extends bd0.i_2 with a test method that takes one element and returns a boolean.
 */
package collections.queue;

public interface PredicateQueue<T> extends bd0.i_2<T> {

    boolean test(T t);
}
