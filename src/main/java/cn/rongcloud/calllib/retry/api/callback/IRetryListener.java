package cn.rongcloud.calllib.retry.api.callback;

/** Told when a strategy's last run still asked for a retry (with its result) or was interrupted. */
public interface IRetryListener {
    void onComplete(Object result);

    void onInterrupt();
}
