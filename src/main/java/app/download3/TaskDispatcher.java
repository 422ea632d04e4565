/*
 * Runs BaseTasks on a four-thread pool and keeps each submitted one under its tag until it
 * finishes or is cancelled, so callers can test for or cancel all work sharing a tag. Every method
 * except getTasks synchronizes on the dispatcher, and removeTask drops a tag once its list
 * empties.
 */
package app.download3;

import app.security.ThreadPools;
import app.util.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskDispatcher {
    public final Map<String, List<RequestTask>> tasksByTag = new HashMap<>(10);
    /**
     * Core and maximum size are both 4 and the queue is unbounded, so a fifth concurrent task
     * waits in the queue instead of starting a new thread.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            4, 4, 60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            ThreadPools.threadFactory("download")
    );

    public TaskDispatcher() {
        this.executor.allowCoreThreadTimeOut(true);
    }

    public synchronized boolean cancelByTag(String tag) {
        if (!tasksByTag.containsKey(tag)) {
            Logger2.warn("TaskDispatcher", "cancel error, not found tag" + tag);
            return false;
        }

        List<RequestTask> tasks = tasksByTag.get(tag);
        for (RequestTask task : tasks) {
            task.cancelAndRemove();
        }

        tasks.clear();
        tasksByTag.remove(tag);
        return true;
    }

    public synchronized void cancelAll() {
        for (Map.Entry<String, List<RequestTask>> entry : tasksByTag.entrySet()) {
            for (RequestTask task : entry.getValue()) {
                task.cancelAndRemove();
            }
            entry.getValue().clear();
        }
        tasksByTag.clear();
    }

    public synchronized void submit(BaseTask task) {
        String tag = task.getTag();
        RequestTask requestTask = new RequestTask(this, task);

        if (tasksByTag.containsKey(tag)) {
            Logger2.warn("TaskDispatcher", "add request,tag" + task.tag);
            tasksByTag.get(tag).add(requestTask);
        } else {
            List<RequestTask> list = new ArrayList<>(4);
            Logger2.warn("TaskDispatcher", "add request,tag" + task.tag);

            list.add(requestTask);
            tasksByTag.put(tag, list);
        }
        // The future is set while the lock is still held, so no synchronized cancel method can
        // reach this wrapper before its future exists.
        requestTask.setFuture(executor.submit(requestTask));
    }

    public synchronized boolean hasTask(String tag) {
        return tasksByTag.containsKey(tag);
    }

    public synchronized void removeTask(RequestTask task) {
        String tag = task.getTag();
        if (!tasksByTag.containsKey(tag)) {
            // A cancelled tag is already gone from the map, so a task that finishes after
            // cancelByTag ends here.
            return;
        }

        List<RequestTask> tasks = tasksByTag.get(tag);
        Logger2.warn("TaskDispatcher", "remove request,tag" + tag);
        // remove uses equals, which RequestTask does not override, so only this exact wrapper
        // leaves the list.
        tasks.remove(task);

        if (tasks.isEmpty()) {
            tasksByTag.remove(tag);
        }
    }
    public List<RequestTask> getTasks(String tag) {
        // Returns the live list without locking, or null when the tag has no tasks.
        return tasksByTag.get(tag);
    }


    /**
     * Unlike cancelByTag, this cancels without calling the task listener's hasTask.
     */
    public synchronized boolean cancelTasksByTag(String tag) {
        if (!tasksByTag.containsKey(tag)) {
            Logger2.warn("TaskDispatcher", "cancel error, not found tag" + tag);
            return false;
        }

        List<RequestTask> tasks = tasksByTag.get(tag);
        for (RequestTask task : tasks) {
            task.cancel();
        }

        tasks.clear();
        tasksByTag.remove(tag);
        return true;
    }
}
