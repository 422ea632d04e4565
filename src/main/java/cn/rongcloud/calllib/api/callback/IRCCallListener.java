package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RongCallSession;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Map;

/**
 * 音视频核心回调，包括通话状态回调、用户状态回调、资源回调、RTC 回调。
 */
public abstract class IRCCallListener {
    /**
     * 邀请成功回调。
     *
     * @param callId    通话 ID
     * @param inviterId 邀请人用户 ID
     * @param users     被邀请人列表
     */
    public abstract void onUserInvited(String callId, String inviterId, List<RCCallUser> users);

    /**
     * 远端用户状态改变回调。
     * <p>
     * 当用户状态改变后会收到此回调，状态详细取值见 {@link RCCallUserSessionStatus}。
     *
     * @param userId      用户 ID
     * @param callId      通话 ID
     * @param sessionStatus 用户状态
     * @param reason      用户状态改变原因，见 {@link RCCallReason}
     */
    public abstract void onRemoteUserStatusChange(String userId, String callId, RCCallUserSessionStatus sessionStatus, RCCallReason reason);

    /**
     * 当前通话时长回调。
     *
     * @param callId  通话 ID
     * @param timeLong 通话时长
     */
    public abstract void onReceivedCallDuration(String callId, long timeLong);

    /**
     * 信令发送结果回调。
     *
     * @param sentStatus 发送状态
     * @param callId     通话 ID
     * @param key        信令键
     * @param value      信令值
     * @param errorCode  错误码
     */
    public void onCallSignalSent(int sentStatus, String callId, String key, String value, CallErrorCode errorCode) {

    }

    /**
     * 组合通话升级。
     */
    public void onUpgradeGroupCall() {
    }

    /**
     * 组合通话升级。
     *
     * @param callId 通话 ID
     */
    public void onUpgradeGroupCall(String callId) {
    }

    /**
     * 当前通话连接状态变化。
     *
     * @param connectedState 连接状态
     */
    public void onConnectionStateChanged(RCRTCConnectionState connectedState) {

    }


    /**
     * 媒体变换类型被拒绝
     */
    public void onRefuseChangeMediaType(String callId, String userId, RCRTCMediaType type) {

    }

    /**
     * 请求改变媒体类型
     *
     * @param callId  通话id
     * @param userId  用户id
     * @param type    变更媒体类型
     */
    public void onRequestChangeMediaType(String callId, String userId, RCRTCMediaType type) {

    }

    /**
     * 取消改变媒体类型
     */
    public void onCancelChangeMediaType(String callId, String userId, RCRTCMediaType type) {

    }

    /** 服务器允许了媒体变更 */
    public void onServerAllowMediaChange(String callId, String userId, RCRTCMediaType type) {

    }

    /**
     * 远端用户发布媒体流回调。
     *
     * @param userId 用户 ID
     * @param rcrtcInputStreams 媒体流描述类列表
     */
    public abstract void onRemoteUserPublishResource(String userId, List<RCRTCInputStream> rcrtcInputStreams);

    /**
     * 远端用户取消发布媒体流回调。
     *
     * @param userId 用户 ID
     * @param rcrtcInputStreams 媒体流描述类
     */
    public abstract void onRemoteUserUnpublishResource(String userId, List<RCRTCInputStream> rcrtcInputStreams);

    /**
     * 通话已接通回调。
     *
     * @param session 通话会话
     */
    public abstract void onCallConnected(RongCallSession session);

    /**
     * 通话结束回调。
     *
     * @param session 通话会话
     * @param reason  结束原因，见 {@link RCCallReason}
     */
    public abstract void onCallDisconnected(RongCallSession session, RCCallReason reason);

    /**
     * 收到信令，该回调包含所有信令内容。
     *
     * @param signalStrMap 信令内容
     */
    public void onCallSignalReceived(Map<String, String> signalStrMap) {

    }

    /**
     * 音视频引擎报错通知，见具体错误码。{@link RTCErrorCode}
     *
     * @param rtcErrorCode 错误码
     */
    public void onError(RTCErrorCode rtcErrorCode) {

    }

    /**
     * 接收到消息通知回调。
     *
     * @param message 消息体
     */
    public void onReceiveMessage(Message message) {

    }

    /**
     * 第一帧本地视频通知。
     *
     * @param localVideoStream 本地视频流
     * @param width      视频流宽度
     * @param height     视频流高度
     */
    public void onFirstLocalVideoFrame(String localVideoStream, int width, int height) {

    }

    /**
     * 第一帧远端视频通知。
     *
     * @param videoStreamId 视频流 ID
     * @param userId     远端视频来源用户 ID
     * @param width      视频流宽度
     * @param height     视频流高度
     */
    public void onFirstRemoteVideoFrame(String videoStreamId, String userId, int width, int height) {

    }

    /**
     * 第一帧远端音频通知。
     *
     * @param audioStreamId 音频流 ID
     * @param userId     远端用户 ID
     */
    public void onFirstRemoteAudioFrame(String audioStreamId, String userId) {

    }

    /**
     * 本地音频事件通知
     *
     * @param audioLocalStats 事件码
     */
    public void onLocalAudioEventNotify(RCRTCAudioEventCode audioLocalStats) {

    }

    /**
     * 本地视频事件通知
     *
     * @param videoLocalStats 事件码
     */
    public void onLocalVideoEventNotify(RCRTCVideoEventCode videoLocalStats) {

    }

    /**
     * 远端用户静音音频流通知。
     *
     * @param userId     用户 ID
     * @param audioStream 音频流描述类
     * @param isMute     是否静音
     */
    public abstract void onRemoteUserMuteAudio(String userId, RCRTCInputStream audioStream, boolean isMute);

    /**
     * 远端用户禁用视频流通知。
     *
     * @param userId     用户 ID
     * @param videoStream 视频流描述类
     * @param isMute     是否禁用
     */
    public abstract void onRemoteUserMuteVideo(String userId, RCRTCInputStream videoStream, boolean isMute);
}
