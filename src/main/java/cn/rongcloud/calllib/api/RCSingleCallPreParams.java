package cn.rongcloud.calllib.api;

/** What the server tells before a one-to-one call starts (querySingleCallPreParams). */
public abstract class RCSingleCallPreParams {
    public abstract boolean currentUserIsUsingOldCall();

    public abstract RCHasCallStatus getCurrentUserHasCallStatus();

    public abstract String getOnCallDeviceId();

    public abstract String getRoomIdOfOldCall();

    public abstract boolean invitedUserOnTheBlacklist();

    public abstract boolean invitedUserSupportsNewCall();
}
