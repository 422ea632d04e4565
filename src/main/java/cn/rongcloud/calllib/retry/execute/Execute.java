/*
 * Runs queued retry strategies one at a time on a single worker thread. run() blocks on the shared
 * queue, records the taken strategy as current, and passes it to the interval loop or the
 * fixed-count loop according to its type. Both loops call the strategy's work until a result needs
 * no retry, the attempts run out, or the strategy's interrupted flag is set, and they report
 * through its IRetryListener. Another thread may call releaseCurrentStrategy to flag and silence
 * the running interval strategy. When take() is interrupted, the worker asks its ExecuteCallBack
 * to take over.
 */
package cn.rongcloud.calllib.retry.execute;

import cn.rongcloud.calllib.retry.api.AbstractStrategy;
import cn.rongcloud.calllib.retry.api.FixedNumberStrategy;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IFixedCountRetryCountCallBack;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.impl.TimeIntervalStrategyImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 执行中心，在Retry类中，用于接收任务队列，并实时监听任务队列的中是否有新任务加入
 *
 */
public class Execute implements Runnable {

    private final static String TAG = "Execute";

    /**
     * 任务队列
     */
    private final LinkedBlockingQueue<AbstractStrategy> mStrategyLinkedBlockingQueue;

    /**
     * Told when the worker's take() is interrupted, so the owner can rebuild the queue and start a
     * new Execute on it.
     */
    private ExecuteCallBack executeCallBack;

    /**
     * 当前正在执行的重试器
     */
    private volatile AbstractStrategy mCurrentStrategy;

    /**
     * The queue is shared with the owner, which keeps offering to it; this instance never replaces
     * it, so a swapped queue needs a new Execute.
     */
    public Execute(LinkedBlockingQueue<AbstractStrategy> mStrategyLinkedBlockingQueue, ExecuteCallBack executeCallBack) {
        this.mStrategyLinkedBlockingQueue = mStrategyLinkedBlockingQueue;
        this.executeCallBack = executeCallBack;
    }

    /** 延迟时间重试器中具体任务的执行方式 */
    private void delayedRetryTask(TimeIntervalStrategy timeIntervalStrategy) {
        RetryWork work = timeIntervalStrategy.getWork();
        int[] intervalTime = timeIntervalStrategy.getInterval();
        // Each entry allows one call. For {0, 2, 5} the work runs at once, again after 2 s, and a
        // third time after 5 s more. An empty array makes no call and no listener callback.
        int count = intervalTime.length;
        String uuid = timeIntervalStrategy.getUUID();
        String tag = timeIntervalStrategy.getTag();
        for (int i = 0; i < count; i++) {
            //外部线程中断 直接结束循环
            try {
                // The flag is checked before the sleep, so a flag set during a sleep is seen only
                // after that attempt's call.
                if (timeIntervalStrategy.isInterrupted()) {
                    workInterrupt(timeIntervalStrategy.getRetryListener(), uuid, tag);
                    break;
                }

                // A zero entry skips the sleep, and multiplying by 1000L keeps large second counts
                // from overflowing int.
                if (intervalTime[i] != 0) {
                    //间隔时间单位为秒
                    Thread.sleep(intervalTime[i] * 1000L);
                }

                // A result that needs no retry ends the loop with no listener call. onComplete is
                // reached only when the last entry's call still asks for a retry, and it receives
                // that call's object.
                RetryResults results = work.call();
                //需要重试时进入下一次，否则结束
                if (results.isNeedRetry()) {
                    //最后一次重试 需重试
                    if (i == count - 1) {
                        workComplete(timeIntervalStrategy.getRetryListener(), results.getObject(), uuid, tag);
                        break;
                    }
                } else {
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                CallReportUtil.libError("CallProcessLog", "desc", "delayedRetryTask.exception : " + e);
                // The thread's interrupt status is restored, so run() stops at its next take().
                workInterrupt(timeIntervalStrategy.getRetryListener(), uuid, tag);
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    /** 指定次数类型重试器中具体任务的执行方式 */
    private void numberRetryTask(FixedNumberStrategy fixedNumberStrategy) {
        RetryWork work = fixedNumberStrategy.getWork();
        int retryCount = fixedNumberStrategy.getCount();
        // current runs from 1 up to retryCount, so a count of 3 makes three calls and the progress
        // callback sees (1,4), (2,4) and (3,4). A count of 0 makes no call.
        int max = retryCount + 1;
        String tag = fixedNumberStrategy.getTag();
        IFixedCountRetryCountCallBack fixedCountCallBack = fixedNumberStrategy.getRetryCallBack();
        IRetryListener callBack = fixedNumberStrategy.getRetryListener();
        String uuid = fixedNumberStrategy.getUUID();
        int current = 1;
        for (; current < max; current++) {
            //外部线程中断 直接结束循环
            if (fixedNumberStrategy.isInterrupted()) {
                workInterrupt(callBack, uuid, tag);
                break;
            }

            if (fixedCountCallBack != null) {
                // Reported before each attempt, with max being the count plus one.
                fixedCountCallBack.execute(current, max, tag);
            }

            // Exceptions from the work are not caught here; they reach the catch around the strategy
            // in run().
            RetryResults results = work.call();
            // This follows the same ending rule as the interval loop: onComplete fires only when
            // the final attempt still needs a retry.
            if (results.isNeedRetry()) {
                //最后一次重试 需重试
                if (current == retryCount) {
                    workComplete(callBack, results.getObject(), uuid, tag);
                    break;
                }
            } else {
                //该任务没有失败 直接结束任务
                break;
            }
        }
    }

    /** 任务成功结束 */
    private void workComplete(IRetryListener listener, Object o, String uuid, String tag) {
        //返回结果
        CallReportUtil.libStatus("CallProcessLog", "desc|uuid|tag", "workComplete", uuid, tag);
        // The listener may have been cleared by releaseCurrentStrategy or cancelAllWork, and in
        // that case nothing is reported.
        if (listener != null) {
            listener.onComplete(o);
        }
    }

    /** 任务被中断 */
    private void workInterrupt(IRetryListener listener, String uuid, String tag) {
        //返回结果
        CallReportUtil.libStatus("CallProcessLog", "desc|uuid|tag", "workInterrupt", uuid, tag);
        if (listener != null) {
            listener.onInterrupt();
        }
    }

    /**
     * Only an interval strategy gets the interrupt flag, and it stops at its next check. The loop
     * reads the listener when it reports, so the cleared listener is not called afterwards. A
     * fixed-count strategy keeps running.
     */
    public void releaseCurrentStrategy() {
        // The volatile field is read once, so the worker clearing it concurrently cannot change
        // the value between the check and the casts.
        AbstractStrategy current = mCurrentStrategy;
        if (current != null) {
            if (current instanceof TimeIntervalStrategy) {
                ((TimeIntervalStrategyImpl) current).setInterrupted(true);
                ((TimeIntervalStrategyImpl) current).setRetryListener(null);
            }
        }
        mCurrentStrategy = null;
    }

    @Override
    public void run() {
        try {
            while (true) {
                // take() blocks until a strategy is queued. It is the only call here that throws
                // InterruptedException, whether the interrupt comes from release's shutdownNow or
                // from the flag that delayedRetryTask restored.
                AbstractStrategy strategy = mStrategyLinkedBlockingQueue.take();
                mCurrentStrategy = strategy;
                if (strategy == null) {
                    break;
                }
                // A strategy whose work throws is logged and dropped; the loop goes on to the next.
                try {
                    if (strategy instanceof TimeIntervalStrategy) {
                        delayedRetryTask((TimeIntervalStrategy) strategy);

                    } else if (strategy instanceof FixedNumberStrategy) {
                        numberRetryTask((FixedNumberStrategy) strategy);
                    }
                } catch (RuntimeException e) {
                    CallReportUtil.libError("CallProcessLog", "desc", "Execute.run.exception :" + e);
                }
                // The field is cleared before the next take(), so a releaseCurrentStrategy call
                // while the worker is idle finds nothing to flag.
                mCurrentStrategy = null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", "Execute.run.exception :" + e);
            //线程异常了 让上层去处理
            if (executeCallBack != null) {
                // mCurrentStrategy is cleared before every take(), so the value passed here is
                // null, and Retry re-queues only the strategies still waiting.
                executeCallBack.executeRunFailed(mCurrentStrategy);
            }
        } catch (Exception e0) {
            // Any other exception ends run() without asking the owner to restart.
            CallReportUtil.libError("CallProcessLog", "desc", "Execute.run.exception :" + e0);
        }
    }

    /**
     * 线程池中发生异常的回调
     *
     *
     */
    public interface ExecuteCallBack {
        /**
         * Called on the worker thread from inside run(), before run() returns.
         */
        void executeRunFailed(AbstractStrategy abstractStrategy);
    }
}
