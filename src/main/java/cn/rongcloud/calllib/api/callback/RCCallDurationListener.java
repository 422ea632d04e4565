package cn.rongcloud.calllib.api.callback;

/** Told the duration of the current call as it runs. */
public abstract class RCCallDurationListener {
    public abstract void onDuration(long duration);
}
