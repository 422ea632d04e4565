/*
 * Base for cancellable tasks that carry a string tag and a listener; start runs the subclass's
 * execute on the calling thread. cancel only sets an atomic flag, which subclass code polls, as
 * copyStream does between reads.
 */
package app.download3;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseTask<T extends DownloadListenerBase> {
    public T listener;
    public String tag;
    public AtomicBoolean cancelled = new AtomicBoolean(false);
    public int retryCount;
    public abstract boolean isResumeEnabled();

    public abstract void execute();

    public BaseTask(String tag, T listener) {
        this.tag = tag;
        this.listener = listener;
    }

    /**
     * Accepts null so callers can pass a connection that was never opened.
     */
    public static void disconnectQuietly(HttpURLConnection connection) {
        if (connection == null) {
            return;
        }
        connection.disconnect();
    }

    public void cancel() {
        this.cancelled.set(true);
    }

    public String getTag() {
        return this.tag;
    }

    public void start() {
        execute();
    }
}
