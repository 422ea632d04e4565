package cn.rongcloud.calllib.api;

/** A call's duration as the server counts it, and whether to ask again later. */
public abstract class RCCallTimeInfo {
    public abstract long getDuration();

    public abstract boolean getNeedToRequestAgain();
}
