package cn.rongcloud.calllib.api;

import cn.rongcloud.calllib.api.callback.IRCCallListener;
import cn.rongcloud.calllib.api.callback.IRCCallRecordEventListener;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCInviteCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCReceivedCallListener;
import cn.rongcloud.calllib.api.callback.IRCStartCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.RCCallDurationListener;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCFileVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCScreenShareOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

/**
 * Public entry point for the call API. Every operation here is abstract and supplied by the
 * RCCallClientImpl singleton that getInstance returns. Most operations report their outcome
 * through a callback argument instead of a return value.
 */
public abstract class RCCallClient {
    /**
     * Get the RCCallClient instance
     */
    public static RCCallClient getInstance() {
        // This is the only way to get a client, because RCCallClient itself is abstract and cannot
        // be instantiated.
        return RCCallClientImpl.getInstance();
    }

    /**
     * SDK version
     */
    public static String getVersion() {
        // The version is a fixed string literal and is not read from BuildConfig.
        return "0.0.4";
    }

    /**
     * query current user has call status
     *
     * @param callback
     */
    public abstract void getCurrentUserHasCallStatus(IRCCallResultDataCallback<RCHasCallStatus> callback);

    /**
     * query current user has not ended callrecords
     *
     * @param callback
     */
    public abstract void getCurrentUserHasNotEndedCallRecords(IRCCallResultDataCallback<List<RCNotEndedCallRecord>> callback);

    /**
     * This method is used to set call record event listener.
     *
     * @param listener
     */
    public abstract void setCallRecordEventListener(IRCCallRecordEventListener listener);

    /**
     * This method is used to upload the time when the user last read the call record.
     *
     * @param callId
     * @param callback
     */
    public abstract void reportLastReadCall(String callId, IRCCallResultCallback callback);

    /**
     * start single call
     *
     * @param startConfig call start configuration
     * @param userData    target end
     * @param config      call configuration
     * @param secretChat  secret chat
     * @param callback    start call result callback
     */
    public abstract void startSingleCall(RCStartCallConfig startConfig, RCUserData userData, RCCallConfig config, RCSecretChat secretChat, IRCStartCallResultDataCallback callback);

    /**
     * start single call
     *
     * @param targetInfo   target information
     * @param receivedData target end
     * @param config       call configuration
     * @param secretChat   secret chat
     * @param callback     start call result callback
     */
    public abstract void startSingleCall(RCTargetInfo targetInfo, RCUserData receivedData, RCCallConfig config, RCSecretChat secretChat, IRCStartCallResultDataCallback callback);

    /**
     * receive single call push
     *
     * @param pushMessage push message content
     */
    public abstract void receiveCallPush(String pushMessage);

    /**
     * receive single call missed push
     *
     * @param pushMessage push message content
     */
    public abstract void receiveCallMissedPush(String pushMessage);

    /**
     * start multi call
     *
     * @param startConfig call start configuration
     * @param userDataList target end
     * @param config      call configuration
     * @param callback    start call result callback
     */
    public abstract void startMultiCall(RCStartCallConfig startConfig, List<RCUserData> userDataList, RCCallConfig config, IRCStartCallResultDataCallback callback);

    /**
     * start multi call
     *
     * @param targetInfo    target information
     * @param receivedDatas target end
     * @param config        call configuration
     * @param callback      start call result callback
     */
    public abstract void startMultiCall(RCTargetInfo targetInfo, List<RCUserData> receivedDatas, RCCallConfig config, IRCStartCallResultDataCallback callback);

    /**
     * accept the call
     *
     * @param callId   call ID
     * @param config   call configuration
     * @param callback result callback
     */
    public abstract void acceptCall(String callId, RCCallConfig config, IRCCallResultCallback callback);

    /**
     * hang up the current call
     *
     * @param callback result callback
     */
    public abstract void hangUpCall(IRCCallResultCallback callback);

    /**
     * Overload of hangUpCall that names the call to end by callId, whereas the no-argument form
     * acts on the current call.
     */
    public abstract void hangUpCall(String callId, IRCCallResultCallback callback);

    /**
     * @param callId   call ID
     * @param callback result callback
     */
    public abstract void hangupForBusyRing(String callId, IRCCallResultCallback callback);

    /**
     * set voip call listener
     *
     * @param listener listening on the status of the call
     */
    public abstract void setVoIPCallListener(IRCCallListener listener);

    /**
     * Set Call Listener
     */
    public abstract void setReceivedCallListener(IRCReceivedCallListener listener);

    /**
     * Create a local media type object
     */
    public abstract RCCallAudioVideoStream createLocalAudioVideoStream();

    /**
     * Same as createLocalAudioVideoStream(), but takes an explicit RCRTCConfig.
     */
    public abstract RCCallAudioVideoStream createLocalAudioVideoStream(RCRTCConfig rtcConfig);

    /**
     * start the camera with the given camera ID
     */
    public abstract void startCamera(int cameraId, boolean isMute, IRCCallResultDataCallback<Boolean> callback);

    /**
     * stop camera
     */
    public abstract void stopCamera(IRCCallResultCallback callback);

    /**
     * publish media stream
     */
    public abstract void publishStream(RCRTCOutputStream output, IRCCallResultCallback callback);

    /**
     * Batch form of publishStream. The wildcard accepts a list of any RCRTCOutputStream subtype.
     */
    public abstract void publishStreams(List<? extends RCRTCOutputStream> outputs, IRCCallResultCallback callback);

    /**
     * Answers through the RTC-layer IRCRTCResultDataCallback, not the IRCCall* callback types used
     * by the other methods here.
     */
    public abstract void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callback);

    /**
     * unpublish media stream
     */
    public abstract void unpublishStream(RCRTCOutputStream output, IRCCallResultCallback callback);

    /**
     * Unlike the other batch methods, this takes List<RCRTCOutputStream> with no wildcard. A list
     * declared with a subclass element type does not compile here unless it is first copied into a
     * List<RCRTCOutputStream>.
     */
    public abstract void unpublishStreams(List<RCRTCOutputStream> outputs, IRCCallResultCallback callback);

    /**
     * subscribe media stream
     */
    public abstract void subscribeStream(RCRTCInputStream input, IRCCallResultCallback callback);

    /**
     * Batch form of subscribeStream. It accepts a list of any RCRTCInputStream subtype.
     */
    public abstract void subscribeStreams(List<? extends RCRTCInputStream> inputs, IRCCallResultCallback callback);

    /**
     * unsubscribe media stream
     */
    public abstract void unsubscribeStream(RCRTCInputStream input, IRCCallResultCallback callback);

    /**
     * Batch form of unsubscribeStream, with the same wildcard rule as subscribeStreams.
     */
    public abstract void unsubscribeStreams(List<? extends RCRTCInputStream> inputs, IRCCallResultCallback callback);

    /**
     * Takes the streams to subscribe and the streams to unsubscribe in one call, and reports both
     * through a single callback.
     */
    public abstract void subscribeAndUnsubscribeStreams(List<? extends RCRTCInputStream> subscribeInputs, List<? extends RCRTCInputStream> unsubscribeInputs, IRCCallResultCallback callback);

    /**
     * mute/unmute all remote audio
     *
     * @param isOpen mute or not
     */
    public abstract void muteAllRemoteAudio(boolean isOpen, IRCCallResultCallback callback);

    /**
     * get the current call session
     */
    public abstract RongCallSession getCurrentCallSession();

    /**
     * Unlike getCurrentCallSession, which returns its value directly, this looks up a session by
     * callId and delivers it through the callback.
     */
    public abstract void getCallSession(String callId, IRCCallResultDataCallback<RongCallSession> callback);

    /**
     * query call records (paging)
     */
    public abstract void getCallRecords(long startTime, int count, IRCCallResultDataCallback<RCCallRecord> callback);

    /**
     * delete call records (batch)
     */
    public abstract void deleteCallRecords(List<String> callIds, IRCCallResultCallback callback);

    /**
     * clear current user call records()
     */
    public abstract void cleanCurrentUserCallRecords(IRCCallResultCallback callback);

    /**
     * Set call attribute
     */
    public abstract void setCallAttribute(String key, String value, MessageContent extra, IRCCallResultCallback callback);

    /**
     * query call attribute
     */
    public abstract void getCallAttributes(List<String> keys, IRCCallResultDataCallback<Map<String, String>> callback);

    /**
     * delete call attribute
     */
    public abstract void deleteCallAttributes(List<String> keys, MessageContent extra, IRCCallResultCallback callback);

    /**
     * set call duration listener
     */
    public abstract void setCallDurationListener(RCCallDurationListener timeListener);

    /**
     * check the connection status of IM
     */
    public abstract void checkIMConnectStatus(String checkString);

    /**
     * obtain the current standard time
     */
    public abstract long[] getCurrentStandardTimeMillis();

    /**
     * get call time
     */
    public abstract void getCallTimeInfo(String callId, IRCCallResultDataCallback<Long> callback);

    /**
     * register stream status report listener
     */
    public abstract void registerStatusReportListener(IRCRTCStatusReportListener statusReportListener);

    /**
     * unregister call report status listener
     */
    public abstract void unregisterStatusReportListener();

    /**
     * enable speaker
     */
    public abstract void enableSpeaker(boolean isEnableSpeaker);

    /**
     * get the screen share video stream
     */
    public abstract RCRTCScreenShareOutputStream getScreenShareVideoStream();

    /**
     * create a file video output stream
     */
    public abstract RCRTCFileVideoOutputStream createFileVideoOutputStream(String path, boolean useCamera, boolean useMic, String tag, RCRTCVideoStreamConfig param);

    /**
     * get call timing data
     */
    public abstract void getCallTimeData(String callId, IRCCallResultDataCallback<RCCallTimeInfo> callback);

    /**
     * clear current user call session
     */
    public abstract void cleanCurrentUserCallSession(boolean isForce, IRCCallResultCallback callback);

    /**
     * precall status query
     */
    public abstract void querySingleCallPreParams(RCUserData receivedDatas, IRCCallResultDataCallback<RCSingleCallPreParams> callback);

    /**
     * query if the other device of the call supports corresponding function
     *
     * @param activityFlag Feature information
     */
    public abstract void queryUserSupport(final String activityFlag, IRCCallResultDataCallback<Boolean> callback);

    /**
     * initiate a request for audio and video conversion
     */
    public abstract void requestChangeMediaType(List<String> userList, RCRTCMediaType mediaType, IRCCallResultDataCallback<String> callback);

    /**
     * respond to audio and video type conversion requests
     */
    public abstract void responseChangeMediaType(String transactionId, boolean result, IRCCallResultCallback callback);

    /**
     * cancel initiating an audio and video conversion request
     */
    public abstract void cancelChangeMediaType(String transactionId, IRCCallResultCallback callback);

    /**
     * This inviteCall overload reports the invited users as a List<RCCallUser>. The next overload
     * differs only in taking an IRCInviteCallResultDataCallback.
     */
    public abstract void inviteCall(List<RCUserData> userDataList, IRCCallResultDataCallback<List<RCCallUser>> callback);

    public abstract void inviteCall(List<RCUserData> userDataList, IRCInviteCallResultDataCallback callback);

    /**
     * Takes the same callId and RCCallConfig parameters as acceptCall and reports through
     * IRCCallResultCallback.
     */
    public abstract void joinCall(String callId, RCCallConfig config, IRCCallResultCallback callback);

}
