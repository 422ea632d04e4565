/*
 * Main-thread runnable that gives the task's listener the total count and reader list taken from
 * the stored message's receipt info.
 */
package io.rong.imlib;

import java.util.List;

public class ReaderListCachedResultTask implements Runnable {

    public final ReaderListCallback callback;
    public final int count;
    public final List readers;

    public ReaderListCachedResultTask(ReaderListCallback callback, int count, List readers) {
        this.callback = callback;
        this.count = count;
        this.readers = readers;
    }

    @Override
    public void run() {
        callback.task.listener.onSuccess(count, readers);
    }
}
