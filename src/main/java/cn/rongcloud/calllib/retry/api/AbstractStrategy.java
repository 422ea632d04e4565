package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.retry.api.callback.IRetryListener;

/** A work with its retry plan, as the retry runner (retry.execute.Execute) takes it from its queue. */
public abstract class AbstractStrategy {
    public abstract RetryWork getWork();

    public abstract String getTag();

    public abstract String getUUID();

    public abstract IRetryListener getRetryListener();

    public abstract boolean isInterrupted();
}
