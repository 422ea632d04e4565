package cn.rongcloud.sealmeetinglib.client;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.t_2;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.sealmeetinglib.common.IJoinRTCRoomCallBack;
import cn.rongcloud.sealmeetinglib.common.LeaveRoomCallBack;
import cn.rongcloud.sealmeetinglib.common.RTCEventsListenerAdapter;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.rtc.common.business.stream.StreamListener;
import com.qualatec.rtc.common.business.stream.StreamType;

import config.MediaServerConfig;

import rtc.engine.api.m_2;
import rtc.engine.api.n_2;
import rtc.engine.api.o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.user.z_2;

import meeting.EventInstanceDao;
import meeting.VideoResolution;

import app.security.SharedPrefsHelper;

import report.CallManager;

import app.util5.AudioModeManager;
import app.util5.KeyValueStore;

/**
 * RTC 引擎包装类
 */
public class RtcClient {

    /**
     * If neither leave callback arrives within this many milliseconds (2000 ms = 2 s), the leave
     * is reported as failed with UnknownError.
     */
    private static final int LEAVE_ROOM_TIMEOUT = 2000;

    private final Object syncLock = new Object();

    private final ArrayList<Object> pendingObjects = new ArrayList<>();


    private MeetingStreamManager streamManager;

    private n_2 room;
    private CallManager statusReporter;


    private RtcClient() {
    }

    /**
     * Holder idiom: the instance is created lazily on the first getInstance() call, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final RtcClient INSTANCE = new RtcClient();

        static RtcClient getInstance() {
            return INSTANCE;
        }
    }

    public static RtcClient getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the singleton.
     * That thread must have a Looper, and the leave timeout runs on it.
     */
    private Handler handler = new Handler();

    private final Object leaveLock = new Object();
    /**
     * Guarded by leaveLock. It ensures success, failure or timeout reaches the LeaveRoomCallBack
     * at most once per leaveRoom2 call. Whichever comes first wins, and later ones are dropped.
     */
    private boolean leaveRoomFlag = false;

    /**
     * Starts the 2 s timeout before asking the engine to leave, so a callback that never arrives
     * still ends in leaveFail.
     */
    public void leaveRoom2(String rongRoomId, final LeaveRoomCallBack callBack) {
        UmbrellaLog.d(2, LogTag.Meeting_Leave_T, "roomId", rongRoomId);
        Logger.get().d("leaveRoom", "leaveRoom roomId==>" + rongRoomId);
        leaveRoomFlag = false;
        handler.postDelayed(() -> onLeaveRoomTimeout(callBack), LEAVE_ROOM_TIMEOUT);
        RCRTCEngine.getInstance().leaveRoom(new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode code) {
                Logger.get().d("leaveRoom", "leaveRoom onFailed code:" + code);
                // This cancels the pending timeout, along with anything else posted on this
                // handler.
                handler.removeCallbacksAndMessages(null);
                leaveRoomFailed(code, callBack);

            }

            @Override
            public void onSuccess() {
                handler.removeCallbacksAndMessages(null);
                synchronized (leaveLock) {
                    Logger.get().d("leaveRoom", "leaveRoom onSuccess leaveRoomFlag:" + leaveRoomFlag);
                    // A success that arrives after the timeout or a failure has already been
                    // reported is ignored. In that case room is not cleared and the audio mode is
                    // not restored.
                    if (!leaveRoomFlag) {
                        leaveRoomFlag = true;
                        UmbrellaLog.d(2, LogTag.Meeting_Leave_R, "desc", "onSuccess");
                        room = null;
                        AudioModeManager.restoreMode();
                        if (callBack != null) {
                            callBack.leaveSuccess();
                        }
                    }
                }
            }
        });

    }

    /**
     * Shared by the engine failure path and the timeout path. The first caller reports; later
     * calls are no-ops.
     */
    private void leaveRoomFailed(RTCErrorCode code, LeaveRoomCallBack callBack) {
        synchronized (leaveLock) {
            Logger.get().d("leaveRoom", "leaveRoomFailed code:" + code.toString() + "  leaveRoomFlag:" + leaveRoomFlag);
            if (!leaveRoomFlag) {
                leaveRoomFlag = true;
                UmbrellaLog.d(2, LogTag.Meeting_Leave_E, "error", code.toString());
                if (callBack != null) {
                    callBack.leaveFail(code);
                }
            }
        }
    }

    // 离开房间超时未回调时按失败处理
    private void onLeaveRoomTimeout(LeaveRoomCallBack callBack) {
        Logger.get().d("leaveRoom", "leaveRoom handler");
        leaveRoomFailed(RTCErrorCode.UnknownError, callBack);
    }

    /**
     * 静音
     */
    public void muteRoom() {
        // Does nothing before a successful join or after a leave has cleared room.
        if (room != null) {
            room.f(true);
        }
    }

    /**
     * Uses the room passed in, not the room field. When room or room.a() is null, it fails right
     * away with UnknownError.
     */
    public void publishAvStream(n_2 room, final PublishStreamListener listener) {
        UmbrellaLog.d(2, LogTag.Meeting_PubAVStream_T, "roomId", (room == null ? "roomId is empty" : room.getRoomId()));
        if (room != null && room.a() != null) {
            room.a().b(new IRCRTCResultCallback() {
                @Override
                public void onFailed(RTCErrorCode code) {
                    if (listener != null) {
                        listener.publishStreamFailListener(code);
                    }
                    UmbrellaLog.d(2, LogTag.Meeting_PubAVStream_E, "error", code.toString());
                }

                @Override
                public void onSuccess() {
                    if (listener != null) {
                        listener.publishStreamSuccessListener();
                    }
                    UmbrellaLog.d(2, LogTag.Meeting_PubAVStream_R, "roomId", room.getRoomId());
                }
            });
        } else {
            if (listener != null) {
                listener.publishStreamFailListener(RTCErrorCode.UnknownError);
            }
        }
    }

    public void unSubscribeVideoStreams(final ArrayList<k0.h_2> allCachedStreams, final StreamListener listener) {
        UmbrellaLog.d(2, LogTag.Meeting_UnSubAVStream_T, "desc", "realUnSubScribeVideoStreamList 392");
        // With nothing to unsubscribe, this counts as success.
        if (allCachedStreams == null || allCachedStreams.size() == 0) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        if (room != null && room.a() != null) {
            Logger.get().i(String.format("RTCClient"), String.format("realUnSubScribeVideoStreamList =============" ));
            // Cancellations are ignored, so the listener hears only about failure or success.
            streamManager.unsubscribeStreams(allCachedStreams, new CancelAwareCallback() {

                @Override
                public void onCancelled(@NonNull k0.h_2 userTrack, @NonNull StreamType streamType) {
                }

                @Override
                public void onFailed(int errorCode, @NonNull String errorReason) {

                    UmbrellaLog.d(2, LogTag.Meeting_UnSubAVStream_E, "desc|error", "realUnSubScribeVideoStreamList 392.onFailed", errorCode + " " + errorReason);
                    for (k0.h_2 userTrack : allCachedStreams) {
                        Logger.get().i(String.format("RTCClient"), String.format("unSubScribeVideoStreamList onFailed: %s %s %s", errorCode, errorReason, userTrack.getStreamId()));
                    }
                    if (listener != null) {
                        listener.onFailed(errorCode, errorReason);
                    }
                }

                @Override
                public void onSuccess() {
                    UmbrellaLog.d(2, LogTag.Meeting_UnSubAVStream_R, "desc", "realUnSubScribeVideoStreamList 392.onSuccess");
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            });


        }

    }

    public void stopStreamManager() {
        if (streamManager != null) {
            streamManager.destroy();
        }
    }

    /**
     * 打开关闭摄像头
     */
    public void setCameraEnabled(boolean isOpen, boolean isFront, int index, final CameraOperationListener listener) {
        if (isOpen) {
            enableCamera(index, isFront, listener);
        } else {
            disableCamera(listener);
        }
    }

    public void setAudioMuted(boolean isMuted) {
        if (RCRTCEngine.getInstance() == null || RCRTCEngine.getInstance().getDefaultAudioStream() == null) {
            return;
        }
        // The stream call takes the opposite flag: muted true passes false.
        RCRTCEngine.getInstance().getDefaultAudioStream().m(!isMuted);
    }

    public void setSpeakerEnabled(boolean enabled) {
        if (RCRTCEngine.getInstance() == null) {
            return;
        }
        RCRTCEngine.getInstance().enableSpeaker(enabled);
    }

    private void enableCamera(int index, boolean isFront, final CameraOperationListener listener) {

        k0.f_2 streamSink = RCRTCEngine.getInstance().getDefaultVideoStream();
        // Without a default video stream, this returns without calling the listener.
        if (streamSink == null) {
            return;
        }
        streamSink.S(index, isFront,new IRCRTCResultDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (listener != null) {
                    listener.operationCameraSuccess();
                }
            }

            @Override
            public void onFailed(RTCErrorCode code) {
                if (listener != null) {
                    listener.operationCameraFail();
                }
                Logger.get().e("RTCClient", code.toString());
            }
        });
    }

    /**
     * Success is reported as soon as P0() is called, since there is no failure callback. If the
     * engine or stream is missing, this only logs and the listener is not called.
     */
    private void disableCamera(final CameraOperationListener listener) {

        if (RCRTCEngine.getInstance() == null || RCRTCEngine.getInstance().getDefaultVideoStream() == null) {
            if (RCRTCEngine.getInstance() == null) {
                UmbrellaLog.e(2, LogTag.Meeting_Stop_Camera, "RCRTCEngine.getInstance() is null: ", true);
            } else {
                UmbrellaLog.e(2, LogTag.Meeting_Stop_Camera, "RCRTCEngine.getInstance().getDefaultVideoStream() is null: ", true);
            }
            return;
        }
        RCRTCEngine.getInstance().getDefaultVideoStream().P0();
        if (listener != null) {
            listener.operationCameraSuccess();
        }

    }


    /**
     * 订阅视频流
     *
     * @param addStreams    需要订阅的流信息
     * @param removeStreams 需要取消订阅的流信息
     */
    public void updateVideoStreams(ArrayList<k0.h_2> addStreams, ArrayList<k0.h_2> removeStreams, CancelAwareCallback listener) {
        // Silently does nothing when there is no joined room or nothing to change. Both lists must
        // be non-null.
        if (room == null || room.a() == null) {
            return;
        }

        if (addStreams.isEmpty() && removeStreams.isEmpty()) {
            return;
        }

        streamManager.updateSubscriptions(addStreams, removeStreams, listener);
    }


    /**
     * 订阅音频流
     *
     * @param avStreams 流信息
     */
    public void subscribeAudioStreams(long requestTimestamp, String requestStreamState, final List<m_2> avStreams, final StreamListener listener) {
        UmbrellaLog.d(2, LogTag.Meeting_SubAVStream_T, "desc|avStreams", "subscribeAudioStream 451", describeStreamList(avStreams));

        // Only AUDIO tracks are collected. Empty input, or input with no audio tracks, returns
        // without calling the listener.
        if (avStreams == null || avStreams.size() == 0) return;
        ArrayList<k0.h_2> allAudioStreams = new ArrayList<>();
        for (m_2 avStream : avStreams) {
            if (avStream != null) {
                for (k0.h_2 remoteTrack : avStream.k()) {
                    if (remoteTrack.getMediaType() == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO) {
                        allAudioStreams.add(remoteTrack);
                    }
                }
            }
        }
        if (allAudioStreams.size() == 0) {
            return;
        }
        // A fresh id per request ties the logged request, failure and success entries together.
        String streamRequestId = UUID.randomUUID().toString();
        EventInstanceDao.logRequest(requestTimestamp, requestStreamState, streamRequestId);
        streamManager.subscribeStreams(allAudioStreams, new CancelAwareCallback() {
            @Override
            public void onCancelled(@NonNull k0.h_2 userTrack, @NonNull StreamType streamType) {
            }

            @Override
            public void onFailed(int errorCode, @NonNull String errorReason) {

                UmbrellaLog.d(2, LogTag.Meeting_SubAVStream_E, "desc|avStreams|error", "subscribeAudioStream 451", describeStreamList(avStreams), errorCode + " " + errorReason);
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
                EventInstanceDao.logFailure(requestTimestamp, requestStreamState, errorCode + " " + errorReason, streamRequestId);

            }

            @Override
            public void onSuccess() {
                EventInstanceDao.logSuccess(requestTimestamp, requestStreamState, streamRequestId);

                UmbrellaLog.d(2, LogTag.Meeting_SubAVStream_R, "desc|avStreams", "subscribeAudioStream 451", describeStreamList(avStreams));

                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }


    public void releaseEngine() {
        // The reporter reference is dropped before the engine is torn down. Setup must run again
        // before the engine is used.
        statusReporter = null;
        RCRTCEngine.getInstance().unInit();
    }

    /**
     * 取消订阅流
     */
    public void unSubscribeAvStream(final m_2 avStreams) {
        UmbrellaLog.d(2, LogTag.Meeting_UnSubAVStream_T, "avStreams", describeStream(avStreams));

        if (avStreams == null || avStreams.k().isEmpty()) {
            return;
        }
        streamManager.unsubscribeStreams(avStreams.k(), new CancelAwareCallback() {

            @Override
            public void onCancelled(@NonNull k0.h_2 userTrack, @NonNull StreamType streamType) {
            }

            @Override
            public void onFailed(int errorCode, @NonNull String errorReason) {

                UmbrellaLog.d(2, LogTag.Meeting_UnSubAVStream_E, "avStreams|error", describeStream(avStreams), errorCode + " " + errorReason);
            }

            @Override
            public void onSuccess() {
                UmbrellaLog.d(2, LogTag.Meeting_UnSubAVStream_R, "avStreams", describeStream(avStreams));
            }
        });
    }

    public void unmuteRoom() {
        if (room != null) {
            room.f(false);
        }
    }

    //根据userId获取远端用户
    public m_2 getRemoteUser(String userId) {
        if (room == null) {
            return null;
        }
        return room.getRemoteUser(userId);
    }

    /**
     * Only valid while a room is joined, because room is dereferenced directly.
     */
    public h0.i_2 getRoomConfig() {
        return room.a();
    }

    /**
     * Track stream ids are joined with a trailing comma. For example, tracks "s1" and "s2" give
     * "s1,s2,". A null user or a user with no tracks gives "empty".
     */
    private String describeStream(m_2 remoteUser) {
        if (remoteUser != null && !remoteUser.k().isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (k0.h_2 track : remoteUser.k()) {
                builder.append(track.getStreamId());
                builder.append(",");
            }
            return builder.toString();
        }
        return "empty";
    }

    /**
     * Per-user strings are joined with a trailing ";". For example, two users give
     * "s1,s2,;empty;".
     */
    private String describeStreamList(List<m_2> remoteUsers) {
        if (remoteUsers != null && !remoteUsers.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (m_2 remoteUser : remoteUsers) {
                builder.append(describeStream(remoteUser));
                builder.append(";");
            }
            return builder.toString();
        }
        return "empty";
    }

    public n_2 getCurrentRoom() {
        return room;
    }

    /**
     * The debug address is applied after the config URL, so a non-empty debug address overrides
     * it.
     */
    private void initEngine(Context context, h0.h_2 config) {
        RCRTCEngine.getInstance().init(context, config);

        k0.f_2 streamSink = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (streamSink != null) {
            streamSink.w(true);
        }

        applyMediaServerUrl();
        applyDebugServerUrl(context);
    }

    private void applyMediaServerUrl() {
        MediaServerConfig serverConfig = MediaServerConfig.INSTANCE;
        if (serverConfig.isEnabled()) {
            RCRTCEngine.getInstance().setMediaServerUrl(serverConfig.getServerUrl());
        }
    }

    /**
     * 指定音视频服务地址
     */
    private void applyDebugServerUrl(Context context) {
        SharedPreferences mSp = SharedPrefsHelper.getPreferences(context, "debugger", Context.MODE_PRIVATE);
        String mediaServerUrl = mSp.getString("meeting_debug_server_address", "");
        Logger.get().e("RTCClient", "config media server url is === " + mediaServerUrl);
        // An empty or missing debug address leaves any configured media server URL in place.
        if (!TextUtils.isEmpty(mediaServerUrl)) {
            RCRTCEngine.getInstance().setMediaServerUrl(mediaServerUrl);
            Logger.get().e("RTCClient", "set MediaServerUrl = > done!!!");
        }
    }


    public void setupEngine(Context context) {
        h0.h_2 config = h0.h_2.a_2.b()
                .c(false)
                .f(t_2.CQ)
                .e(true)
                .d(true)
                .a();

        // Uses the application context so the engine never holds on to an Activity.
        initEngine(context.getApplicationContext(), config);

        //配置默认分辨率
        String value = KeyValueStore.getDefault().getString("meeting_resolution");
        z_2 videoFormatInfo;
        VideoResolution videoResolution;
        RCRTCParamsType.RCRTCVideoResolution resolution;
        // When nothing is stored, the default is 360P, and that value is written back so later
        // reads find it.
        if (value.isEmpty()) {
            //默认分辨是360P
            videoResolution = VideoResolution.RESOLUTION_360;
            resolution = videoResolution.getRcrtcVideoResolution();
            KeyValueStore.getDefault().putString2("meeting_resolution", videoResolution.getContent());
        } else {
            if (value.equals(VideoResolution.RESOLUTION_720.getContent())) {
                //720
                videoResolution = VideoResolution.RESOLUTION_720;
                resolution = videoResolution.getRcrtcVideoResolution();
            } else if (value.equals(VideoResolution.RESOLUTION_360.getContent())) {
                //360
                videoResolution = VideoResolution.RESOLUTION_360;
                resolution = videoResolution.getRcrtcVideoResolution();
            } else {
                //240
                videoResolution = VideoResolution.RESOLUTION_240;
                resolution = videoResolution.getRcrtcVideoResolution();
            }
        }

        // Capture is fixed at 15 fps. The bitrate range comes from the chosen resolution.
        videoFormatInfo = z_2.a_2.b()
                .f(resolution)
                .e(RCRTCParamsType.RCRTCVideoFps.Fps_15)
                .d(videoResolution.getMinRate())
                .c(videoResolution.getMaxRate())
                .a();
        if (videoFormatInfo != null) {
            if (RCRTCEngine.getInstance().getDefaultVideoStream() != null) {
                k0.f_2 streamSink = RCRTCEngine.getInstance().getDefaultVideoStream();
                streamSink.c(videoFormatInfo);
            }
        }
    }

    public boolean isSpeakerphoneOn(Context context) {
        boolean isOn = false;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Reports false when no AudioManager is available.
        if (audioManager != null) {
            isOn = audioManager.isSpeakerphoneOn();
        }
        return isOn;
    }

    /**
     * 加入RTC RoomId
     *
     * @param rcRoomId    房间 ID
     * @param roomType    会议类型
     * @param joinType    加入方式
     * @param joinRoomCBK 加入回执
     */
    public void joinRoom2(String rcRoomId, RCRTCRoomType roomType, cn.rongcloud.rtc.base.g_2 joinType, final IJoinRTCRoomCallBack joinRoomCBK) {
        UmbrellaLog.d(2, LogTag.Meeting_Join_T, "roomId", rcRoomId);
        o_2 roomParams = o_2.a_2.b()
                .h(roomType)
                .e(joinType)
                .d(false)
                .c(false)
                .a();
        RCRTCEngine.getInstance().joinRoom(rcRoomId, roomParams, new IRCRTCResultDataCallback<n_2>() {
            @Override
            public void onSuccess(n_2 room) {
                UmbrellaLog.d(2, LogTag.Meeting_Join_R, "roomId", (room == null ? "roomId is empty" : room.getRoomId()));
                // The audio mode is set before the null check, so it changes even when the join
                // yields no room.
                AudioModeManager.setMode2(3);
                if (room == null) {
                    joinRoomCBK.onJoinFail(-1, "rtc room is null");
                    return;
                }
                //保存房间
                RtcClient.this.room = room;
                streamManager = new MeetingStreamManager(room);
                room.b(new RTCEventsListenerAdapter());

                if (joinRoomCBK != null) {
                    joinRoomCBK.onJoinSuccess(room);
                }
                // The status reporter is registered only after the join callback has run.
                statusReporter = new CallManager();
                RCRTCEngine.getInstance().registerStatusReportListener(statusReporter);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                UmbrellaLog.d(2, LogTag.Meeting_Join_E, "error", errorCode.toString());
                if (joinRoomCBK != null) {
                    joinRoomCBK.onJoinFail(errorCode.getValue(), errorCode.getReason());
                }

            }
        });
    }


    /**
     * Result of publishAvStream. The failure case also covers a missing room.
     */
    public interface PublishStreamListener {
        /**
         * 发布流失败回调
         *
         * @param errorCode 失败错误码
         */
        void publishStreamFailListener(RTCErrorCode errorCode);

        /**
         * 发布流成功回调
         */
        void publishStreamSuccessListener();
    }


    /**
     * Result of setCameraEnabled. Closing the camera only ever reports success.
     */
    public interface CameraOperationListener {
        void operationCameraSuccess();

        void operationCameraFail();
    }


}
