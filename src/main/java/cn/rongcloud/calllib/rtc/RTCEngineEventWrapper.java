/*
 * Turns RTC engine callbacks into numbered messages posted to the call engine through its
 * sendMessage. Connection state, error codes and local audio and video events are forwarded
 * directly. Kicks are first mapped to an RCCallReason, and kick reasons with no mapping are
 * dropped.
 */
package cn.rongcloud.calllib.rtc;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.states.AbstractCallEngineImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监听 RTC 服务回调事件,并转发到 CallClient 消息队列
 *
 */
public class RTCEngineEventWrapper extends IRCRTCEngineEventListener {

    /**
     * May be null. sendMessage then logs and discards every event.
     */
    private final AbstractCallEngineImpl mCallClient;

    public RTCEngineEventWrapper(AbstractCallEngineImpl callClient) {
        this.mCallClient = callClient;
    }

    private void sendMessage(int what, Object... args) {
        if (mCallClient == null) {
            CallReportUtil.libError("IRCRTCEngineEventListener", "desc", "mCallClient is empty");
            return;
        }
        mCallClient.sendMessage(what, args);
    }

    @Override
    public void onConnectionStateChanged(RCRTCConnectionState state) {
        super.onConnectionStateChanged(state);
        sendMessage(20021, state);
    }

    @Override
    public void onError(RTCErrorCode errorCode) {
        super.onError(errorCode);
        // A null error code is sent as 0.
        sendMessage(20022, errorCode == null ? 0 : errorCode.getValue());
    }

    @Override
    public void onKicked(String roomId, RCRTCParamsType.RCRTCKickedReason kickedReason) {
        // Passes an empty extra, so the JSON parsing is skipped and only kickedReason decides the
        // message.
        onKicked(roomId, kickedReason, "");
    }

    @Override
    public void onKicked(String roomId, RCRTCParamsType.RCRTCKickedReason kickedReason, String kickExtra) {
        super.onKicked(roomId, kickedReason, kickExtra);
        CallReportUtil.libStatus("CallProcessLog", "kickedReason|roomId|kickExtra", kickedReason.name(), roomId, kickExtra);
        RCCallReason reason = RCCallReason.NONE;
        // A kickReasonCode in the extra JSON takes priority. A missing key gives -1, which is
        // passed to valueOf. If the parse fails, the error is logged and the reason stays NONE.
        if (!TextUtils.isEmpty(kickExtra)) {
            try {
                JSONObject jsonObject = new JSONObject(kickExtra);
                int kickReasonCode = jsonObject.optInt("kickReasonCode", -1);
                reason = RCCallReason.valueOf(kickReasonCode);
            } catch (JSONException e) {
                e.printStackTrace();
                CallReportUtil.libError("CallProcessLog", "desc", "RTConKickedException : " + e.getMessage());
            }
        }
        // Any non-NONE reason from the extra is sent as message 20003, and kickedReason is then
        // ignored.
        if (reason != RCCallReason.NONE) {
            sendMessage(20003, reason);
            return;
        }

        // IM_LOGOUT and IM_DISCONNECTED keep this value. Unlisted kick reasons set -1 and send
        // nothing.
        int msgType = 20004;

        switch (kickedReason) {
            case SERVER:
                msgType = 20000;
                reason = RCCallReason.KICKED_BY_SERVER;
                break;
            case OTHER_CLIENT_LOGIN:// 单点登录
                msgType = 20001;
                reason = RCCallReason.OTHER_CLIENT_LOGIN;
                break;
            case IM_LOGOUT:// 登出导致踢出
                reason = RCCallReason.LOGOUT;
                break;
            case IM_DISCONNECTED:// IM连接断开
                reason = RCCallReason.CONNECTION_ERROR;
                break;
            case OTHER_JOINED_ROOM:
                msgType = 20002;
                reason = RCCallReason.OTHER_JOINED_RTC;
                break;
            default:
                msgType = -1;
        }
        if (msgType != -1) {
            sendMessage(msgType, reason);
        }
    }

    /**
     * * 音频事件通知回调
     *
     * @param eventCode 音频事件
     */
    @Override
    public void onLocalAudioEventNotify(RCRTCAudioEventCode eventCode) {
        sendMessage(20016, eventCode);
    }

    /**
     * * 视频事件通知回调
     *
     * @param eventCode 视频事件
     */
    @Override
    public void onLocalVideoEventNotify(RCRTCVideoEventCode eventCode) {
        sendMessage(20017, eventCode);
    }
}
