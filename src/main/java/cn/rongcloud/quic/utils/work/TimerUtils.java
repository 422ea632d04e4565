/*
 * Runs one delayed timeout per instance on a java.util.Timer, whose own thread later calls the
 * listener through a RemindTask.
 */
package cn.rongcloud.quic.utils.work;

import java.util.Timer;
import java.util.TimerTask;

public final class TimerUtils {

    private Timer mTimer;
    private TimerTask mTimerTask;
    private ICronetWorkTimeoutListener mWorkTimeoutListener;
    public static final int TIMEOUT_INTERVAL = 8 * 1000;//http request time out

    public TimerUtils() {
    }

    // Destruction timer
    public void release() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mWorkTimeoutListener = null;
    }

    // start timer
    public void startTimer(long interval, String uuid, ICronetWorkTimeoutListener listener) {
        if (mTimer != null) {
            // While a timer exists, later calls do nothing until release clears it.
            return;
        }
        mWorkTimeoutListener = listener;
        mTimer = new Timer();
        mTimerTask = new RemindTask(uuid, mWorkTimeoutListener);
        if (interval == 0) {
            // A zero interval means the default of 8000 ms.
            interval = TIMEOUT_INTERVAL;
        }
        mTimer.schedule(mTimerTask, interval);
    }
}
