/*
 * Listener that receives the exception of a failed task.
 */
package tasks;

public interface OnFailureListener2 {
    void onFailure(Exception e);
}
