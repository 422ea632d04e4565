/*
 * Keyed callbacks for CountDownTimerManager timers; every hook is an optional no-op.
 */
package app.common;

public abstract class CountDownListener {
    public void onTick(String timerKey, long millisUntilFinished) {
    }
    public void onStart(String timerKey) {
    }
    public void onFinish(String timerKey) {
    }
}
