/*
 * A final pair of a call duration and a flag saying whether another request is needed, returned by
 * CallTimer's getTimestamp and isRunning respectively.
 */
package app.call4;

import call.model.CallTimer;

public final class CallTimeInfoImpl extends CallTimer {
    public final long duration;
    public final boolean needToRequestAgain;

    public CallTimeInfoImpl(long duration, boolean needToRequestAgain) {
        this.duration = duration;
        this.needToRequestAgain = needToRequestAgain;
    }

    /**
     * Returns the stored duration exactly as given; nothing here reads a clock.
     */
    @Override
    public long getTimestamp() {
        return duration;
    }

    @Override
    public boolean isRunning() {
        return needToRequestAgain;
    }

    @Override
    public String toString() {
        return "CallTimeInfoImpl{" +
                "Duration=" + duration +
                ", NeedToRequestAgain=" + needToRequestAgain +
                '}';
    }
}
