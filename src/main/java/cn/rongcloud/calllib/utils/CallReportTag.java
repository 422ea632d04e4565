/*
 * Holds the event names used in call reports, and the value, not the constant's identifier, is the
 * text that ends up in a tag. As interface fields these are implicitly public, static and final
 * compile-time constants, so callers copy the values in and must be recompiled after a value
 * changes. CallReportUtil places a name between a prefix and a suffix; passing ACCEPT_CALL to
 * libRes(name) would give the tag "L-acceptCall-R".
 */
package cn.rongcloud.calllib.utils;

/**
 * 业务相关 TAG 常量
 */
public interface CallReportTag {
    /**
     * These three have no doc comment, and each value is the camel-case form of its constant name.
     */
    String SET_VIDEO_FRAME_LISTENER = "setVideoFrameListener";
    String ON_REMOTE_USER_MUTE_AUDIO = "onRemoteUserMuteAudio";
    String ON_REMOTE_USER_MUTE_VIDEO = "onRemoteUserMuteVideo";
    /**
     * 接收呼叫
     */
    String RECEIVED_CALL = "onReceivedCall";

    /**
     * 邀请呼叫
     */
    String INVITE_CALL = "inviteCall";

    /**
     * 震铃
     */
    String RING_CALL = "ringCall";

    /**
     * 接听呼叫
     */
    String ACCEPT_CALL = "acceptCall";

    /**
     * 挂断呼叫
     */
    String HANGUP_CALL = "hangupCall";

    /**
     * 结束用户异常呼叫
     */
    String END_USER_ABNORMAL_CALLS = "endUserAbnormalCalls";

    /**
     * 发布资源
     */
    String PUBLISH_STREAMS = "callPublishStreams";

    /**
     * 取消发布资源
     */
    String UNPUBLISH_STREAMS = "callUnpublishStreams";

    /**
     * 订阅资源
     */
    String SUBSCRIBE_STREAM = "callSubscribeStreams";

    /**
     * 取消订阅资源
     */
    String UNSUBSCRIBE_STREAM = "callUnsubscribeStreams";

    /**
     * 远端用户状态变化
     */
    String ON_REMOTE_USER_STATUS_CHANGE = "onRemoteUserStatusChange";

    /**
     * 远端用户发布资源
     */
    String ON_REMOTE_USER_PUBLISH_RESOURCE = "onRemoteUserPublishResource";
    /**
     * 远端用户取消发布资源
     */
    String ON_REMOTE_USER_UN_PUBLISH_RESOURCE = "onRemoteUserUnpublishResource";

    /**
     * 请求更换媒体类型
     */
    String REQUEST_CHANGE_MEDIA_TYPE = "requestChangeMediaType";

    /**
     * 响应远端用户更换通话类型
     */
    String RESPONSE_CHANGE_MEDIA_TYPE = "responseChangeMediaType";

    /**
     * 发送消息
     */
    String SEND_EVENT_MESSAGE = "sendMessage";
    /**
     * 回调错误
     */
    String ON_ERROR = "onError";

    /**
     * RTC 环境异常
     */
    String RTC_ENV_EXCEPTION = "rtcEnvException";

    /**
     * 定时任务
     */
    String TIMER_TASK = "timerTask";

    /**
     * RTC 引擎事件监听
     */
    String RTC_ENGINE_EVENT_LISTENER = "IRCRTCEngineEventListener";

    /**
     * 呼叫过程日志
     */
    String CALL_PROCESS_LOG = "CallProcessLog";

    /**
     * GetUserStream 接口调用
     */
    String CALL_GET_USER_STREAM = "CallGetUserStream";

    /**
     * 群呼信令
     */
    String GROUP_CALL_SIGNAL = "GroupCallSignal";

    /**
     * 订阅/取消订阅流
     */
    String CALL_SUBSCRIBE_AND_UNSUBSCRIBE_STREAMS = "CallSubscribeAndUnsubscribeStreams";

    /**
     * 呼叫监听
     */
    String CALL_LISTENER = "IRCCallListener";

    /**
     * 登录 IM
     */
    String CONNECT_IM = "connectIM";

    /**
     * 首帧上报
     */
    String REPORT_FIRST_FRAME_WORK = "ReportFirstFrameWork";

    /**
     * 创建本地音视频流
     */
    String CREATE_LOCAL_AUDIO_VIDEO_STREAM = "createLocalAudioVideoStream";

    /**
     * 发起呼叫
     */
    String START_CALL = "startCall";

    /**
     * 接收远端视频第一帧
     */
    String ON_FIRST_REMOTE_VIDEO_FRAME = "onFirstRemoteVideoFrame";

    /**
     * 接收远端音频第一帧
     */
    String ON_FIRST_REMOTE_AUDIO_FRAME = "onFirstRemoteAudioFrame";

    /**
     * 通话时长
     */
    String CALL_DURATION = "CallDuration";

    /**
     * VoIP 信息
     */
    String VOIP_INFO = "VoIPInfo";

    /**
     * 获取默认音频流
     */
    String GET_DEFAULT_AUDIO_STREAM = "getCallDefaultAudioStream";

    /**
     * 获取默认视频流
     */
    String GET_DEFAULT_VIDEO_STREAM = "getCallDefaultVideoStream";

    /**
     * 加入呼叫
     */
    String JOIN_CALL = "joinCall";

    /**
     * 获得呼叫会话
     */
    String GET_CALL_SESSION = "getCallSession";

    /**
     * 接收到消息
     */
    String ON_RECEIVE_MESSAGE = "onReceiveMessage";


    /**
     * 第一帧本地视频帧
     */
    String ON_FIRST_LOCAL_VIDEO_FRAME = "onFirstLocalVideoFrame";

    /**
     * 用户被邀请
     */
    String ON_USER_INVITED = "onUserInvited";

    /**
     * 运营商电话
     */
    String CARRIER_PHONE = "carrierPhone";

    /**
     * From here on the constants have no doc comment, so the value is the only guide to the event.
     * Values start with either lower or upper case, as "onCallConnected" and "CallDuration" show,
     * and a tag keeps that spelling exactly.
     */
    String ON_CANCEL_CHANGE_MEDIA_TYPE = "onCancelChangeMediaType";

    String ON_REFUSE_CHANGE_MEDIA_TYPE = "onRefuseChangeMediaType";

    String ON_RECEIVED_CALL_RECORDS = "onReceivedCallRecords";

    String QUERY_USER_SUPPORT = "queryUserSupport";

    /**
     * This pairs with ON_CANCEL_CHANGE_MEDIA_TYPE above: the plain name is the operation, and the
     * on-prefixed name is the callback form with the same words.
     */
    String CANCEL_CHANGE_MEDIA_TYPE = "cancelChangeMediaType";

    String QUERY_SINGLE_CALL_PRE_PARAMS = "querySingleCallPreParams";

    String ON_RECEIVED_CALL_DURATION = "onReceivedCallDuration";

    String ON_LOCAL_VIDEO_EVENT_NOTIFY = "onLocalVideoEventNotify";

    String ON_REQUEST_CHANGE_MEDIA_TYPE = "onRequestChangeMediaType";

    String ON_SERVER_ALLOW_MEDIA_CHANGE = "onServerAllowMediaChange";

    String ON_LOCAL_AUDIO_EVENT_NOTIFY = "onLocalAudioEventNotify";

    String ON_RECEIVED_OTHER_CLIENT_CALL_CHANGE = "onReceivedOtherClientCallChange";

    String GET_CURRENT_USER_HAS_NOT_ENDED_CALL_RECORDS = "getCurrentUserHasNotEndedCallRecords";

    /**
     * Like RTC_ENGINE_EVENT_LISTENER and CALL_LISTENER, this value is written as an interface name
     * rather than a method name.
     */
    String RTC_ROOM_EVENTS_LISTENER = "IRCRTCRoomEventsListener";

    String ON_INTERCEPT_SIGNAL = "onInterceptSignal";

    String ON_DIRECT_RECEIVED_SIGNAL = "onDirectReceivedSignal";

    String GET_CALL_STATUS = "getCallStatus";

    /**
     * The value is plain "timeout", so with the library prefix and the error suffix it forms
     * "L-timeout-E".
     */
    String TIMEOUT = "timeout";

    String GET_CURRENT_USER_HAS_CALL_STATUS = "getCurrentUserHasCallStatus";

    String NETWORK_COMPENSATION_DATA = "networkCompensationData";

    /**
     * These are separated only by line breaks, not blank lines; the grouping has no effect on the
     * values.
     */
    String GET_DOWN_DATA_BY_SEQ_ID = "getDownDataBySeqId";
    String REPORT_DOWN_DATA_ACK = "reportDownDataAck";
    String GET_CALL_RECORDS = "getCallRecords";

    String REPORT_LAST_READ_CALL = "reportLastReadCall";

    String CLEAN_CURRENT_USER_CALL_RECORDS = "cleanCurrentUserCallRecords";
    String DELETE_CALL_RECORDS = "deleteCallRecords";
    String GET_CALL_TIME_INFO = "getCallTimeInfo";

    String ON_UPGRADE_GROUP_CALL = "onUpgradeGroupCall";
    String ON_CONNECTION_STATE_CHANGED = "onConnectionStateChanged";

    String ON_CALL_DISCONNECTED = "onCallDisconnected";

    String ON_CALL_RECORD_READ_STATUS = "onCallRecordReadStatus";

    String ON_CALL_SIGNAL_RECEIVED = "onCallSignalReceived";
    String ON_CALL_SIGNAL_SENT = "onCallSignalSent";
    /**
     * Nothing here enumerates the constants, so adding an event needs only one more field with a
     * distinct value.
     */
    String REPORT_MEDIA_DOWNGRADE_NOTICE = "reportMediaDowngradeNotice";
    String ON_CALL_CONNECTED = "onCallConnected";
}
