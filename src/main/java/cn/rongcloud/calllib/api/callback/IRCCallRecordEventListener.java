package cn.rongcloud.calllib.api.callback;

/** Told when a user (this one on another device, or a peer) read the call records up to callId. */
public abstract class IRCCallRecordEventListener {
    public abstract void onCallRecordReadStatus(String userId, String callId);
}
