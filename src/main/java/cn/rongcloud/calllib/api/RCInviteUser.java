package cn.rongcloud.calllib.api;

/** The user who invited this user into a call. */
public abstract class RCInviteUser {
    public abstract String getInviteUserId();

    public abstract String getInviteUserNickName();
}
