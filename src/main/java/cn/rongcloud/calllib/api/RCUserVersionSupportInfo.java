package cn.rongcloud.calllib.api;

/** Whether a user's app version supports the call (the server's answer to a start or invite). */
public abstract class RCUserVersionSupportInfo {
    public abstract String getUserId();

    public abstract boolean isSupport();
}
