/*
 * Main-thread runnable that passes the remote count and an empty or null reader list to the task's
 * listener, used when no stored receipt info is sent instead.
 */
package io.rong.imlib;

import java.util.List;

public class ReaderListEmptyResultTask implements Runnable {

    public final ReaderListCallback callback;
    public final int count;
    public final List readers;

    public ReaderListEmptyResultTask(ReaderListCallback callback, int count, List readers) {
        this.callback = callback;
        this.count = count;
        this.readers = readers;
    }

    @Override
    public void run() {
        callback.task.listener.onSuccess(count, readers);
    }
}
