/*
 * Holds the settings of a fixed-count retry strategy: the work to run, a retry count, a tag, a
 * count callback and an interrupt flag. FixedNumberBuilderImpl.build fills these in through the
 * setters after construction, and the getters read them back. Only the interrupt flag is read and
 * written under the instance lock, so another thread can flip it while the strategy is in use.
 */
package cn.rongcloud.calllib.retry.impl;

import cn.rongcloud.calllib.retry.api.FixedNumberStrategy;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.retry.api.callback.IFixedCountRetryCountCallBack;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;

import java.util.UUID;

public final class FixedNumberStrategyImpl extends FixedNumberStrategy {

    private final String mUUID;
    private int mRetryNumber = 0;
    private String mTag;
    private IFixedCountRetryCountCallBack mFixedNumberRetryingCallBack;
    private final RetryWork mRetryWork;
    private boolean mInterrupted;

    public FixedNumberStrategyImpl(RetryWork retryWork) {
        // A fresh random UUID per instance gives each strategy its own identity even when the tag
        // and work are shared.
        this.mUUID = UUID.randomUUID().toString();
        this.mRetryWork = retryWork;
    }

    public synchronized void setInterrupted(boolean interrupted) {
        mInterrupted = interrupted;
    }


    @Override
    public int getCount() {
        return mRetryNumber;
    }

    /**
     * Returns the same value as getCount.
     */
    public int getNumber() {
        return this.mRetryNumber;
    }

    @Override
    public IFixedCountRetryCountCallBack getRetryCallBack() {
        return this.mFixedNumberRetryingCallBack;
    }

    @Override
    public IRetryListener getRetryListener() {
        // no need listener
        return null;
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
    public synchronized boolean isInterrupted() {
        return mInterrupted;
    }

    public void setNumber(final int number) {
        this.mRetryNumber = number;
    }

    public void setRetryingCallBack(IFixedCountRetryCountCallBack retryingCallBack) {
        this.mFixedNumberRetryingCallBack = retryingCallBack;
    }


    public void setTag(String tag) {
        this.mTag = tag;
    }

}
