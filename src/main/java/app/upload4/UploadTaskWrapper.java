/*
 * Binds an UploadTask to its manager and, on start, wraps it in a TaskRunnable that the manager
 * queues and runs.
 */
package app.upload4;

import java.util.concurrent.Future;

/**
 * 包装每个任务信息
 */
public class UploadTaskWrapper {
    public final UploadTaskManager manager;
    public final UploadTask task;

    public class TaskRunnable implements Runnable {
        public Future future;

        /**
         * Sets the task's cancelled flag and cancels the future without interrupting. A task that
         * has not started never runs, while a running one keeps going until it checks the flag.
         */
        public void cancel() {
            getTask(UploadTaskWrapper.this).cancelled = true;
            this.future.cancel(false);
        }

        public void cancelQuietly() {
            getTask(UploadTaskWrapper.this).cancelled = true;
            this.future.cancel(false);
        }

        public String getKey() {
            return getTask(UploadTaskWrapper.this).key;
        }

        /**
         * The runnable removes itself from the manager after execute returns, so it stays listed,
         * and cancellable, while it runs.
         */
        public void run() {
            getTask(UploadTaskWrapper.this).execute();
            getManager(UploadTaskWrapper.this).removeTask(this);
        }
    }

    public UploadTaskWrapper(UploadTaskManager manager, UploadTask task) {
        this.task = task;
        this.manager = manager;
    }

    public static UploadTaskManager getManager(UploadTaskWrapper taskWrapper) {
        return taskWrapper.manager;
    }

    public static UploadTask getTask(UploadTaskWrapper taskWrapper) {
        return taskWrapper.task;
    }

    public static UploadTaskWrapper create(UploadTaskManager manager, UploadTask task) {
        return new UploadTaskWrapper(manager, task);
    }

    public void start() {
        TaskRunnable taskRunnable = new TaskRunnable();
        this.manager.enqueue(taskRunnable);
    }
}
