package app.call3;

import app.call.state.CallEngine;

import java.util.Timer;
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

    public Timer timer;
    public TimerTask timerTask;

    public void stop() {
        CallTimeoutTimer.this.cancelTimers();
        CallLog.logLocalReport("timerTask", "desc", "cancel");
    }

    public final void cancelTimers() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void start(CallEngine callEngine) {
        // Stopping first keeps an earlier task from firing for a call that has already been
        // replaced.
        CallTimeoutTimer.this.stop();
        timer = new Timer();
        timerTask = new CallTimeoutTask(callEngine);
        // Fires once after 60000 ms (60 s) and does not repeat.
        timer.schedule(timerTask, 60000);
        CallLog.logLocalTrace("timerTask", "", "");
    }
}
