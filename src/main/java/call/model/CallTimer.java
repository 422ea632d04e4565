/*
 * Exposes a timestamp and a running flag, both supplied by subclasses.
 */
package call.model;

public abstract class CallTimer {
    public abstract long getTimestamp();

    public abstract boolean isRunning();
}
