package task;

/**
 * A task that can be cancelled while it waits or between its runs; a cancelled task reports
 * onInterrupted to whatever callback it still holds.
 */
public abstract class CancellableTask extends Task2 {
    private volatile boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }
}
