package app.util5;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's task runner: work for the main thread goes through a Handler on the main looper,
 * background work through a shared cached thread pool, disk work through one serial thread.
 */
public class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService backgroundExecutor = Executors.newCachedThreadPool(new NamedThreadFactory("task-bg"));
    private final ExecutorService diskExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("task-disk"));
    private final MainExecutor mainExecutor = new MainExecutor();

    /** The background pool as a plain Executor. */
    public static final java.util.concurrent.Executor background = INSTANCE.backgroundExecutor;

    private TaskExecutor() {
    }

    public static java.util.concurrent.Executor getTask() {
        return background;
    }

    /** Pool state for logs: active threads, completed tasks, queue length. */
    public String getDebugInfo() {
        if (backgroundExecutor instanceof java.util.concurrent.ThreadPoolExecutor) {
            java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) backgroundExecutor;
            return " active=" + pool.getActiveCount() + " completed=" + pool.getCompletedTaskCount()
                    + " queued=" + pool.getQueue().size();
        }
        return "";
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public static TaskExecutor getDefault() {
        return INSTANCE;
    }

    public static MainExecutor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    public static MainExecutor getMainThreadExecutor() {
        return INSTANCE.mainExecutor;
    }

    /** Ready for the caller's view work: on the main thread, where views are set. */
    public boolean isInit() {
        return isMainThread();
    }

    /** Runs the task once the executor is ready: on the main thread, posted to it. */
    public void onInit(Runnable task) {
        post(task);
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public boolean isCurrentThread() {
        return isMainThread();
    }

    // ---- background ----

    public void execute(Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }

    public <T> Future<T> submit(Callable<T> callable) {
        return backgroundExecutor.submit(callable);
    }

    public Future<?> submit(Runnable runnable) {
        return backgroundExecutor.submit(runnable);
    }

    public void executeAsync(Runnable runnable) {
        execute(runnable);
    }

    public void runAsync(Runnable runnable) {
        execute(runnable);
    }

    public void runOnBackground(Runnable runnable) {
        execute(runnable);
    }

    public void runInBackground(Runnable runnable) {
        execute(runnable);
    }

    public void executeInBackground(Runnable runnable) {
        execute(runnable);
    }

    public void executeOnBackground(Runnable runnable) {
        execute(runnable);
    }

    public void runOnWorkerThread(Runnable runnable) {
        execute(runnable);
    }

    public void runOnWorkThread(Runnable runnable) {
        execute(runnable);
    }

    public void runOnWorker(Runnable runnable) {
        execute(runnable);
    }

    public void runOnIoThread(Runnable runnable) {
        execute(runnable);
    }

    public void executeIo(Runnable runnable) {
        execute(runnable);
    }

    public void runOnNetworkIo(Runnable runnable) {
        execute(runnable);
    }

    public void executeOnNetThread(Runnable runnable) {
        execute(runnable);
    }

    /** Disk work runs one task at a time, in the order given. */
    public void runOnDiskIo(Runnable runnable) {
        diskExecutor.execute(runnable);
    }

    // ---- main thread ----

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void executeDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public void postToMain(Runnable runnable) {
        post(runnable);
    }

    public void postToMainThread(Runnable runnable) {
        post(runnable);
    }

    public void postMainThread(Runnable runnable) {
        post(runnable);
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public void runOnMain(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public void executeOnMainThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    /** Runs on the main thread once its message queue is idle. */
    public void executeOnIdle(Runnable runnable) {
        mainHandler.post(() -> Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                runnable.run();
                return false;
            }
        }));
    }

    /** The main-thread side as its own executor. */
    public final class MainExecutor implements java.util.concurrent.Executor {
        @Override
        public void execute(Runnable runnable) {
            mainHandler.post(runnable);
        }

        public void post(Runnable runnable) {
            mainHandler.post(runnable);
        }

        public void postDelayed(Runnable runnable, long delayMillis) {
            mainHandler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * The two serial task queues; logout drains both (awaitAll) before it closes the connection
     * and the database the tasks use.
     */
    public static final Queue primary = new Queue("task-primary");

    public static final Queue secondary = new Queue("task-secondary");

    /** One queue: tasks run one after the other, in the order they were given. */
    public static final class Queue {
        private final ExecutorService executor;

        Queue(String name) {
            executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(name));
        }

        public void execute(Runnable task) {
            executor.execute(task);
        }

        /**
         * Blocks until every task given before this call has run. An interrupt ends the wait
         * early and keeps the thread's interrupted state.
         */
        public void awaitAll() {
            java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
            executor.execute(done::countDown);
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static final class NamedThreadFactory implements ThreadFactory {
        private final String prefix;
        private final AtomicInteger count = new AtomicInteger();

        NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, prefix + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    }
}
