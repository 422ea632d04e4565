package app.call3;

import app.call.state.CallEngine;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Holds at most one pending call timeout. Starting a new one cancels the one before it.
 */
public final class CallTimeoutTimer {
    public static class InstanceHolder {
        public static CallTimeoutTimer instance = new CallTimeoutTimer();
    }

    public static CallTimeoutTimer getInstance() {
        return InstanceHolder.instance;
    }

    /** The timeout runs on the main looper (the app's clock), as the engine's other delays do. */
    public Handler timer;
    public TimerTask timerTask;

    public void stop() {
        CallTimeoutTimer.this.cancelTimers();
        CallLog.logLocalReport("timerTask", "desc", "cancel");
    }

    public final void cancelTimers() {
        if (timerTask != null) {
            timerTask.cancel();
            if (timer != null) {
                timer.removeCallbacks(timerTask);
            }
            timerTask = null;
        }
        timer = null;
    }

    public void start(CallEngine callEngine) {
        // Stopping first keeps an earlier task from firing for a call that has already been
        // replaced.
        CallTimeoutTimer.this.stop();
        timer = new Handler(Looper.getMainLooper());
        timerTask = new CallTimeoutTask(callEngine);
        // Fires once after 60000 ms (60 s) on the main thread and does not repeat.
        timer.postDelayed(timerTask, 60000);
        CallLog.logLocalTrace("timerTask", "", "");
    }
}
