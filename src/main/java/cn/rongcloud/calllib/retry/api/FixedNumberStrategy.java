package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.retry.api.callback.IFixedCountRetryCountCallBack;
import cn.rongcloud.calllib.retry.impl.FixedNumberBuilderImpl;

/** Runs the work up to a fixed number of times, without waiting between runs. */
public abstract class FixedNumberStrategy extends AbstractStrategy {
    public abstract int getCount();

    public abstract IFixedCountRetryCountCallBack getRetryCallBack();

    public abstract static class Builder {
        public static Builder create(RetryWork work) {
            return new FixedNumberBuilderImpl(work);
        }

        public abstract FixedNumberStrategy build();

        public abstract Builder setCount(int count);

        public abstract Builder setInterrupted(boolean interrupted);

        public abstract Builder setRetryCallBack(IFixedCountRetryCountCallBack callBack);

        public abstract Builder setTag(String tag);
    }
}
