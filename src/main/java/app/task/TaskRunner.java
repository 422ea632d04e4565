package app.task;

import app.call3.CallLog;

import java.util.concurrent.LinkedBlockingQueue;

import task.BlockingWork;
import task.ExecResult;
import task.SingleTask;
import task.Task2;
import task.TaskGroup;

import task.TaskCallback;

import task.CancellableTask;

//执行器，存储的task
public class TaskRunner implements Runnable {
    /**
     * One runner takes tasks from the shared queue and runs them one at a time on the executor's
     * single thread; currentTask is the link cancelCurrent uses to reach the running task.
     */
    public final LinkedBlockingQueue<Task2> taskQueue;
    public Task2 currentTask;
    public ExceptionListener listener;

    public TaskRunner(LinkedBlockingQueue<Task2> queue, ExceptionListener listener) {
        this.taskQueue = queue;
        this.listener = listener;
    }

    public interface ExceptionListener {
        void onTaskInterrupted(Task2 task);
    }

    /**
     * Runs the work once for each entry in intervals, sleeping that many seconds before each run,
     * for as long as a run asks for a retry, e.g. {0, 2, 5} runs at once, then after 2 s, then
     * after 5 s. When the last run still asks for a retry, the callback gets its result (the
     * error). A run that needs no retry has reported through the work's own listener. An empty
     * array runs nothing and fires no callback.
     */
    public final void executeDelayed(SingleTask task2) {
        BlockingWork work = task2.getWork();
        int[] intervals = task2.getIntervals();
        int size = intervals.length;
        ExecResult ret;
        TaskCallback callback = task2.getCallback();
        String desc = task2.getUuid();
        String tag = task2.getTag();
        for (int i = 0; i < size; i++) {
            try {
                // Cancellation is only checked before each run, so a run already in progress
                // finishes first.
                if (task2.isCancelled()) {
                    //监听工作线程是否需要中断
                    onWorkInterrupt(callback, desc, tag);
                    return;
                }
                if (intervals[i] != 0) {
                    //表示可以等不同的间隔时间之后，再执行
                    Thread.sleep(intervals[i] * 1000L);
                }
                ret = work.execute();
                if (ret.isNeedRetry()) {
                    if (i != size - 1) {
                        //成功但不是最后一次，等下一个间隔再执行
                        continue;
                    }
                    //最后一次也成功，结束工作
                    onWorkComplete(callback, ret.getData(), desc, tag);
                }
            } catch (InterruptedException e) {
                // An interrupt during the sleep ends this task; the flag is restored so the loop
                // in run ends as well.
                Thread.currentThread().interrupt();
                e.printStackTrace();
                CallLog.logError("CallProcessLog", "desc", "delayedRetryTask.exception : " + e);
                onWorkInterrupt(callback, desc, tag);
                return;
            }
            // Reached after a run that needs no retry, or after the last run was reported.
            break;
        }
    }

    /**
     * Runs the work up to times attempts back to back with no delay, counting i from 1 to times.
     * The callback gets the result only when attempt number times still asks for a retry, and the
     * first run that needs none stops silently. When times is 0 or less, nothing runs.
     */
    public final void executeGroup(TaskGroup task2) {
        BlockingWork work = task2.getWork();
        int times = task2.getTimes();
        int pass = times + 1;
        String tag = task2.getTag();
        int interval = task2.getInterval();
        ExecResult ret;
        TaskCallback callback = task2.getCallback();
        String desc = task2.getUuid();
        for (int i = 1; i < pass; i++) {
            if (task2.isCancelled()) {
                //监听工作线程是否需要中断
                onWorkInterrupt(callback, desc, tag);
                break;
            }
            ret = work.execute();
            if (ret.isNeedRetry()) {
                //成功则继续，直到最后一次
                if (i == times) {
                    //最后一次，返回成功的情况
                    onWorkComplete(callback, ret.getData(), desc, tag);
                    break;
                }
            } else {
                //返回失败，结束loop
                break;
            }
        }
    }

    //null if no current
    //多个线程会同时操作 currentTask, 需要加锁
    public synchronized void cancelCurrent() {
        if (currentTask != null) {
            if (currentTask instanceof SingleTask) {
                ((CancellableTask) currentTask).setCancelled(true);
                ((CancellableTask) currentTask).setCallback(null);
            } else if (currentTask instanceof TaskGroup) {

            }
        }
        currentTask = null;
    }

    public final void onWorkComplete(TaskCallback callback, Object result, final String desc, final String tag) {
        CallLog.logSuccess("CallProcessLog", "desc|uuid|tag", "workComplete", desc, tag);
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public final void onWorkInterrupt(TaskCallback callback, final String desc, final String tag) {
        CallLog.logSuccess("CallProcessLog", "desc|uuid|tag", "workInterrupt", desc, tag);
        if (callback != null) {
            callback.onInterrupted();
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                // Blocks until a task arrives. currentTask is set before execution so that
                // cancelCurrent and the interrupt handler can see it.
                Task2 task = taskQueue.take();
                currentTask = task;
                if (task == null) {
                    return;
                }
                try {
                    if (task instanceof SingleTask) {
                        executeDelayed((SingleTask) task);
                    } else if (task instanceof TaskGroup) {
                        executeGroup((TaskGroup) task);
                    }
                } catch (RuntimeException e) {
                    CallLog.logError("CallProcessLog", "desc", "Execute.run.exception :" + e);
                }
                synchronized (this) {
                    currentTask = null;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            CallLog.logError("CallProcessLog", "desc", "Execute.run.exception :" + e);
            if (listener != null) {
                //抛异常中断的情况，把前面应该恢复的操作，重新执行一遍
                listener.onTaskInterrupted(currentTask);
            }
        } catch (Exception e) {
            CallLog.logError("CallProcessLog", "desc", "Execute.run.exception :" + e);
        }
    }
}
