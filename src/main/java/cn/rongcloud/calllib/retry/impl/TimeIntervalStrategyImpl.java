/*
 * Holds the settings of a time-interval retry strategy: the work to run, an array of intervals, a
 * tag, a listener and an interrupt flag. The setters fill it in after construction, and each
 * instance gets its own random UUID.
 */
package cn.rongcloud.calllib.retry.impl;

import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeIntervalStrategyImpl extends TimeIntervalStrategy {

    /**
     * An AtomicBoolean lets one thread set the interrupt flag while another reads it, without
     * locking.
     */
    private final AtomicBoolean mInterrupted;
    private RetryWork mRetryWork;
    private final String mUUID;
    private String mTag;
    private int[] mInterval;
    private IRetryListener mRetryListener;

    public TimeIntervalStrategyImpl(final RetryWork workImpl) {
        this.mRetryWork = workImpl;
        this.mUUID = UUID.randomUUID().toString();
        this.mInterrupted = new AtomicBoolean(false);
    }

    @Override
    public int[] getInterval() {
        // A null array is replaced by new int[1], that is {0}, one interval of zero, so callers
        // never get null; each such call makes a new array.
        return this.mInterval == null ? new int[1] : this.mInterval;
    }

    @Override
    public IRetryListener getRetryListener() {
        return mRetryListener;
    }

    @Override
    public String getTag() {
        return this.mTag;
    }

    @Override
    public String getUUID() {
        return this.mUUID;
    }

    @Override
    public RetryWork getWork() {
        return this.mRetryWork;
    }

    @Override
    public boolean isInterrupted() {
        return mInterrupted.get();
    }

    public void setInterrupted(boolean flag) {
        this.mInterrupted.set(flag);
    }

    public void setInterval(int[] interval) {
        this.mInterval = interval;
    }

    public void setRetryListener(IRetryListener listener) {
        this.mRetryListener = listener;
    }

    public void setRetryWork(final RetryWork retryWork) {
        this.mRetryWork = retryWork;
    }

    public void setTag(final String tag) {
        this.mTag = tag;
    }

}
