/*
 * Runs operations that may fail on network errors and retries them once the connection is back,
 * within a per-task time budget. execute sets the task's owner and runs it. A retryable failure
 * puts the task in the queue, and the queue is run out whenever the state is CONNECTED. The first
 * run of a task arms a timer that, after timeoutSeconds, takes the task off the queue and reports
 * its last result as a failure. Queue access is guarded by the TaskScheduler class lock.
 */
package app.rtc;

import app.callback.OperationCallback;
import app.callback.PermissionCallback;
import app.callback.ValueCallback;

import android.util.Pair;

import app.util3.RtcLogger;

import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RtcUserListCallback;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

public class TaskScheduler {

    /**
     * Pairs a task with the caller's callback and picks the call to make from the callback's
     * runtime type.
     */
    public static class TaskCallback<T> {
        public final RetryTask task;
        public final T callback;

        public TaskCallback(RetryTask task, T callback) {
            this.task = task;
            this.callback = callback;
        }

        /**
         * The timeout timer is cancelled before notifying, so it cannot report a failure after a
         * success. A user-list callback is called only when the result is a Pair; otherwise
         * nothing is called.
         */
        public void complete(Object result) {
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.RETRY_TASK, "task|step",
                    task.hashCode(), "onSuccess");
            RetryTask.getTimer(task).cancel();
            if (callback == null) {
                return;
            }
            if (callback instanceof OperationCallback) {
                ((OperationCallback)callback).onSuccess();
            } else if (callback instanceof ValueCallback) {
                ((ValueCallback)callback).onSuccess(result);
            } else if (callback instanceof RtcUserListCallback
                    && result instanceof Pair) {
                ((RtcUserListCallback)callback).onUsersLoaded((List) ((Pair)result).first,
                        ((Pair)result).second);
            }
        }

        /**
         * If tryRetry queues the task again, the timer keeps running and the caller hears nothing
         * yet. Only an error that is not retryable, or that comes after the time budget, cancels
         * the timer and is delivered.
         */
        public void fail(Object result) {
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.RETRY_TASK, "task|step|code",
                    task.hashCode(), "onFailed", task.errorCode(result));
            if (task.tryRetry(result)) {
                return;
            }
            RetryTask.getTimer(task).cancel();
            deliver(result);
        }

        public final void deliver(Object result) {
            // The result must be a RTCErrorCode here, or the cast throws.
            if (callback instanceof PermissionCallback) {
                ((PermissionCallback)callback).onFailed((RTCErrorCode) result);
            } else if (callback instanceof RtcUserListCallback) {
                // Stays null when the result is neither IRongCoreEnum.CoreErrorCode nor RTCErrorCode.
                IRongCoreEnum.CoreErrorCode errCode = null;
                if (result instanceof IRongCoreEnum.CoreErrorCode) {
                    errCode = (IRongCoreEnum.CoreErrorCode) result;
                }
                else if(result instanceof RTCErrorCode) {
                    errCode = IRongCoreEnum.CoreErrorCode.valueOf(((RTCErrorCode) result).getValue());
                }
                ((RtcUserListCallback)callback).onError(errCode);
            }
        }

        public static void deliverTo(TaskCallback callback, Object result) {
            callback.deliver(result);
        }
    }

    /**
     * Subclasses implement perform and report through completion. owner is set by execute and is
     * dereferenced by tryRetry when it queues a retry.
     */
    public static abstract class RetryTask<T> implements Runnable {
        public Timer timer;
        public int timeoutSeconds;
        /**
         * Zero until the first run, then that run's epoch milliseconds, which bound the retry
         * window.
         */
        public AtomicLong startTime;
        public TaskCallback completion;
        public TaskScheduler owner;
        public Object result; //callback的最终调用参数，每次执行task需要重新赋值

        public RetryTask(int timeoutSeconds, T callback) {
            this.startTime = new AtomicLong(0);
            this.timer = new Timer();
            this.timeoutSeconds = timeoutSeconds;
            this.completion = new TaskCallback<>(this, callback);
        }

        public abstract void perform();

        /**
         * Returns the numeric value of either error enum, or -1 for any other object, null
         * included.
         */
        public int errorCode(Object error) {
            if (error instanceof IRongCoreEnum.CoreErrorCode) {
                return ((IRongCoreEnum.CoreErrorCode)error).getValue();
            } else if (error instanceof RTCErrorCode) {
                return ((RTCErrorCode)error).getValue();
            }
            return -1;
        }

        public final boolean shouldRetry(int code) {
            if (code == IRongCoreEnum.CoreErrorCode.RC_NET_CHANNEL_INVALID.getValue() //网络异常
                    || code == IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE.getValue()
                    || code == IRongCoreEnum.CoreErrorCode.RC_MSG_RESP_TIMEOUT.getValue()) {
                // Elapsed time is cut to whole seconds, and a retry is allowed while that is at
                // most timeoutSeconds. With timeoutSeconds 10 and 10999 ms elapsed, 10 > 10 is
                // false, so it retries.
                return !((System.currentTimeMillis() - startTime.get()) / 1000 > timeoutSeconds);
            }
            return false;
        }

        public boolean tryRetry(Object result) {
            // Stored before the check so that the timeout or flush delivers the latest error.
            this.result = result;
            int code = errorCode(result);
            if (shouldRetry(code)) {
                return TaskScheduler.offerTask(owner, this);
            }
            return false;
        }

        @Override
        public final void run() {
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.RETRY_TASK, "task|step",
                    this.hashCode(), "startRun");
            // Only the first run starts the clock and the timer; later runs from the queue keep
            // the original start time.
            if (startTime.compareAndSet(0, System.currentTimeMillis())) {
                //第一次执行进行计时
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (TaskScheduler.class) {
                            //从队列中删除后才能失败回调
                            if (getQueue(getOwner(RetryTask.this)).remove(RetryTask.this)) {
                                timer.cancel();
                                TaskCallback.deliverTo(completion, getResult(RetryTask.this));
                            }
                        }
                    }
                }, timeoutSeconds * 1000);
            }
            perform();
        }

        public void setOwner(TaskScheduler owner) {
            this.owner = owner;
        }

        public static Object getResult(RetryTask task) {
            return task.result;
        }

        public static TaskScheduler getOwner(RetryTask task) {
            return task.owner;
        }

        public static Timer getTimer(RetryTask task) {
            return task.timer;
        }
    }

    public Queue<RetryTask> queue;
    /**
     * Starts as UNCONNECTED, so queued tasks wait until setState gives CONNECTED.
     */
    public IRongCoreListener.ConnectionStatusListener.ConnectionStatus state;

    public TaskScheduler() {
        this.queue = new LinkedList<>();
        state = IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    }

    public void execute(RetryTask task) {
        task.setOwner(this);
        task.run();
    }

    /**
     * Drains right after offering, so a retry made while connected runs again at once, inside the
     * class lock.
     */
    public final boolean enqueue(RetryTask task) {
        synchronized (TaskScheduler.class) {
            boolean ret = this.queue.offer(task);
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.RETRY_TASK, "task|step|size",
                    task.hashCode(), "offerQueue", queue.size());
            drainIfConnected();
            return ret;
        }
    }

    public static boolean offerTask(TaskScheduler owner, RetryTask task) {
        return owner.enqueue(task);
    }

    public static Queue getQueue(TaskScheduler owner) {
        return owner.queue;
    }

    public void setState(IRongCoreListener.ConnectionStatusListener.ConnectionStatus state) {
        this.state = state;
        drainIfConnected();
    }

    public final void drainIfConnected() {
        synchronized (TaskScheduler.class) {
            if (state != IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED || queue.isEmpty()) {
                return;
            }
            // Tasks run synchronously under the class lock. One that fails again while connected
            // re-enters enqueue and drains nested, since the lock is reentrant.
            for (RetryTask task = queue.poll(); task != null; task = queue.poll()) {
                task.run();
            }
        }
    }

    /**
     * dispatch the pending results of all queued tasks
     */
    public void flush() {
        synchronized (TaskScheduler.class) {
            dispatchPending();
        }
    }

    /**
     * Cancels each queued task's timer and delivers its stored result as a failure, leaving the
     * queue empty.
     */
    public final void dispatchPending() {
        synchronized (TaskScheduler.class) {
            for (RetryTask task = queue.poll(); task != null; task = queue.poll()) {
                RetryTask.getTimer(task).cancel();
                TaskCallback.deliverTo(task.completion, RetryTask.getResult(task));
            }
            queue.clear();
        }
    }
}
