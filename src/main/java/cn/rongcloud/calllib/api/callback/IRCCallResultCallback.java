package cn.rongcloud.calllib.api.callback;

/** The result of a call operation that returns no data. */
public abstract class IRCCallResultCallback implements IRCCallFailedCallback {
    public abstract void onSuccess();
}
