package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;
import cn.rongcloud.calllib.api.RongCallSession;

import java.util.List;

/**
 * 发起通话的回调。
 */
public abstract class IRCStartCallResultDataCallback implements IRCCallFailedCallback {
    /**
     * 发起通话成功回调。
     *
     * @param callSession 通话会话
     */
    public abstract void onSuccess(RongCallSession callSession);

    /**
     * 通话发起时，部分用户占线回调。
     *
     * @param callId 通话 ID
     * @param users  占线用户
     */
    public abstract void OnBusyLineUsers(String callId, List<RCCallUser> users);

    /**
     * 用户版本支持信息回调
     * @param callId 通话 ID
     * @param supportInfos 版本支持信息
     */
    public void onUserVersionSupport(String callId, List<RCUserVersionSupportInfo> supportInfos) {
    }
}
