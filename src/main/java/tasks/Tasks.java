/*
 * Static helpers for tasks: await blocks a worker thread until a task finishes and returns its
 * result, and callInBackground runs a Callable on the shared blocking executor.
 */
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import taskcore.TaskHelper;

public class Tasks {
    public static TaskHelper sharedHelper = new TaskHelper();

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        TaskHelper.checkNotMainThread("await must not be called on the UI thread");
        // An already-complete task skips the latch and reads its result at once.
        if (task.isComplete()) {
            return TaskHelper.getResult(task);
        }
        TaskHelper.AwaitListener awaitListener = new TaskHelper.AwaitListener<>();
        // One listener is registered for both success and failure, so the latch opens on either
        // outcome.
        task.addOnSuccessListener(awaitListener).addOnFailureListener(awaitListener);
        awaitListener.latch.await();
        return TaskHelper.getResult(task);
    }

    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable) {
        return sharedHelper.call(TaskExecutors.getBlockingExecutor(), callable);
    }
}
