/*
 * Runs submitted tasks on one shared, statically built thread pool whose threads are numbered by
 * name.
 */
package app.dns;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {
    public static int corePoolSize = 20;
    public static ThreadPoolExecutor executor;
    /**
     * With 20 core threads and room for 10 queued tasks, threads beyond the core start only after
     * the queue fills, up to 1000.
     */
    public static BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(10);
    /**
     * The unit below is seconds, so idle threads above the core count stay alive for 10000
     * seconds.
     */
    public static int keepAliveTime = 10000;
    public static int maxPoolSize = 1000;
    
    public static ThreadFactory threadFactory=new ThreadFactory() {
        private final AtomicInteger threadCount=new AtomicInteger();
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r,"myThreadPool thread:"+threadCount.getAndIncrement());
        }
    };
    
    static {
        // When all 1000 threads are busy and the queue is full, the oldest queued task is dropped
        // so the new one can enter.
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, (long) keepAliveTime, TimeUnit.SECONDS, workQueue,threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
