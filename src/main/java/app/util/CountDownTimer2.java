/*
 * Counts down to a fixed end time on the clock since boot, calling onTick about once per interval
 * and onFinish once at the end. start fixes the end time and posts one message. Each handled
 * message then schedules the next one until time runs out. cancel removes pending messages. start,
 * cancel and the message handler all lock the same timer object, so a cancel cannot land partway
 * through a tick.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer2 {

    public final long millisInFuture;
    public final long countdownInterval;
    public boolean cancelled = false;
    /**
     * Whether the timer is in a running state
     */
    public boolean running;
    /**
     * The time at which the timer stops
     */
    public long stopTimeInFuture;



    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    synchronized public final void cancel() {
        cancelled = true;
        running = false;
        handler.removeMessages(MSG);
    }

    /**
     *
     * @return true if the timer is running
     */
    public boolean isRunning() {
        return running;
    }

    synchronized public final CountDownTimer2 start() {
        cancelled = false;
        running = true;
        // With nothing to count, onFinish runs at once on the calling thread and no message is
        // posted.
        if (millisInFuture <= 0) { running = false; onFinish();
            return this;
        }
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // end time stays fixed.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    private static final int MSG = 1;


    // handles counting down
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer2.this) {
                // A message already taken off the queue before cancel ran still arrives here; this
                // check drops it.
                if (cancelled) {
                    return;
                }
                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) { running = false; onFinish();
                } else { long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    long delay;
                    // Last partial interval: with 400 ms left and a 30 ms tick, the next message
                    // comes after 370 ms, right at the end time.
                    if (millisLeft < countdownInterval) { delay = millisLeft - (SystemClock.elapsedRealtime() - lastTickStart);
                        if (delay < 0) delay = 0;
                    } else {
                        // The time spent in onTick is taken out of the wait: with a 1000 ms
                        // interval and a 30 ms tick, the wait is 970 ms. A 1200 ms tick gives
                        // -200, and the loop raises it to 800, skipping the missed beat.
                        delay = lastTickStart + countdownInterval - SystemClock.elapsedRealtime();
                        while (delay < 0) delay += countdownInterval;
                    }
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
