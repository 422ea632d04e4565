/*
 * Producer side of a task: it owns one TaskImpl and completes it with setResult or setException,
 * while getTask hands consumers that same task as a Task.
 */
package tasks;

import taskcore.TaskImpl;

public class TaskCompletionSource2<TResult> {

    public final TaskImpl<TResult> task = new TaskImpl<>();

    public TaskCompletionSource2() {
    }

    public void setException(Exception exception) {
        this.task.setException(exception);
    }

    public void setResult(TResult result) {
        this.task.setResult(result);
    }

    public Task<TResult> getTask() {
        return this.task;
    }
}
