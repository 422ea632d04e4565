/*
 * Wraps the RTC engine singleton for one meeting session. setupEngine initializes the engine with
 * manual subscription and a stored or default video resolution. joinRoom2 then saves the joined
 * LocalRoom and builds a MeetingStreamManager for it. Later mute, publish, subscribe and
 * unsubscribe calls act on those two shared fields, so they depend on a prior successful join.
 * leaveRoom2 clears the room field, but streamManager is kept until the next join replaces it,
 * while camera, microphone and speaker toggles go straight to the engine's default streams.
 */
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
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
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

import rtc.engine.api.LocalRoom;
import rtc.engine.api.RemoteUser;
import rtc.engine.api.RoomConfig;
import rtc.engine.api.RoomParams;
import rtc.engine.api.StreamPublisher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;

import cn.rongcloud.sealmeetinglib.client.callBack.IRCRTCStatusReportListenerImp;
import cn.rongcloud.sealmeetinglib.util.ResolutionType;

import meeting.EventInstanceDao;

import app.security.SharedPrefsHelper;

import app.util5.AudioModeManager;
import app.util5.KeyValueStore;

/**
 * RTC 引擎包装类
 */
public class RtcClient {

    /**
     * Milliseconds leaveRoom2 waits for an engine callback before it reports failure with
     * UnknownError.
     */
    private static final int LEAVE_ROOM_TIMEOUT = 2000;

    private final Object syncLock = new Object();

    private final ArrayList<Object> pendingObjects = new ArrayList<>();


    /**
     * Replaced on every successful join with a manager for the new room. subscribeAudioStreams and
     * unSubscribeAvStream call it directly, so a join must have succeeded first.
     */
    private MeetingStreamManager streamManager;

    /**
     * Set only in joinRoom2 success and reset to null in leaveRoom2 success. Muting, lookup and
     * stream-update methods check it and do nothing when it is null.
     */
    private LocalRoom room;
    /**
     * A new instance is registered with the engine after each join success; releaseEngine drops
     * this reference before uninitializing.
     */
    private IRCRTCStatusReportListenerImp statusReporter;


    private RtcClient() {
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first loaded by getInstance, and
     * JVM class initialization makes that lazy and single.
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
     * Uses the looper of the thread that first calls getInstance, since field initializers run
     * when the singleton is built; that thread needs a looper or construction throws.
     */
    private Handler handler = new Handler();

    /**
     * Guards each leaveRoom2 call's own flag, so success, failure or timeout reaches its
     * LeaveRoomCallBack at most once. Whichever comes first wins, and later ones are dropped.
     */
    private final Object leaveLock = new Object();

    /**
     * The timeout, the engine failure and the engine success all funnel into the per-call done
     * flag, so the callback fires once. For example, if onSuccess arrives at 2500 ms, the timeout
     * has already set done and called leaveFail(UnknownError), so the late success is ignored,
     * including its room reset and audio restore.
     */
    public void leaveRoom2(String rongRoomId, final LeaveRoomCallBack callBack) {
        UmbrellaLog.d(2, LogTag.Meeting_Leave_T, "roomId", rongRoomId);
        Logger.get().d("leaveRoom", "leaveRoom roomId==>" + rongRoomId);
        // One-element array so the lambda and the anonymous callback can flip the same flag; it is
        // read and written only under leaveLock.
        final boolean[] done = {false};
        final Runnable timeout = () -> onLeaveRoomTimeout(done, callBack);
        // Posted before the engine call so that a callback that never arrives still ends in a
        // failure report.
        handler.postDelayed(timeout, LEAVE_ROOM_TIMEOUT);
        RCRTCEngine.getInstance().leaveRoom(new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode code) {
                Logger.get().d("leaveRoom", "leaveRoom onFailed code:" + code);
                // This cancels only this leave's pending timeout.
                handler.removeCallbacks(timeout);
                leaveRoomFailed(done, code, callBack);

            }

            @Override
            public void onSuccess() {
                // Stops the pending timeout; if it already ran, the done check below drops this
                // success.
                handler.removeCallbacks(timeout);
                // The timeout runs on the handler's thread, so checking and setting done happen
                // under the same lock that leaveRoomFailed uses.
                synchronized (leaveLock) {
                    Logger.get().d("leaveRoom", "leaveRoom onSuccess done:" + done[0]);
                    if (!done[0]) {
                        done[0] = true;
                        UmbrellaLog.d(2, LogTag.Meeting_Leave_R, "desc", "onSuccess");
                        // With room null, the room-guarded methods such as muteRoom and
                        // getRemoteUser become no-ops until the next join.
                        room = null;
                        // Pairs with AudioModeManager.setMode2(3), which joinRoom2 calls on join
                        // success.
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
     * Shared by engine failure and the timeout; whichever holds leaveLock first with done still
     * false reports, and the other returns silently.
     */
    private void leaveRoomFailed(boolean[] done, RTCErrorCode code, LeaveRoomCallBack callBack) {
        synchronized (leaveLock) {
            Logger.get().d("leaveRoom", "leaveRoomFailed code:" + code.toString() + "  done:" + done[0]);
            if (!done[0]) {
                done[0] = true;
                UmbrellaLog.d(2, LogTag.Meeting_Leave_E, "error", code.toString());
                if (callBack != null) {
                    callBack.leaveFail(code);
                }
            }
        }
    }

    // 离开房间超时未回调时按失败处理
    private void onLeaveRoomTimeout(boolean[] done, LeaveRoomCallBack callBack) {
        Logger.get().d("leaveRoom", "leaveRoom handler");
        // A missing engine answer is reported as UnknownError, the same path as a real failure.
        leaveRoomFailed(done, RTCErrorCode.UnknownError, callBack);
    }

    /**
     * 静音
     */
    public void muteRoom() {
        // Does nothing when no room is joined.
        if (room != null) {
            room.setMuted(true);
        }
    }

    /**
     * Uses the room passed in, not the room field. When room or room.getStreamManager() is null, it fails right
     * away with UnknownError.
     */
    public void publishAvStream(LocalRoom room, final PublishStreamListener listener) {
        // Logged before the null check, with a placeholder text in place of a room id.
        UmbrellaLog.d(2, LogTag.Meeting_PubAVStream_T, "roomId", (room == null ? "roomId is empty" : room.getRoomId()));
        if (room != null && room.getStreamManager() != null) {
            // Both default streams are published in one request, so a single success or failure
            // covers audio and video together.
            room.getStreamManager().publishStreams(Arrays.<RCRTCOutputStream>asList(RCRTCEngine.getInstance().getDefaultVideoStream(),
                    RCRTCEngine.getInstance().getDefaultAudioStream()), new IRCRTCResultCallback() {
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
                    // room here is the method parameter, captured by the callback, not the room
                    // field.
                    UmbrellaLog.d(2, LogTag.Meeting_PubAVStream_R, "roomId", room.getRoomId());
                }
            });
        } else {
            if (listener != null) {
                listener.publishStreamFailListener(RTCErrorCode.UnknownError);
            }
        }
    }

    /**
     * A null or empty list counts as success at once and never reaches the engine. A non-empty
     * list needs the room field to be set and is sent through streamManager.
     */
    public void unSubscribeVideoStreams(final ArrayList<RCRTCInputStream> allCachedStreams, final StreamListener listener) {
        UmbrellaLog.d(2, LogTag.Meeting_UnSubAVStream_T, "desc", "realUnSubScribeVideoStreamList 392");
        if (allCachedStreams == null || allCachedStreams.size() == 0) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        if (room != null && room.getStreamManager() != null) {
            Logger.get().i(String.format("RTCClient"), String.format("realUnSubScribeVideoStreamList =============" ));
            // Per-track cancellations are ignored; the listener hears only the overall failure or
            // success.
            streamManager.unsubscribeStreams(allCachedStreams, new CancelAwareCallback() {

                @Override
                public void onCancelled(@NonNull RCRTCInputStream userTrack, @NonNull StreamType streamType) {
                }

                @Override
                public void onFailed(int errorCode, @NonNull String errorReason) {

                    UmbrellaLog.d(2, LogTag.Meeting_UnSubAVStream_E, "desc|error", "realUnSubScribeVideoStreamList 392.onFailed", errorCode + " " + errorReason);
                    // Logs each requested stream id with the same error, since the failure covers
                    // the whole batch.
                    for (RCRTCInputStream userTrack : allCachedStreams) {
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


        } else if (listener != null) {
            // Without a joined room, the error is reported using the value and reason of
            // UnknownError.
            listener.onFailed(RTCErrorCode.UnknownError.getValue(), RTCErrorCode.UnknownError.getReason());
        }

    }

    /**
     * The manager is destroyed but the reference is kept; the next joinRoom2 success replaces it.
     */
    public void stopStreamManager() {
        if (streamManager != null) {
            streamManager.destroy();
        }
    }

    /**
     * 打开关闭摄像头
     */
    public void setCameraEnabled(boolean isOpen, boolean isFront, int index, final CameraOperationListener listener) {
        // index and isFront are used only when opening; closing ignores them.
        if (isOpen) {
            enableCamera(index, isFront, listener);
        } else {
            disableCamera(listener);
        }
    }

    /**
     * true disables the microphone on the default audio stream; with no engine or stream, the call
     * returns quietly.
     */
    public void setAudioMuted(boolean isMuted) {
        if (RCRTCEngine.getInstance() == null || RCRTCEngine.getInstance().getDefaultAudioStream() == null) {
            return;
        }
        RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(isMuted);
    }

    /**
     * Returns without effect when the engine instance is null.
     */
    public void setSpeakerEnabled(boolean enabled) {
        if (RCRTCEngine.getInstance() == null) {
            return;
        }
        RCRTCEngine.getInstance().enableSpeaker(enabled);
    }

    /**
     * With no default video stream, this returns without calling the listener.
     */
    private void enableCamera(int index, boolean isFront, final CameraOperationListener listener) {

        RCRTCCameraOutputStream streamSink = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (streamSink == null) {
            return;
        }
        // The Boolean result is ignored; any success callback counts as the camera being opened.
        streamSink.startCamera(index, isFront,new IRCRTCResultDataCallback<Boolean>() {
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
     * Success is reported as soon as stopCamera is called, since there is no failure callback. If the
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
        // Passing null means the outcome of stopCamera is not observed here.
        RCRTCEngine.getInstance().getDefaultVideoStream().stopCamera(null);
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
    public void updateVideoStreams(ArrayList<RCRTCInputStream> addStreams, ArrayList<RCRTCInputStream> removeStreams, CancelAwareCallback listener) {
        // addStreams and removeStreams must be non-null, because isEmpty is called on both. Both
        // early returns skip the listener entirely.
        if (room == null || room.getStreamManager() == null) {
            return;
        }

        if (addStreams.isEmpty() && removeStreams.isEmpty()) {
            return;
        }

        // One call applies both the additions and the removals through the room's stream manager.
        streamManager.updateSubscriptions(addStreams, removeStreams, listener);
    }


    /**
     * 订阅音频流
     *
     * @param avStreams 流信息
     */
    public void subscribeAudioStreams(long requestTimestamp, String requestStreamState, final List<RemoteUser> avStreams, final StreamListener listener) {
        // The stream list is described for the log before the null check; describeStreamList turns
        // null into "empty".
        UmbrellaLog.d(2, LogTag.Meeting_SubAVStream_T, "desc|avStreams", "subscribeAudioStream 451", describeStreamList(avStreams));

        // A null or empty list returns without calling the listener.
        if (avStreams == null || avStreams.size() == 0) return;
        ArrayList<RCRTCInputStream> allAudioStreams = new ArrayList<>();
        // Null users are skipped, and only AUDIO tracks are gathered across all users.
        for (RemoteUser avStream : avStreams) {
            if (avStream != null) {
                for (RCRTCInputStream remoteTrack : avStream.getRemoteTracks()) {
                    if (remoteTrack.getMediaType() == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO) {
                        allAudioStreams.add(remoteTrack);
                    }
                }
            }
        }
        // If no audio tracks are found, nothing is logged to EventInstanceDao and the listener is
        // not called.
        if (allAudioStreams.size() == 0) {
            return;
        }
        // One random id ties together the request, failure and success entries for this
        // subscription; the request is logged before subscribing.
        String streamRequestId = UUID.randomUUID().toString();
        EventInstanceDao.logRequest(requestTimestamp, requestStreamState, streamRequestId);
        streamManager.subscribeStreams(allAudioStreams, new CancelAwareCallback() {
            @Override
            public void onCancelled(@NonNull RCRTCInputStream userTrack, @NonNull StreamType streamType) {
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


    /**
     * Drops the status reporter reference and uninitializes the engine; room and streamManager are
     * left as they are.
     */
    public void releaseEngine() {
        statusReporter = null;
        RCRTCEngine.getInstance().unInit();
    }

    /**
     * 取消订阅流
     */
    public void unSubscribeAvStream(final RemoteUser avStreams) {
        // describeStream accepts null, so logging is safe before the guard below.
        UmbrellaLog.d(2, LogTag.Meeting_UnSubAVStream_T, "avStreams", describeStream(avStreams));

        // A null user or a user with no tracks returns at once.
        if (avStreams == null || avStreams.getRemoteTracks().isEmpty()) {
            return;
        }
        // No listener is taken; the outcome is only logged.
        streamManager.unsubscribeStreams(avStreams.getRemoteTracks(), new CancelAwareCallback() {

            @Override
            public void onCancelled(@NonNull RCRTCInputStream userTrack, @NonNull StreamType streamType) {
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
            room.setMuted(false);
        }
    }

    //根据userId获取远端用户
    public RemoteUser getRemoteUser(String userId) {
        // Returns null when no room is joined, as well as whatever the room returns for an unknown
        // id.
        if (room == null) {
            return null;
        }
        return room.getRemoteUser(userId);
    }

    /**
     * Needs a joined room: with room null, this dereference throws NullPointerException.
     */
    public StreamPublisher getRoomConfig() {
        return room.getStreamManager();
    }

    /**
     * Joins track stream ids, each followed by a comma. For example, tracks "a" and "b" give
     * "a,b,", while null or no tracks give "empty".
     */
    private String describeStream(RemoteUser remoteUser) {
        if (remoteUser != null && !remoteUser.getRemoteTracks().isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (RCRTCInputStream track : remoteUser.getRemoteTracks()) {
                builder.append(track.getStreamId());
                builder.append(",");
            }
            return builder.toString();
        }
        return "empty";
    }

    /**
     * Adds each user's description plus ";". For example, one user with tracks "a","b" and one
     * with none gives "a,b,;empty;".
     */
    private String describeStreamList(List<RemoteUser> remoteUsers) {
        if (remoteUsers != null && !remoteUsers.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (RemoteUser remoteUser : remoteUsers) {
                builder.append(describeStream(remoteUser));
                builder.append(";");
            }
            return builder.toString();
        }
        return "empty";
    }

    public LocalRoom getCurrentRoom() {
        return room;
    }

    /**
     * The engine must be initialized before its default video stream is read. The debug address is
     * applied after MediaServerConfig, so it wins when both are set.
     */
    private void initEngine(Context context, RoomConfig config) {
        RCRTCEngine.getInstance().init(context, config);

        RCRTCCameraOutputStream streamSink = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (streamSink != null) {
            // Enables the extra low-resolution video layer on the default camera stream.
            streamSink.enableTinyStream(true);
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
        // An empty default stands for "not configured", in which case the URL is left unchanged.
        SharedPreferences mSp = SharedPrefsHelper.getPreferences(context, "debugger", Context.MODE_PRIVATE);
        String mediaServerUrl = mSp.getString("meeting_debug_server_address", "");
        Logger.get().e("RTCClient", "config media server url is === " + mediaServerUrl);
        if (!TextUtils.isEmpty(mediaServerUrl)) {
            RCRTCEngine.getInstance().setMediaServerUrl(mediaServerUrl);
            Logger.get().e("RTCClient", "set MediaServerUrl = > done!!!");
        }
    }


    /**
     * Auto-subscribe is off, so remote streams arrive only through the explicit subscribe and
     * update methods.
     */
    public void setupEngine(Context context) {
        RoomConfig config = RoomConfig.RoomConfigBuilder.create()
                .setAutoSubscribe(false)
                .setBitrateMode(RCRTCParamsType.VideoBitrateMode.CQ)
                .setAudioEnabled(true)
                .setVideoEnabled(true)
                .build();

        initEngine(context.getApplicationContext(), config);

        //配置默认分辨率
        String value = KeyValueStore.getDefault().getString("meeting_resolution");
        RCRTCVideoStreamConfig videoFormatInfo;
        ResolutionType videoResolution;
        RCRTCParamsType.RCRTCVideoResolution resolution;
        // An empty stored value selects 360P and writes it back, so later runs read it as set.
        if (value.isEmpty()) {
            //默认分辨是360P
            videoResolution = ResolutionType.RESOLUTION_360;
            resolution = videoResolution.getRcrtcVideoResolution();
            KeyValueStore.getDefault().putString("meeting_resolution", videoResolution.getContent());
        } else {
            // Only exact matches of the 720 or 360 content select those sizes; for example, any
            // other stored text falls through to 240.
            if (value.equals(ResolutionType.RESOLUTION_720.getContent())) {
                //720
                videoResolution = ResolutionType.RESOLUTION_720;
                resolution = videoResolution.getRcrtcVideoResolution();
            } else if (value.equals(ResolutionType.RESOLUTION_360.getContent())) {
                //360
                videoResolution = ResolutionType.RESOLUTION_360;
                resolution = videoResolution.getRcrtcVideoResolution();
            } else {
                //240
                videoResolution = ResolutionType.RESOLUTION_240;
                resolution = videoResolution.getRcrtcVideoResolution();
            }
        }

        // Frame rate is fixed at 15 fps, and the bitrate bounds come from the chosen resolution
        // type.
        videoFormatInfo = RCRTCVideoStreamConfig.Builder.create()
                .setVideoResolution(resolution)
                .setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_15)
                .setMinRate(videoResolution.getMinRate())
                .setMaxRate(videoResolution.getMaxRate())
                .build();
        if (videoFormatInfo != null) {
            // If the engine has no default video stream, the built config is not applied anywhere.
            if (RCRTCEngine.getInstance().getDefaultVideoStream() != null) {
                RCRTCCameraOutputStream streamSink = RCRTCEngine.getInstance().getDefaultVideoStream();
                streamSink.setVideoConfig(videoFormatInfo);
            }
        }
    }

    public boolean isSpeakerphoneOn(Context context) {
        boolean isOn = false;
        // Returns false when the system audio service is unavailable.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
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
    public void joinRoom2(String rcRoomId, RCRTCRoomType roomType, RCRTCJoinType joinType, final IJoinRTCRoomCallBack joinRoomCBK) {
        // Audio and video encryption are both turned off for this join.
        UmbrellaLog.d(2, LogTag.Meeting_Join_T, "roomId", rcRoomId);
        RoomParams roomParams = RoomParams.RoomParamsBuilder.create()
                .setRoomType(roomType)
                .setJoinType(joinType)
                .enableAudioEncryption(false)
                .enableVideoEncryption(false)
                .build();
        RCRTCEngine.getInstance().joinRoom(rcRoomId, roomParams, new IRCRTCResultDataCallback<LocalRoom>() {
            @Override
            public void onSuccess(LocalRoom room) {
                UmbrellaLog.d(2, LogTag.Meeting_Join_R, "roomId", (room == null ? "roomId is empty" : room.getRoomId()));
                // The audio mode is set before the null check, so it also runs when a null room is
                // reported.
                AudioModeManager.setMode2(3);
                if (room == null) {
                    // A null room is reported as failure code -1.
                    joinRoomCBK.onJoinFail(-1, "rtc room is null");
                    return;
                }
                //保存房间
                RtcClient.this.room = room;
                streamManager = new MeetingStreamManager(room);
                room.setRoomListener(new RTCEventsListenerAdapter());

                if (joinRoomCBK != null) {
                    joinRoomCBK.onJoinSuccess(room);
                }
                // The status reporter is registered after the caller is told about success, and a
                // new one is created on every join.
                statusReporter = new IRCRTCStatusReportListenerImp();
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
     * Used by publishAvStream, which calls exactly one method per attempt, including an immediate
     * UnknownError failure when no room is usable.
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
     * operationCameraFail is reached only when starting the camera fails; closing reports success
     * once stopCamera has been called.
     */
    public interface CameraOperationListener {
        void operationCameraSuccess();

        void operationCameraFail();
    }


}
