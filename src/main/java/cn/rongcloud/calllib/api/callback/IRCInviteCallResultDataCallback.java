/*
 * Callback for inviting users into a call: onSuccess and OnBusyLineUsers must be implemented,
 * while onUserVersionSupport has an empty default.
 */
package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;

import java.util.List;

/**
 * 邀请用户加入通话的回调。
 */
public abstract class IRCInviteCallResultDataCallback implements IRCCallFailedCallback {
    /**
     * 邀请成功回调。
     */
    public abstract void onSuccess();

    /**
     * 部分用户占线回调。
     *
     * @param callId 通话 ID
     * @param users  占线用户
     */
    public abstract void OnBusyLineUsers(String callId, List<RCCallUser> users);

    /**
     * Empty by default, so a subclass overrides it only when it wants the per-user version support
     * details for the invite.
     */
    public void onUserVersionSupport(String callId, List<RCUserVersionSupportInfo> userVersionSupportInfo) {
    }

}
