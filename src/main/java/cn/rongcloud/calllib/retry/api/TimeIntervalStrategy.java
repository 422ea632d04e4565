package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.impl.TimeIntervalStrategyBuilderImpl;

/** Runs the work once per entry of the interval list, each entry the seconds to wait before that run. */
public abstract class TimeIntervalStrategy extends AbstractStrategy {
    public abstract int[] getInterval();

    public abstract static class Builder {
        public static Builder create(RetryWork work) {
            return new TimeIntervalStrategyBuilderImpl(work);
        }

        public abstract TimeIntervalStrategy build();

        public abstract Builder setInterrupted(boolean interrupted);

        public abstract Builder setRetryListener(IRetryListener listener);

        public abstract Builder setTag(String tag);

        public abstract Builder setTimeInterval(int[] intervals);
    }
}
