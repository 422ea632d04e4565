package task;

/**
 * Told how a scheduled task ended: onResult with the last error once every retry failed,
 * onInterrupted when the task was cancelled or its thread interrupted.
 */
public interface TaskCallback {
    void onResult(Object result);

    void onInterrupted();
}
