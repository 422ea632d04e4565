/*
 * Relays call-duration timeouts to a replaceable TimeListener on a dedicated HandlerThread, which
 * the constructor starts, so listener code does not run on the thread that reported the timeout.
 * After release() the handler is null and post() drops every event.
 */
package app.call4;

import android.os.Handler;
import android.os.HandlerThread;

import app.callback2.TimeListener;

public final class CallDurationDispatcher extends TimeListener {

    @Override
    public void onTimeout(long duration) {
        // The listener is read again when the task runs, so a listener cleared after posting
        // receives nothing.
        post(new Runnable() {
            @Override
            public void run() {
                TimeListener current = getListener();
                if (current == null) {
                    return;
                }

                current.onTimeout(duration);
            }
        });
    }

    private TimeListener getListener() {
        return listener;
    }

    public Handler handler;
    public HandlerThread thread;
    public TimeListener listener;

    public CallDurationDispatcher() {
        thread = new HandlerThread("CallDurationCallbackThread");
        thread.start();

        handler = new Handler(thread.getLooper());
    }

    public final void post(Runnable runnable) {
        // Events are dropped silently when no listener is set or after release() has nulled the
        // handler.
        if (handler != null && getListener() != null) {
            handler.post(runnable);
        }
    }

    public void setListener(TimeListener listener) {
        this.listener = listener;
    }

    public void release() {
        if (thread != null) {
            thread.getLooper().quit();
        }

        thread = null;

        if (handler != null) {
            handler.getLooper().quit();
        }

        handler = null;
    }
}
