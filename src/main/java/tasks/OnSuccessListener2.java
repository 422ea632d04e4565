/*
 * Listener that receives the result value of a successful task.
 */
package tasks;

public interface OnSuccessListener2<TResult> {
    void onSuccess(TResult result);
}
