package cn.rongcloud.calllib.api;

/** A call record the user deleted (on any device). */
public abstract class RCDeletedRecords {
    public abstract String getCallId();

    public abstract String getUserId();
}
