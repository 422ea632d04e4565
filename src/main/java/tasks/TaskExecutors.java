/*
 * Holds the executors shared by tasks in one eagerly built singleton. The direct executor runs
 * work at once on the calling thread. The blocking and lightweight executors are built by
 * ExecutorFactory and exposed through static getters.
 */
package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import taskcore.ExecutorFactory;

public final class TaskExecutors {
    public static final TaskExecutors INSTANCE = new TaskExecutors();
    public final Executor directExecutor = new DirectExecutor();
    public final ExecutorService blockingExecutor = ExecutorFactory.newBlockingExecutor();
    public final Executor lightweightExecutor = ExecutorFactory.newLightweightExecutor();

    public static final class DirectExecutor implements Executor {

        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            // Runs inline with no queuing, so any exception reaches the caller of execute.
            runnable.run();
        }
    }

    public static Executor getLightweightExecutor() {
        return INSTANCE.lightweightExecutor;
    }

    public static ExecutorService getBlockingExecutor() {
        return INSTANCE.blockingExecutor;
    }
}
