/*
 * Runs detector tasks on an unbounded cached pool. There are no core threads, a SynchronousQueue
 * hands each task straight to a thread, and threads left idle for 15 seconds are ended.
 */
package app.rtc.detector;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DetectorThreadPool {
    public ExecutorService executor = createExecutor();

    public final ExecutorService createExecutor() {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 15L, TimeUnit.SECONDS, new SynchronousQueue<>());
    }

    public void submit(Runnable runnable) {
        executor.execute(runnable);
    }
}
