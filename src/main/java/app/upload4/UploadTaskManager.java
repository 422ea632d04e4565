/*
 * Runs upload tasks on a four-thread pool and tracks them in a map from task key to deque, so
 * every task sharing a key can be cancelled together. enqueue records a task before submitting it,
 * and each task removes itself when it finishes. The cancel methods cancel and drop a key's whole
 * group. All map access happens in synchronized methods.
 */
package app.upload4;

import app.security.ThreadPools;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 上传任务管理器
 */
public class UploadTaskManager {
    /**
     * HashMap guarded by this object's lock, and a key is present only while its deque holds at
     * least one task.
     */
    public final Map<String, Deque<UploadTaskWrapper.TaskRunnable>> tasksByKey = new HashMap<>(10);
    /**
     * Fixed at four threads with an unbounded queue, so extra tasks wait rather than being
     * rejected. The constructor lets idle threads end after 60 seconds.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), ThreadPools.newThreadFactory("upload"));

    public UploadTaskManager() {
        this.executor.allowCoreThreadTimeOut(true);
    }

    /**
     * An unknown key reports -3 to a non-null listener. Otherwise each task under the key is
     * cancelled, the group is dropped and onCanceled receives the key.
     */
    public synchronized void cancelByKey(String key, UploadListener2 listener) {
        Deque tasks;
        if (!this.tasksByKey.containsKey(key)) {
            if (listener != null) {
                listener.onError(-3);
            }

        } else {
            tasks = this.tasksByKey.get(key);
            Iterator iterator = tasks.iterator();

            while (iterator.hasNext()) {
                UploadTaskWrapper.TaskRunnable task = (UploadTaskWrapper.TaskRunnable) iterator.next();
                task.cancel();
            }

            tasks.clear();
            this.tasksByKey.remove(key);
            if (listener != null) {
                listener.onCanceled(key);
            }
        }
    }


    public synchronized void enqueue(UploadTaskWrapper.TaskRunnable task) {
        String thumbnailTaskKey = task.getKey();
        if (this.tasksByKey.containsKey(thumbnailTaskKey)) {
            Deque deque = this.tasksByKey.get(thumbnailTaskKey);
            deque.add(task);
        } else {
            ArrayDeque<UploadTaskWrapper.TaskRunnable> deque = new ArrayDeque<UploadTaskWrapper.TaskRunnable>();
            deque.add(task);
            this.tasksByKey.put(thumbnailTaskKey.toString(), deque);
        }

        // The future is stored while the lock is held, so the synchronized cancel methods never
        // see this task without one.
        task.future = this.getExecutor().submit(task);
    }

    /**
     * Dropping the deque once it is empty keeps containsKey true only for keys with outstanding
     * tasks.
     */
    public synchronized void removeTask(UploadTaskWrapper.TaskRunnable task) {
        String key = task.getKey();
        if (!this.tasksByKey.containsKey(key)) {
        } else {
            Deque tasks = this.tasksByKey.get(key);
            tasks.remove(task);
            if (tasks.isEmpty()) {
                this.tasksByKey.remove(key);
            }
        }
    }

    public ExecutorService getExecutor() {
        return this.executor;
    }

    /**
     * Works like cancelByKey but calls cancelQuietly and reports to a ResultListener. The listener
     * must be non-null, since it is called on both paths.
     */
    public synchronized void cancelByKeyWithResult(String key, ResultListener listener) {
        Deque tasks;
        if (!this.tasksByKey.containsKey(key)) {
            listener.onError(-3);
        } else {
            tasks = this.tasksByKey.get(key);
            Iterator iterator = tasks.iterator();

            while (iterator.hasNext()) {
                UploadTaskWrapper.TaskRunnable task = (UploadTaskWrapper.TaskRunnable) iterator.next();
                task.cancelQuietly();
            }

            tasks.clear();
            this.tasksByKey.remove(key);
            listener.onResult(key);
        }
    }
}
