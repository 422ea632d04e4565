package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

/**
 * 通话会话类，在通话发起成功或被邀请接听成功后生成。
 */
public abstract class RongCallSession {

    /**
     * 获取呼叫类型
     */
    public abstract RCCallType getCallType();

    /**
     * 获取通话 ID
     */
    public abstract String getCallId();

    /**
     * 获取 client 端的通话 ID，用于 client 之间匹配通话过程中的信令。
     */
    public abstract String getClientCallId();

    /**
     * 获取媒体类型
     */
    public abstract RCRTCMediaType getMediaType();

    /**
     * 所有的通话用户。
     */
    public abstract List<RCCallUser> getCallUsers();

    /**
     * 获取本方的用户 Id
     */
    public abstract String getCallingUserId();

    /**
     * 获取邀请人信息。
     */
    public abstract RCInviteUser getInviteUser();

    /**
     * 返回本次会话是否通过 push 接听。
     */
    public abstract boolean isFromPush();

    /**
     * 获取密聊信息
     * @return {@link RCSecretChat}
     */
    public abstract RCSecretChat getSecretChat();
}
