/*
 * Paces a loop to a fixed interval on the elapsed-realtime clock; the first call after
 * construction or reset() anchors the schedule, and later calls sleep until their slot.
 */
package app.util3;

import android.os.SystemClock;

public class Pacer {
    public long startTime;
    public long accumulatedMs;
    public long intervalMs;

    public Pacer(long intervalMs) {
        startTime = 0;
        accumulatedMs = 0;
        this.intervalMs = intervalMs;
    }

    public void reset() {
        startTime = 0;
        accumulatedMs = 0;
    }

    public void throttle(boolean sleep) {
        if (startTime == 0) {
            startTime = SystemClock.elapsedRealtime();
        }
        startTime += intervalMs;
        long waitTime = startTime - SystemClock.elapsedRealtime();

        if (sleep) {
            SystemClock.sleep(waitTime > 0 ? waitTime : 0);
        }
    }

    public long tick() {
        if (startTime == 0) {
            startTime = SystemClock.elapsedRealtime();
        }
        // tick() keeps startTime fixed and sums intervals: with interval 40 and a start at 1000,
        // the third call sleeps until 1120. A late call sleeps zero, and the next calls skip
        // sleeping until they catch up.
        accumulatedMs += intervalMs;
        long waitTime = (startTime + accumulatedMs) - SystemClock.elapsedRealtime();
        SystemClock.sleep(waitTime > 0 ? waitTime : 0);
        return accumulatedMs;
    }
}
