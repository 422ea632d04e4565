package app.security;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared threads: a cached pool for short jobs, a small pool for disk and network I/O, a handler
 * on the main thread and one on a background looper, and named thread factories.
 */
public final class ThreadPools {
    private static final ThreadPools INSTANCE = new ThreadPools();

    /** Background work that may wait on disk or network: the I/O pool. */
    public static final ExecutorService BACKGROUND = INSTANCE.getIoExecutor();

    private final ThreadPoolExecutor cacheExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
            TimeUnit.SECONDS, new SynchronousQueue<>(), newThreadFactory("cache"));
    private final ThreadPoolExecutor ioExecutor = new ThreadPoolExecutor(4, 4, 60L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>(), newThreadFactory("io"));
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler workHandler;

    private ThreadPools() {
        ioExecutor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPools getPools() {
        return INSTANCE;
    }

    public static ThreadPools getInstance() {
        return INSTANCE;
    }

    public static ThreadPools getDefault() {
        return INSTANCE;
    }

    /** Threads named "name-N", as daemons. */
    public static ThreadFactory newThreadFactory(String name) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    public static ThreadFactory threadFactory(String name) {
        return newThreadFactory(name);
    }

    public ThreadPoolExecutor getCacheExecutor() {
        return cacheExecutor;
    }

    public ThreadPoolExecutor getIoExecutor() {
        return ioExecutor;
    }

    public ExecutorService getExecutor() {
        return cacheExecutor;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /** A handler on a background looper thread, started on first use. */
    public synchronized Handler getHandler() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("thread-pools-worker");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }
}
