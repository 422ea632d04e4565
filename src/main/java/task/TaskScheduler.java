package task;

import app.task.TaskQueueManager;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Hands call tasks to named task threads, one {@link TaskQueueManager} per name, made on first
 * use. Threads marked long-resident (the call-end thread) keep their tasks through cancelAll, so a
 * hangup still reaches the server after the call's own tasks are dropped.
 */
public final class TaskScheduler {
    public static final String DEFAULT_THREAD = "rtcCallInvokeThread";

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final Map<String, TaskQueueManager> queues = new HashMap<>();

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized TaskQueueManager createThread(String threadName) {
        return obtain(threadName, false);
    }

    private TaskQueueManager obtain(String threadName, boolean longResident) {
        TaskQueueManager queue = queues.get(threadName);
        if (queue == null) {
            queue = new TaskQueueManager(threadName);
            queues.put(threadName, queue);
        }
        if (longResident) {
            queue.setLongResident(true);
        }
        return queue;
    }

    public boolean submit(Task2 task) {
        return submit(task, DEFAULT_THREAD, false);
    }

    public synchronized boolean submit(Task2 task, String threadName, boolean longResident) {
        return obtain(threadName, longResident).enqueue(task);
    }

    /** Cancels and ends every task thread that is not long-resident. */
    public synchronized void cancelAll() {
        Iterator<TaskQueueManager> it = queues.values().iterator();
        while (it.hasNext()) {
            TaskQueueManager queue = it.next();
            if (!queue.isLongResident()) {
                queue.cancelAll();
                queue.release();
                it.remove();
            }
        }
    }

    /** Cancels the tasks of one thread and ends it. */
    public synchronized void cancel(String threadName) {
        TaskQueueManager queue = queues.remove(threadName);
        if (queue != null) {
            queue.cancelAll();
            queue.release();
        }
    }

    /** Ends every task thread, long-resident ones too (logout, disconnect). */
    public synchronized void reset() {
        for (TaskQueueManager queue : queues.values()) {
            queue.release();
        }
        queues.clear();
    }
}
