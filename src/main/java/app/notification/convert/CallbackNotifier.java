/*
 * Hands a finished MentionDispatchTask back to its callback with the task's message and content,
 * and does nothing when the task has no callback.
 */
package app.notification.convert;

public class CallbackNotifier implements Runnable {
    private final MentionDispatchTask dispatchTask;

    public CallbackNotifier(MentionDispatchTask task) {
        dispatchTask = task;
    }

    @Override
    public void run() {
        MentionDispatchTask task = dispatchTask;
        MentionNameResolver.MentionCallback callback = task.callback;
        if (callback != null) {
            callback.onConverted(task.message, task.content);
        }
    }
}
