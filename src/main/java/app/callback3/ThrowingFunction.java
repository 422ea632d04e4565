/*
 * Maps one input to a result and may propagate any Throwable.
 */
package app.callback3;

/**
 * 类似于{@link Function}，但是会抛出{@link Throwable}
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {

    R apply(T v) throws Throwable;

}
