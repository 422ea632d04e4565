/*
 * Collects settings for a time-interval retry strategy through chained setters and builds a
 * TimeIntervalStrategyImpl for the RetryWork given at construction, copying the interval, tag,
 * listener and interrupt flag onto it.
 */
package cn.rongcloud.calllib.retry.impl;

import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;

public final class TimeIntervalStrategyBuilderImpl extends TimeIntervalStrategy.Builder {

    private int[] mInterval = null;
    private String mTag;
    private IRetryListener mRetryListener;
    private final RetryWork mRetryWork;
    private boolean mInterrupted;

    public TimeIntervalStrategyBuilderImpl(RetryWork work) {
        mRetryWork = work;
    }

    @Override
    public TimeIntervalStrategy build() {
        TimeIntervalStrategyImpl strategy = new TimeIntervalStrategyImpl(mRetryWork);
        // The interval array is handed over by reference, so changing it after build also changes
        // the built strategy; a null array stays null and the strategy reads it back as a single
        // zero interval.
        strategy.setInterval(mInterval);
        strategy.setTag(mTag);
        strategy.setRetryListener(mRetryListener);
        strategy.setInterrupted(mInterrupted);
        return strategy;
    }

    @Override
    public TimeIntervalStrategy.Builder setInterrupted(boolean interrupted) {
        mInterrupted = interrupted;
        return this;
    }

    @Override
    public TimeIntervalStrategy.Builder setRetryListener(IRetryListener listener) {
        mRetryListener = listener;
        return this;
    }

    @Override
    public TimeIntervalStrategy.Builder setTag(String tag) {
        this.mTag = tag;
        return this;
    }

    @Override
    public TimeIntervalStrategy.Builder setTimeInterval(int[] intervals) {
        this.mInterval = intervals;
        return this;
    }
}
