/*
 * Wraps a BaseTask as a Runnable for TaskDispatcher's pool. run executes the task and then
 * deregisters this wrapper, and the stored Future lets the cancel methods stop it.
 */
package app.download3;

import java.util.concurrent.Future;

public class RequestTask implements Runnable {
    public BaseTask task;
    public TaskDispatcher dispatcher;
    public Future<?> future;

    public RequestTask(TaskDispatcher dispatcher, BaseTask task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    public void cancelAndRemove() {
        this.task.cancel();
        // Passing false leaves a thread that is already running uninterrupted. The future must
        // already have been set by setFuture.
        future.cancel(false);
        task.listener.hasTask(task.getTag());
    }
    public BaseTask getTask() {
        return task;
    }
    public String getTag() {
        return task.getTag();
    }
    public void cancel() {
        this.task.cancel();
        future.cancel(false);
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    @Override
    public void run() {
        task.execute();
        dispatcher.removeTask(RequestTask.this);
    }
}
