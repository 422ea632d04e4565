/*
 * Produces a value with no input and may propagate any Throwable.
 */
package app.callback3;

/**
 * 类似于{@link Supplier}，但是会抛出{@link Throwable}
 */
@FunctionalInterface
public interface ThrowingSupplier<T> {

    T get() throws Throwable;

}
