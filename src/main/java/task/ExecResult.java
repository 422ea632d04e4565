package task;

import call.model.CallErrorCode;

/**
 * What one run of a {@link BlockingWork} left behind: whether the task runner should run the
 * work again, and the error the last run ended with. A work that succeeds, or fails for good,
 * reports through its own listener and clears needRetry; only a failure worth retrying keeps it.
 */
public class ExecResult {
    private volatile boolean needRetry;
    private volatile CallErrorCode error;

    public boolean isNeedRetry() {
        return needRetry;
    }

    public void setNeedRetry(boolean needRetry) {
        this.needRetry = needRetry;
    }

    public CallErrorCode getError() {
        return error;
    }

    public void setError(CallErrorCode error) {
        this.error = error;
    }

    /**
     * The value handed to the task's callback when the last retry still failed: the error.
     */
    public Object getData() {
        return error;
    }
}
