/*
 * Runs retry strategies on Retry queues: a default queue named RetryingThread that init makes, and
 * named queues that enqueueOnNewThread makes on demand and keeps in a map keyed by thread name.
 * The only instance comes from getInstance through the nested Holder, because the constructor is
 * private. Calling enqueue before init logs an error and returns false.
 */
package cn.rongcloud.calllib.retry.impl;

import cn.rongcloud.calllib.retry.api.AbstractStrategy;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.execute.Retry;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RetryClientImpl extends RetryClient {

    private Retry mRetry;

    private final Map<String, Retry> mRetryMap = new HashMap<>();

    @Override
    public void cancelAllWork() {
        if (mRetry != null) {
            mRetry.cancelAllWork();
        }

        if (mRetryMap != null) {
            Set<Map.Entry<String, Retry>> entrySet = mRetryMap.entrySet();
            for (Map.Entry<String, Retry> entry : entrySet) {
                if (entry != null && entry.getValue() != null) {
                    entry.getValue().cancelAllWork();
                    // Named queues are released and the map is cleared, so a later
                    // enqueueOnNewThread with the same name builds a new Retry; the default queue
                    // is only cancelled and stays usable.
                    entry.getValue().release();
                }
            }
            mRetryMap.clear();
        }

        CallReportUtil.libStatus("CallProcessLog", "desc","RetryClient.cancelAllWork");
    }

    @Override
    public void cancelNonLongTermRetentionWork() {
        if (mRetry != null) {
            mRetry.cancelAllWork();
        }
        Set<Map.Entry<String, Retry>> entrySet = mRetryMap.entrySet();
        for (Map.Entry<String, Retry> entry : entrySet) {
            // Queues flagged as long-resident keep their work; the others are cancelled but
            // neither released nor removed from the map, so they can still take new work.
            if (entry != null && entry.getValue() != null && !entry.getValue().isLongResidentWork()) {
                entry.getValue().cancelAllWork();
            }
        }
    }

    @Override
    public boolean cancelWorkById(String uuid) {
        return true;
    }

    @Override
    public boolean cancelWorkByTag(String newworkTag) {
        return false;
    }

    @Override
    public void cancelWorkByThreadName(String threadName) {
        // Removing the entry first frees the name for a new Retry; the removed queue is released
        // without a prior cancelAllWork call.
        Retry retry = mRetryMap.remove(threadName);
        if (retry != null) {
            retry.release();
        }

    }

    @Override
    public boolean enqueue(AbstractStrategy strategy) {
        if (mRetry == null) {
            CallReportUtil.libError("CallProcessLog", "enqueue().retry is empty");
            return false;
        }
        return mRetry.offer(strategy);
    }

    @Override
    public boolean enqueueOnNewThread(AbstractStrategy strategy, String threadName, boolean isLongResidentWork) {
        Retry retry;
        if (mRetryMap.containsKey(threadName)) {
            retry = mRetryMap.get(threadName);
        } else {
            retry = new Retry(threadName);
            mRetryMap.put(threadName, retry);
        }

        if (retry == null) {
            CallReportUtil.libError("CallProcessLog", "enqueueOnNewThread().retry is empty");
            return false;
        }
        // The flag is set on every call, so the last enqueue for a given name decides whether that
        // queue counts as long-resident.
        retry.setLongResidentWork(isLongResidentWork);
        return retry.offer(strategy);
    }

    @Override
    public void init() {
        // A second init keeps the existing default queue and only logs.
        if (mRetry != null) {
            CallReportUtil.libError("CallProcessLog", "init().retry is empty");
            return;
        }
        mRetry = new Retry("RetryingThread");
    }

    @Override
    public void unInit() {
    }

    private RetryClientImpl() {

    }

    public static class Holder {
        public static RetryClientImpl instance = new RetryClientImpl();

        private Holder() {
        }
    }

    public static RetryClientImpl getInstance() {
        return Holder.instance;
    }
}
