package cn.rongcloud.calllib.retry.api.callback;

/** Told before each run of a fixed-number strategy: the run's number, the bound, the tag. */
public interface IFixedCountRetryCountCallBack {
    void execute(int current, int max, String tag);
}
