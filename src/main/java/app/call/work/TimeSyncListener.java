/*
 * Receives ServerTimeSyncWork's offset estimate and its round trip in milliseconds.
 */
package app.call.work;

public abstract class TimeSyncListener {
    public abstract void onTimeSync(long timeDifference, long roundTripTime);
}
