/*
 * Tests one value, returning a boolean, and may propagate any Throwable.
 */
package app.callback3;

/**
 * 类似于{@link Predicate}，但是会抛出{@link Throwable}
 */
@FunctionalInterface
public interface ThrowingPredicate<T> {

    boolean test(T v) throws Throwable;

}
