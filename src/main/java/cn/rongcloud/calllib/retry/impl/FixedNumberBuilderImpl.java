/*
 * Collects settings for a fixed-count retry strategy through chained setters and turns them into a
 * FixedNumberStrategyImpl bound to the RetryWork given at construction. Each setter only stores
 * its value and returns this, so the setters can be chained in any order before build.
 */
package cn.rongcloud.calllib.retry.impl;

import cn.rongcloud.calllib.retry.api.FixedNumberStrategy;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.retry.api.callback.IFixedCountRetryCountCallBack;

public class FixedNumberBuilderImpl extends FixedNumberStrategy.Builder {

    private int mRetryNumber = 0;
    private String mTag;
    private IFixedCountRetryCountCallBack mFixedNumberRetryingCallBack;
    private final RetryWork mRetryWork;
    private boolean mInterrupted;

    public FixedNumberBuilderImpl(RetryWork retryWork) {
        this.mRetryWork = retryWork;
    }

    @Override
    public FixedNumberStrategy build() {
        // Each build makes a new strategy instance, so one builder can produce several strategies,
        // each with its own UUID but all sharing the same RetryWork.
        FixedNumberStrategyImpl strategy = new FixedNumberStrategyImpl(mRetryWork);
        strategy.setNumber(mRetryNumber);
        strategy.setTag(mTag);
        strategy.setRetryingCallBack(mFixedNumberRetryingCallBack);
        return strategy;
    }

    @Override
    public FixedNumberStrategy.Builder setCount(int count) {
        mRetryNumber = count;
        return this;
    }

    @Override
    public FixedNumberStrategy.Builder setInterrupted(boolean interrupted) {
        mInterrupted = interrupted;
        return this;
    }

    @Override
    public FixedNumberStrategy.Builder setRetryCallBack(IFixedCountRetryCountCallBack callBack) {
        mFixedNumberRetryingCallBack = callBack;
        return this;
    }

    @Override
    public FixedNumberStrategy.Builder setTag(String tag) {
        mTag = tag;
        return this;
    }
}
