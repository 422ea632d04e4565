package cn.rongcloud.calllib.retry.api;

/**
 * One request of the call flow that the retry runner calls, once per attempt; its result says
 * whether the runner should call it again.
 */
public abstract class RetryWork {
    public abstract RetryResults call();
}
