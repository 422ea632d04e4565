/*
 * No-argument action with no result that may propagate any Throwable.
 */
package app.callback3;

/**
 * 类似于{@link Runnable}，但是可以抛出{@link Throwable}。
 */
@FunctionalInterface
public interface ThrowingRunnable {

    void run() throws Throwable;

}
