package app.fsm;

import android.os.Message;

/**
 * Receives the messages of a {@link WorkerThread} that no state handled.
 */
public interface HandlerCallback {
    void handleMessage(Message msg);
}
