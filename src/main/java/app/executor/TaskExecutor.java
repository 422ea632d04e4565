package app.executor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's two background task queues, each run in order on its own thread. Logout drains both
 * (awaitAll) before it closes the connection and the database the tasks use.
 */
public final class TaskExecutor {

    public static final Queue primary = new Queue("task-primary");

    public static final Queue secondary = new Queue("task-secondary");

    private TaskExecutor() {
    }

    /**
     * One queue: tasks run one after the other, in the order they were given.
     */
    public static final class Queue {
        private final ExecutorService executor;

        Queue(final String name) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, name);
                thread.setDaemon(true);
                return thread;
            });
        }

        public void execute(Runnable task) {
            executor.execute(task);
        }

        /**
         * Blocks until every task given before this call has run. An interrupt ends the wait
         * early and keeps the thread's interrupted state.
         */
        public void awaitAll() {
            CountDownLatch done = new CountDownLatch(1);
            executor.execute(done::countDown);
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
