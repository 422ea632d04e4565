/*
 * Wraps the RTC engine singleton for the call layer. It joins and leaves rooms, registers
 * listeners, moves stream lists, and applies audio settings. Where a method takes a ValueListener
 * or ConnectionListener, SDK failures reach that listener as a CallErrorCode matched by numeric
 * value. A shared instance from getInstance tracks whether a call is in progress and the type of
 * the room last joined: each join method sets both before the engine answers, and leaveRoom3
 * clears the flag before its request. Room-bound operations look up the engine's current room each
 * time and, when it is missing, report CALL_NOT_ESTABLISHED, return empty results, or do nothing.
 */
package app.call.camera;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import callback.RoomEventListener;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;

import android.content.Context;
import android.content.SharedPreferences;

import app.call3.CallLog;
import app.callback2.ConnectionListener;
import app.callback2.ValueListener;
import app.im.ImManager;
import app.room.RoomImpl;
import app.security.SharedPrefsHelper;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import app.user.EncoderOptions;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import app.util.Logger2;

import call.model.CallErrorCode;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCRoomType;


import java.util.ArrayList;
import java.util.List;

import rtc.engine.api.CallAcceptResult;
import rtc.engine.api.RemoteUser;
import rtc.engine.api.RoomConfig;
import rtc.engine.api.RoomContext;
import rtc.engine.api.RoomEngine;
import rtc.engine.api.LocalRoom;
import rtc.engine.api.RoomParams;
import rtc.engine.api.StreamPublisher;

/**
 * 音视频引擎
 * 对用到的 SDK 的 API 进行封装，并将 SDK 返回错误码转成 call 错误码
 *
 */
public class RtcEngineWrapper {
    /**
     * Set true by each join method as soon as the request is made, before its outcome is known,
     * and set false by leaveRoom3. It is volatile, so a write on one thread is seen by
     * isCallRoomActive on another.
     */
    public volatile boolean inCall = false;
    /**
     * Room type of the most recent join request. It is not cleared on leave and is consulted only
     * while inCall is true.
     */
    public RCRTCRoomType roomType;
    public String roomId;

    /**
     * Holder idiom: the JVM creates INSTANCE when EngineHolder is first accessed, which is the
     * first getInstance call. Class initialisation runs only once, even when several threads make
     * that first call together.
     */
    public static class EngineHolder {
        public static RtcEngineWrapper INSTANCE = new RtcEngineWrapper();
    }

    public static RtcEngineWrapper getInstance() {
        return EngineHolder.INSTANCE;
    }

    public RtcEngineWrapper() {
    }

    public void initEngine(Context context, RoomConfig config) {
        RoomConfig roomConfig = config;
        // A null config is replaced by a default from the builder. The IM manager receives the
        // context before the engine is initialised, and the media server address is applied last,
        // after init.
        if (config == null) {
            roomConfig = RoomConfig.RoomConfigBuilder.create()
                    .build();
        }
        ImManager.getInstance().setContext(context);
        RCRTCEngine.getInstance().init(context, roomConfig);
        configMediaServerUrl(context);
    }

    public void unInit2() {
        RCRTCEngine.getInstance().unInit();
    }

    public void prePubAndSub2(String iToken, String roomId, String roomDesc, RoomParams roomParams, IRCRTCResultCallback result) {
        RCRTCEngine.getInstance().prePubAndSub(iToken, roomId, roomDesc, roomParams, result);
    }

    public void registerEventListener2(IRCRTCEngineEventListener callEventListener) {
        RCRTCEngine.getInstance().registerEventListener(callEventListener);
    }

    public void unregisterEventListener2() {
        RCRTCEngine.getInstance().unregisterEventListener();
    }

    public void resetRoom() {
        // Releases the engine room's resources and does nothing when there is no room. inCall and
        // roomType are left unchanged.
        RoomImpl room = RtcEngineImpl.getInstance().getRoom();
        if (room == null) {
            return;
        }
        room.releaseResources();
    }

    /**
     * 加入房间，必须传入加入配置
     */
    public void joinRoomWithParams(String roomId, String roomToken, RoomParams roomParams, ValueListener<CallAcceptResult> listener) {
        // roomParams must be non-null, because its type is read before the request. The flag and
        // type are set before the asynchronous join, so isCallRoomActive can report true during a
        // join, and even after a failed one, until leaveRoom3 runs.
        inCall = true;
        this.roomType = roomParams.getRoomType();
        ((RoomEngine) RCRTCEngine.getInstance()).joinRoom(roomId, roomParams, roomToken, new IRCRTCResultDataCallback<CallAcceptResult>() {
            @Override
            public void onSuccess(CallAcceptResult callAcceptResult) {
                if (listener != null) {
                    listener.onData(callAcceptResult);
                }
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (listener != null) {
                    // The SDK code is converted by its numeric value, and the listener is optional
                    // on both paths.
                    listener.onResult(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
            }
        });
    }

    /**
     * 加入房间，必须传入加入配置
     */
    public void joinRoom3(String roomId, RoomParams roomParams, ValueListener<LocalRoom> listener) {
        inCall = true;
        this.roomType = roomParams.getRoomType();
        RCRTCEngine.getInstance().joinRoom(roomId, roomParams, new IRCRTCResultDataCallback<LocalRoom>() {
            @Override
            public void onSuccess(LocalRoom p0) {
                if (listener != null) {
                    listener.onData(p0);
                }
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (listener != null) {
                    listener.onResult(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
            }
        });
    }

    /**
     * Passes the token, room id, callback and flag straight to the engine's joinRoomWithToken.
     * Unlike the join methods it leaves inCall and roomType untouched and converts no error codes.
     */
    public void subscribeStream(String newToken, String roomId, boolean list, IRCRTCResultDataCallback<CallAcceptResult> arrayListResultCallback) {
        ((RoomEngine) RCRTCEngine.getInstance()).joinRoomWithToken(newToken, roomId, arrayListResultCallback, list);
    }

    /**
     * 加入房间
     */
    public void joinRoomWithToken(String token, RoomParams roomParams, ValueListener<CallAcceptResult> listener) {
        inCall = true;
        this.roomType = roomParams.getRoomType();
        ((RoomEngine) RCRTCEngine.getInstance()).joinRoomWithOptions(roomParams, token, new IRCRTCResultDataCallback<CallAcceptResult>() {
            @Override
            public void onSuccess(CallAcceptResult callAcceptResult) {
                if (listener != null) {
                    listener.onData(callAcceptResult);
                }
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (listener != null) {
                    listener.onResult(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
            }
        });
    }

    /**
     * 退出房间
     */
    public void leaveRoom3(ConnectionListener listener) {
        // State is cleared before the leave request, so inCall is false even if the leave later
        // fails.
        inCall = false;
        roomId = null;
        RCRTCEngine.getInstance().leaveRoom(new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (listener != null) {
                    listener.onResult(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });
    }

    /**
     * 判断是否处于 CALL 类型的房间中
     *
     */
    public boolean isCallRoomActive() {
        // Uses only the locally tracked fields, not the engine, and a null roomType counts as
        // CALL. Example: after joinRoom3 with a non-CALL type, inCall is true but this returns
        // false and logs the type.
        if (!inCall) {
            return false;
        }
        if (roomType != null && roomType != RCRTCRoomType.CALL) {
            CallLog.logLocalSuccess("CallProcessLog", "roomType", roomType);
            return false;
        }

        return true;
    }

    /**
     * 当前房间是否为 CALL 类型
     *
     */
    public boolean isCallRoomType() {

        // Asks the engine's current room rather than the tracked fields. No room gives false, and
        // a room whose config is null or of CALL type gives true. Any other type is logged and
        // gives false, as does any exception, including a failed cast to RoomImpl.
        if (RtcEngineWrapper.getInstance().getRoom3() == null) {
            return false;
        }

        try {
            RoomParams roomParams = ((RoomImpl) RtcEngineWrapper.getInstance().getRoom3()).getRoomConfig();
            if (roomParams == null || roomParams.getRoomType() == RCRTCRoomType.CALL) {
                return true;
            } else {
                CallLog.logLocalSuccess("CallProcessLog", "roomType", roomParams.getRoomType().name());
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * 获取音视频引擎对应的房间对象。
     */
    @Deprecated
    public LocalRoom getRoom3() {
        // Returns the engine's current room, or null when none exists; the room-bound methods here
        // read the same value from RtcEngineImpl.
        return RtcEngineImpl.getInstance().getRoom();
    }

    public void registerStatusReportListener2(IRCRTCStatusReportListener listener) {
        RCRTCEngine.getInstance().registerStatusReportListener(listener);
    }

    public void unregisterStatusReportListener2() {
        RCRTCEngine.getInstance().unregisterStatusReportListener();
    }

    public void queryJoinedRoom2(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callback) {
        RCRTCEngine.getInstance().queryJoinedRoom(callback);
    }

    public void setRoomListener(RoomEventListener eventListener) {
        // Skipped without logging when no room exists, so a listener set before joining is not
        // registered.
        LocalRoom room = RtcEngineImpl.getInstance().getRoom();
        if (room != null) {
            room.setRoomListener(eventListener);
        }
    }

    /**
     * 开启或关闭扬声器播放
     */
    public void enableSpeaker2(boolean enable) {
        RCRTCEngine.getInstance().enableSpeaker(enable);
    }


    public void muteAllRemoteAudio2(boolean isMute, final ConnectionListener listener) {
        LocalRoom room = RtcEngineImpl.getInstance().getRoom();
        // With no room this logs and reports CALL_NOT_ESTABLISHED. Otherwise it mutes or unmutes
        // through setMuted and reports success at once through onClosed, because setMuted takes no
        // callback.
        if (room == null) {
            CallLog.logLocalError("rtcEnvException", "desc", "muteAllRemoteAudio(). RCRTCRoom is empty");
            if (listener != null) {
                listener.onResult(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return;
        }

        room.setMuted(isMute);
        if (listener != null) {
            listener.onClosed();
        }
    }

    public void publishAndSubscribe(StreamPublisher streamPublisher, List<? extends RCRTCInputStream> publish, List<? extends RCRTCInputStream> subscribe, final ConnectionListener listener) {
        // Hands both lists to the publisher's setTracks as one request. Success reaches the
        // listener as onClosed, and failure as a converted CallErrorCode.
        streamPublisher.setTracks(publish, subscribe, new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (listener != null) {
                    listener.onResult(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });
    }

    public void setStreamsSubscription(StreamPublisher streamPublisher, List<? extends RCRTCInputStream> allList, IRCRTCResultCallback callback2) {
        // Forwards to publishTracks with the caller's raw SDK callback, so errors are not
        // converted here.
        streamPublisher.publishTracks(allList, callback2);
    }

    public void unsubscribe(List<RCRTCOutputStream> allList, final ConnectionListener listener) {
        StreamPublisher streamPublisher = getStreamPublisher(listener);
        // When getStreamPublisher returns null it has already reported to the listener, so
        // returning here sends no second result. The list then goes to the publisher's
        // publishStreams.
        if (streamPublisher == null) {
            return;
        }
        streamPublisher.publishStreams(allList, new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (listener != null) {
                    listener.onResult(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });
    }

    public void unpublish(List<? extends RCRTCInputStream> allList, final ConnectionListener listener) {
        StreamPublisher streamPublisher = getStreamPublisher(listener);
        // Same flow as unsubscribe, except that the list goes to the publisher's subscribeTracks.
        if (streamPublisher == null) {
            return;
        }
        streamPublisher.subscribeTracks(allList, new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (listener != null) {
                    listener.onResult(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });
    }

    /**
     * 获取默认音频流对象
     */
    public RCRTCMicOutputStream getDefaultAudioStream2() {
        return RCRTCEngine.getInstance().getDefaultAudioStream();
    }

    /**
     * 设置音频配置.
     *
     * @param encoderOptions 音频编码
     */
    public void setAudioStreamConfig(EncoderOptions encoderOptions, final ConnectionListener listener) {
        RCRTCMicOutputStream stream = RCRTCEngine.getInstance().getDefaultAudioStream();
        // Without a default audio stream this reports CALL_NOT_INIT. Otherwise it applies the
        // options and reports success immediately.
        if (stream == null) {
            if (listener != null) {
                listener.onResult(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }

        stream.setAudioConfig(encoderOptions);

        if (listener != null) {
            listener.onClosed();
        }
    }

    /**
     * 获取音视频引擎默认视频流（相机）
     *
     * @return the default video stream
     */
    public RCRTCCameraOutputStream getDefaultVideoStream2() {
        return RCRTCEngine.getInstance().getDefaultVideoStream();
    }

    public void setStreamsPublishing(List<? extends RCRTCOutputStream> localUser, List<? extends RCRTCInputStream> list, IRCRTCResultCallback p2) {

        LocalRoom room = RtcEngineImpl.getInstance().getRoom();
        // When there is no room or stream manager this returns without calling p2, whereas
        // getStreamPublisher reports such cases to its listener.
        if (room == null) {
            return;
        }

        StreamPublisher manager = room.getStreamManager();
        if (manager == null) {
            return;
        }

        manager.publishMixed(localUser, list, p2);
    }

    /**
     * Returns the room's stream manager, or null. On null it has already logged and sent
     * CALL_NOT_ESTABLISHED to the listener, so callers only need to return.
     */
    public final StreamPublisher getStreamPublisher(final ConnectionListener listener) {
        LocalRoom room = RtcEngineImpl.getInstance().getRoom();
        if (room == null) {
            CallLog.logLocalError("rtcEnvException", "desc", "RCRTCRoom is empty");
            if (listener != null) {
                listener.onResult(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return null;
        }

        if (room.getStreamManager() == null) {
            CallLog.logLocalError("rtcEnvException", "desc", "RCRTCLocalUser is empty");
            if (listener != null) {
                listener.onResult(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return null;
        }

        return room.getStreamManager();
    }

    /**
     * Looks up the user in the current room and returns that user's video track for the given tag,
     * or null when the room or the user is absent.
     */
    public RCRTCInputStream getRemoteStream(String userId, String tag) {
        RoomContext room = RtcEngineImpl.getInstance().getRoom();
        if (room == null) {
            Logger2.debug("CallGetUserStream", "userId : " + userId + " , room is empty");
            return null;
        }

        RemoteUser remoteUser = room.getRemoteUser(userId);
        if (remoteUser == null) {
            Logger2.debug("CallGetUserStream", "userId : " + userId + " , remoteUser is empty");
            return null;
        }

        return remoteUser.getRemoteTrack(tag, RCRTCMediaType.VIDEO);
    }

    /**
     * Returns a new empty list when the room or the user is absent, but passes through whatever
     * getRemoteTracks returns, including null.
     */
    public List<RCRTCInputStream> getRemoteStreams(String userId) {
        RoomContext room = RtcEngineImpl.getInstance().getRoom();
        if (room == null) {
            Logger2.debug("CallGetUserStream", "userId : " + userId + " , room is empty");
            return new ArrayList<>();
        }

        RemoteUser remoteUser = room.getRemoteUser(userId);
        if (remoteUser == null) {
            Logger2.debug("CallGetUserStream", "userId : " + userId + " , remoteUser is empty");
            return new ArrayList<>();
        }

        List<RCRTCInputStream> streams = remoteUser.getRemoteTracks();

        if (streams == null) {
            Logger2.debug("CallGetUserStream", "userId : " + userId + " , streams is empty");
        } else {
            // Builds only the verbose log text; for one video track with id s1 it reads "[
            // s1_VIDEO ,  ]". The list itself is returned unchanged.
            StringBuilder builder = new StringBuilder();
            builder.append("[ ");
            for (RCRTCInputStream track : streams) {
                builder.append(track.getStreamId()).append("_").append(track.getMediaType().name()).append(" , ");
            }
            builder.append(" ]");
            Logger2.verbose("CallGetUserStream", "userId : " + userId + " , size : " + streams.size() + " , getStreams : " + builder.toString());
        }

        return streams;
    }

    /**
     * Reads the address from the "debugger" preferences under the key "call_debug_server_address".
     * When that key is unset, the empty default is passed to the engine as is.
     */
    public final void configMediaServerUrl(Context context) {
        SharedPreferences preferences = SharedPrefsHelper.getPreferences(context, "debugger", 0);
        String url = preferences.getString("call_debug_server_address", "");
        new StringBuilder().append("config media server url is === ").append(url);
        RCRTCEngine.getInstance().setMediaServerUrl(url);
    }
}
