package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.retry.impl.RetryClientImpl;

/** Queues strategies on retry threads: the default one (enqueue) or a named one. */
public abstract class RetryClient {
    public static RetryClient getInstance() {
        return RetryClientImpl.getInstance();
    }

    public abstract void init();

    public abstract void unInit();

    public abstract boolean enqueue(AbstractStrategy strategy);

    public abstract boolean enqueueOnNewThread(AbstractStrategy strategy, String threadName, boolean isLongResidentWork);

    public abstract void cancelAllWork();

    public abstract void cancelNonLongTermRetentionWork();

    public abstract boolean cancelWorkById(String uuid);

    public abstract boolean cancelWorkByTag(String tag);

    public abstract void cancelWorkByThreadName(String threadName);
}
