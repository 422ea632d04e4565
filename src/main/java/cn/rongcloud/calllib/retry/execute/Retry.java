/*
 * Owns one single-thread pool whose only task is an Execute reading this object's strategy queue,
 * so offered strategies run in order, one at a time. offer adds strategies and cancelAllWork
 * interrupts and clears them. release does the same and then shuts the pool down for good. When
 * the worker's take() is interrupted, Execute calls executeRunFailed, which moves the waiting
 * strategies into a fresh queue and starts a new pool and Execute on it, up to a fixed number of
 * times.
 */
package cn.rongcloud.calllib.retry.execute;

import cn.rongcloud.calllib.retry.api.AbstractStrategy;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.impl.TimeIntervalStrategyImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 重试类，可配置使用单线程轮询机制，也可配置其他
 * 在重试类配置不同的重试责任链参数，达到不同的重试效果
 * 用户提供重试任务，由该重试类进行重试任务调度
 *
 */
public final class Retry implements Execute.ExecuteCallBack {
    /**
     * The check is threadRetryCount > 3, so four restarts are allowed and the fifth failure
     * throws.
     */
    private static final int RETRY_COUNT = 3;
    /** 重试的线程 */
    private Thread mThread;
    /** 单线程池 */
    private ExecutorService mSingleThreadExecutor;
    /** 线程名称 */
    private final String mThreadName;
    /** 上层标识 用于区分这个线程组是做什么的。需要在外部识别 */
    private boolean mLongResidentWork;
    /** 线程池中 因异常造成重新刷新任务的次数，避免多次异常导致线程无限重建失败 */
    private int threadRetryCount = 0;
    /** 当前重试类 是否执行过释放方法 异常情况下重启线程池时使用 */
    private volatile boolean releaseFlag = false;

    /** 任务队列 方案之一 */
    private volatile LinkedBlockingQueue<AbstractStrategy> mStrategyLinkedBlockingQueue;
    /** 创建的执行类 */
    private Execute mExecute;
    /** 工厂设置 用于重新创建运行任务时，自动创建相同线程 */
    private ThreadFactory threadFactory;

    public String getThreadName() {
        return mThreadName;
    }

    public boolean isLongResidentWork() {
        return mLongResidentWork;
    }

    public void setLongResidentWork(boolean longResidentWork) {
        mLongResidentWork = longResidentWork;
    }

    /**
     * 限定最大线程数量的单线程池，使用任务队列的轮询方案。异步提供检测任务队列变化的功能。
     *
     * @param theadName 线程名称
     */
    public Retry(String theadName) {
        mThreadName = theadName;
        mStrategyLinkedBlockingQueue = new LinkedBlockingQueue<>();
        releaseFlag = false;
        //创建线程时 使用线程名称
        threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable r) {
                // Each thread the factory makes is stored in mThread and given the constructor's
                // name, so a restarted pool's worker keeps that name.
                mThread = new Thread(r, theadName);
                return mThread;
            }
        };
        //使用线程池机制 异步运行任务
        mSingleThreadExecutor = new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                threadFactory);
        // Execute takes from the queue object this field holds now. If executeRunFailed later
        // swaps the field, a new Execute is needed to see the new queue.
        mExecute = new Execute(mStrategyLinkedBlockingQueue, this);
        // The single worker starts here and waits in take() until offer adds a strategy.
        mSingleThreadExecutor.execute(mExecute);

        CallReportUtil.libStatus("CallProcessLog", "threadName", theadName);
    }

    /**
     * 线程池因一次异常而中断了，但实际类结构状态都正常，因此本处重新创建线程池即可
     */
    private void reStartExecute() {
        if (mSingleThreadExecutor != null) {
            // shutdown rather than shutdownNow, because the old worker is still inside the failed
            // run() calling this method; it finishes normally and the old pool then ends.
            mSingleThreadExecutor.shutdown();
        }
        mSingleThreadExecutor = new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                threadFactory);
        // Built after executeRunFailed assigned the rebuilt queue to the field, so the new worker
        // reads that queue.
        mExecute = new Execute(mStrategyLinkedBlockingQueue, this);
        mSingleThreadExecutor.execute(mExecute);
    }

    /**
     * 取消当前线程中所有的任务
     */
    public void cancelAllWork() {

        // A snapshot is taken so the queued strategies can be walked while the worker may still be
        // taking from the live queue.
        Object[] tmp = mStrategyLinkedBlockingQueue.toArray();
        for (Object o : tmp) {
            if (o == null) {
                continue;
            }

            AbstractStrategy strategy = (AbstractStrategy) o;
            if (strategy.getRetryListener() != null) {
                // Only interval strategies with a listener are flagged and sent onInterrupt before
                // their listener is cleared. Fixed-count strategies are dropped by clear() with no
                // callback.
                if (strategy instanceof TimeIntervalStrategy) {
                    ((TimeIntervalStrategyImpl) strategy).setInterrupted(true);
                    if (((TimeIntervalStrategyImpl) strategy).getRetryListener() != null) {
                        ((TimeIntervalStrategyImpl) strategy).getRetryListener().onInterrupt();
                    }
                    ((TimeIntervalStrategyImpl) strategy).setRetryListener(null);
                }
            }
        }
        // The running strategy gets no onInterrupt from here, because its listener is cleared
        // first; a running fixed-count strategy keeps going to its end.
        mExecute.releaseCurrentStrategy();
        mStrategyLinkedBlockingQueue.clear();
        CallReportUtil.libStatus("CallProcessLog", "threadName|longResidentWork|desc",
                mThreadName, mLongResidentWork, "Retry#cancelAllWork");
    }

    /**
     * 处理线程池执行异常的问题：记录重试的次数，并将等待中的任务转移到新的任务队列后重启线程池
     *
     * @param strategy 当前正在执行的任务
     */
    @Override
    public synchronized void executeRunFailed(AbstractStrategy strategy) {
        //如果 当前线程重试类已经释放了。不用再重试了
        if (releaseFlag) return;

        // Reached only if release() has not run. release sets the flag before shutdownNow
        // interrupts take(), which keeps that interrupt from rebuilding the pool. Counts 0 to 3
        // pass, and the exception propagates out of Execute.run's catch block.
        if (threadRetryCount > RETRY_COUNT) {
            throw new RuntimeException("retry group call thread over time");
        }
        threadRetryCount++;

        LinkedBlockingQueue<AbstractStrategy> queue = new LinkedBlockingQueue<>();
        //将正在处理的任务放入新的线程中处理
        if (strategy != null) {
            // The strategy passed in, if any, goes first so it runs before the waiting ones, and
            // drainTo keeps the rest in their order.
            queue.offer(strategy);
        }
        //重新排列任务
        if (mStrategyLinkedBlockingQueue.size() != 0) {
           mStrategyLinkedBlockingQueue.drainTo(queue);
        }
        // This swap runs under the same lock as offer, so a concurrent offer lands either in the
        // old queue before draining or in the new one.
        mStrategyLinkedBlockingQueue = queue;

        //重新启动线程池
        reStartExecute();
    }

    /**
     * 重试管理需要接收外部的任务控制，当任务插入时，自动处理该任务的执行。与重试类外部关联的Call对象
     * 一般需为RetryWork类型，满足线程池工作的标准
     *
     * @param strategy 重试策略
     * @return 是否插入成功
     */
    public synchronized boolean offer(AbstractStrategy strategy) {
        // One below Integer.MAX_VALUE, the queue's default capacity, so the insert is refused and
        // logged before the queue can fill.
        if (mStrategyLinkedBlockingQueue.size() == Integer.MAX_VALUE - 1) {
            CallReportUtil.libError("CallProcessLog", "joinQueueSuccessfully|uuid|tag|desc",
                    false, strategy.getUUID(), strategy.getTag(), "the queue is too big");
            return false;
        }
        // This offer does not block, and the worker's take() can return the strategy as soon as it
        // is queued.
        boolean complete =  mStrategyLinkedBlockingQueue.offer(strategy);
        CallReportUtil.libStatus("CallProcessLog", "joinQueueSuccessfully|uuid|tag",
                complete, strategy.getUUID(), strategy.getTag());
        return complete;
    }

    /**
     * 释放重试类：中断并清空所有任务，关闭线程池
     */
    public void release() {
        // Set first so executeRunFailed ignores the InterruptedException that shutdownNow below
        // causes in take().
        releaseFlag = true;
        if (mStrategyLinkedBlockingQueue != null) {
            Object[] tmp = mStrategyLinkedBlockingQueue.toArray();
            for (Object o : tmp) {
                if (o == null) {
                    continue;
                }

                AbstractStrategy strategy = (AbstractStrategy) o;
                if (strategy.getRetryListener() != null) {
                    if (strategy instanceof TimeIntervalStrategy) {
                        ((TimeIntervalStrategyImpl) strategy).setInterrupted(true);
                        if (((TimeIntervalStrategyImpl) strategy).getRetryListener() != null) {
                            ((TimeIntervalStrategyImpl) strategy).getRetryListener().onInterrupt();
                        }
                        ((TimeIntervalStrategyImpl) strategy).setRetryListener(null);
                    }
                }
            }
            mStrategyLinkedBlockingQueue.clear();
            // With the field nulled, offer and cancelAllWork must not be called after release.
            mStrategyLinkedBlockingQueue = null;
        }

        if (mExecute != null) {
            // Clears the running interval strategy's listener first, so if shutdownNow interrupts
            // its sleep, its interrupt report reaches no listener.
            mExecute.releaseCurrentStrategy();
        }

        // shutdownNow interrupts the worker whether it waits in take() or sleeps between interval
        // attempts.
        if (mSingleThreadExecutor != null) {
            //线程池实例销毁
            mSingleThreadExecutor.shutdownNow();
        }

        // The restart count resets, while releaseFlag stays set, so no later restart happens.
        threadRetryCount = 0;
        mExecute = null;
        mSingleThreadExecutor = null;
        CallReportUtil.libStatus("CallProcessLog", "threadName|longResidentWork|desc",
                mThreadName, mLongResidentWork, "Retry#release");

    }
}
