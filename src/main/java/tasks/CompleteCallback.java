/*
 * Callback that receives a Task once it has completed.
 */
package tasks;

public interface CompleteCallback<TResult> {

    void onComplete(Task<TResult> task);
}
