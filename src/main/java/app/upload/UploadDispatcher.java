/*
 * Builds a scheduled thread pool whose non-daemon threads are all named "Upload Dispatcher" and
 * whose core threads exit after 60 idle seconds.
 */
package app.upload;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class UploadDispatcher {
    public ScheduledThreadPoolExecutor executor;

    public UploadDispatcher(int poolSize) {
        this.executor = new ScheduledThreadPoolExecutor(poolSize, createThreadFactory("Upload Dispatcher", false));
        this.executor.setMaximumPoolSize(Math.max(poolSize, 5));
        // Keep-alive is set first because allowCoreThreadTimeOut(true) throws
        // IllegalArgumentException while keep-alive is zero.
        this.executor.setKeepAliveTime(60L, TimeUnit.SECONDS);
        this.executor.allowCoreThreadTimeOut(true);
    }

    public ScheduledThreadPoolExecutor getExecutor() {
        return this.executor;
    }

    public final ThreadFactory createThreadFactory(final String name, final boolean daemon) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // Each thread gets the same fixed name, and a false daemon flag keeps the JVM
                // running while a pool thread is alive.
                Thread result = new Thread(r, name);
                result.setDaemon(daemon);
                return result;
            }
        };
    }
}
