/*
 * Listener given the completed Task itself, to inspect its outcome.
 */
package tasks;

public interface OnCompleteListener2<TResult> {

    void onComplete(Task<TResult> task);
}
