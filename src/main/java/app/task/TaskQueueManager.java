/*
 * Runs queued tasks one at a time on a single named worker thread. The constructor starts a
 * TaskRunner on a one-thread executor, and enqueue offers to the shared LinkedBlockingQueue that
 * the runner takes from. cancelAll and release mark pending single tasks cancelled, notify their
 * callbacks and empty the queue, and release also shuts the executor down and nulls its fields.
 * When the runner reports an interrupt, onTaskInterrupted rebuilds the queue with that task first
 * and restarts the executor, up to a retry limit.
 */
package app.task;

import app.call3.CallLog;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import task.SingleTask;
import task.Task2;
import task.TaskGroup;

import task.CancellableTask;

//队列管理器
public final class TaskQueueManager implements
        TaskRunner.ExceptionListener {
    public final String threadName;
    public LinkedBlockingQueue<Task2> taskQueue;
    public ExecutorService executor;
    public TaskRunner runner;
    public boolean longResident;
    /**
     * Set by the thread factory whenever the executor creates a thread, so after a restart it
     * refers to the newest worker.
     */
    public Thread workerThread;
    public ThreadFactory threadFactory;
    public int retryCount = 0;
    /**
     * Volatile because release runs on a caller's thread while onTaskInterrupted reads it on the
     * worker thread.
     */
    public volatile boolean released = false;

    public TaskQueueManager(final String threadName) {
        this.threadName = threadName;
        taskQueue = new LinkedBlockingQueue<>();
        released = false;
        threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                workerThread = new Thread(r, threadName);
                return workerThread;
            }
        };
        executor = new ThreadPoolExecutor(
                1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                threadFactory);
        runner = new TaskRunner(taskQueue, this);
        executor.execute(runner);
        CallLog.logSuccess("CallProcessLog", "threadName", threadName);
    }

    public boolean isLongResident() {
        return longResident;
    }

    public void setLongResident(boolean longResident) {
        this.longResident = longResident;
    }

    public boolean enqueue(Task2 task) {
        // A LinkedBlockingQueue without a capacity holds up to Integer.MAX_VALUE items; this check
        // refuses a task once the size reaches one less and returns false.
        if (taskQueue.size() == (Integer.MAX_VALUE -1)) {
            CallLog.logError("CallProcessLog", "joinQueueSuccessfully|uuid|tag|desc", false,
                    task.getUuid(), task.getTag(), "the queue is too big");
            return false;
        }
        boolean ret;
        // Reading and offering under the same lock as the queue swap in onTaskInterrupted puts the
        // task in whichever queue is current after the swap.
        synchronized (this) {
            ret = taskQueue.offer(task);
        }
        CallLog.logSuccess("CallProcessLog", "joinQueueSuccessfully|uuid|tag", ret, task.getUuid(), task.getTag());
        return ret;
    }

    public void cancelAll() {
        Iterator<Task2> it = taskQueue.iterator();
        while (it.hasNext()) {
            Task2 task = it.next();
            // Tasks without a callback are skipped and left unmarked, though the clear below still
            // drops them.
            if (task == null || task.getCallback() == null) {
                continue;
            }
            if (task instanceof SingleTask) {
                ((CancellableTask) task).setCancelled(true);
                CancellableTask t = (CancellableTask) task;
                if (t.getCallback() != null) {
                    t.getCallback().onInterrupted();
                }
                // The callback is detached after being notified, so the task no longer holds it.
                t.setCallback(null);
            } else if (task instanceof TaskGroup) {

            }
        }
        //中断当前的task
        runner.cancelCurrent();
        // Pending tasks are dropped without running; the current single task, marked by
        // cancelCurrent, stops at its next cancellation check rather than at once.
        taskQueue.clear();
        CallLog.logSuccess("CallProcessLog", "threadName|longResidentWork|desc",
                threadName, longResident, "Retry#cancelAllWork");
    }

    public void release() {
        // Set before shutdownNow, so an interrupt that reaches onTaskInterrupted returns there
        // without a restart.
        released = true;
        //中断工作
        if (taskQueue != null) {
            Iterator<Task2> it = taskQueue.iterator();
            while (it.hasNext()) {
                Task2 task = it.next();
                if (task == null || task.getCallback() == null) {
                    continue;
                }
                if (task instanceof SingleTask) {
                    ((CancellableTask) task).setCancelled(true);
                    CancellableTask t = (CancellableTask) task;
                    if (t.getCallback() != null) {
                        t.getCallback().onInterrupted();
                    }
                    t.setCallback(null);
                } else if (task instanceof TaskGroup) {

                }
            }
            taskQueue.clear();
            // After release the queue is null, so enqueue and cancelAll must not be called again.
            taskQueue = null;
        }
        if (runner != null) {
            runner.cancelCurrent();
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        retryCount = 0;
        runner = null;
        executor = null;
        CallLog.logSuccess("CallProcessLog", "threadName|longResidentWork|desc", threadName, longResident, "Retry#release");
    }

    /**
     * Starts a fresh executor and runner over the current taskQueue; the previous executor is
     * shut down here, so its thread ends once its runner returns.
     */
    public final void restartExecutor() {
        ExecutorService previous = executor;
        executor = new ThreadPoolExecutor(
                1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                threadFactory);
        runner = new TaskRunner(taskQueue, this);
        executor.execute(runner);
        if (previous != null) {
            previous.shutdown();
        }
    }

    @Override
    public void onTaskInterrupted(Task2 task) {
        if (released) {
            return;
        }
        // With the counter starting at 0, four restarts pass and the fifth interrupt throws, on
        // the worker thread inside the runner's catch block.
        if (retryCount > 3) {
            throw new RuntimeException("retry group call thread over time");
        }
        retryCount++;
        // The interrupted task is placed ahead of the still-pending tasks, so it runs again first
        // and the rest follow in their old order.
        LinkedBlockingQueue<Task2> groupedQueue = new LinkedBlockingQueue<>();
        if (task != null) {
            groupedQueue.offer(task);
        }
        synchronized (this) {
            if (taskQueue.size() != 0) {
                taskQueue.drainTo(groupedQueue);
            }
            taskQueue = groupedQueue;
        }
        // The new runner is built over the queue just swapped in, and the old executor is shut
        // down inside restartExecutor.
        restartExecutor();
    }

}
