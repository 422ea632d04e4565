/*
 * Single-method callback for a cancel step that may let any exception or error propagate.
 */
package app.callback3;

/**
 * 可抛出{@link Throwable}的取消操作。
 */
@FunctionalInterface
public interface CancelAction {

    void cancel() throws Throwable;

}
