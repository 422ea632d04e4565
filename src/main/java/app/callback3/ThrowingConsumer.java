/*
 * One-argument callback that returns nothing and may propagate any Throwable to its caller.
 */
package app.callback3;

/**
 * 类似于{@link Consumer}，但是会抛出{@link Throwable}。
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {

    void accept(T v) throws Throwable;

}
