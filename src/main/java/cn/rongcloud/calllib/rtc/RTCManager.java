/*
 * Wraps the process-wide RCRTCEngine singleton in a singleton of its own, so call code reaches
 * rooms, local and remote users, and the default camera, microphone and screen-share streams
 * through one object. Most methods fetch the current room or default stream from the engine on
 * every call rather than caching it. When that object is absent they fail at once through the
 * caller's callback. Otherwise they forward to the engine and translate its RTCErrorCode into a
 * CallErrorCode by numeric value. A missing room or local user is reported as
 * CALL_NOT_ESTABLISHED, and a missing default stream as CALL_NOT_INIT. The only state kept here is
 * the room id, room type and joined flag written by joinRoom and leaveRoom, which needLeaveRoom
 * reads to decide whether a leave is due.
 */
package cn.rongcloud.calllib.rtc;

import android.content.Context;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.RCRTCBaseRoom;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCRoomConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCFileVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCScreenShareOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.center.RCRoomImpl;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 封装RCRTCEngine的API
 */
public class RTCManager {

    /**
     * Id passed to the last joinRoom. leaveRoom clears it, so it is null before any join and after
     * a leave.
     */
    private String roomId;

    /**
     * Room type taken from the config of the last joinRoom. leaveRoom does not clear it, so it
     * keeps the previous room's type until the next join. needLeaveRoom only consults it while
     * joinRoomFlag is true.
     */
    private RCRTCRoomType roomType;

    /**
     * True from the moment joinRoom is called until leaveRoom. It is volatile, so a write on one
     * thread is seen by reads on another. It is set before the engine answers, so it means a join
     * was requested, not that one succeeded.
     */
    private volatile boolean joinRoomFlag = false;

    /**
     * Looks up the engine's current room and then its local user, and returns the user only when
     * both exist. On the first missing piece it logs an rtcEnvException report, fails the callback
     * (if one is given) with CALL_NOT_ESTABLISHED and returns null. Callers must therefore return
     * at once on null without touching the callback again.
     */
    private RCRTCLocalUser checkRtcEnv(IRCCallResultCallback callResultCallback) {
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            if (callResultCallback != null) {
                callResultCallback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return null;
        }
        RCRTCLocalUser user = room.getLocalUser();
        if (user == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCLocalUser is empty");
            if (callResultCallback != null) {
                callResultCallback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return null;
        }
        return user;
    }

    /**
     * Private so the only instance is the one Holder creates.
     */
    private RTCManager() {
    }

    /**
     * The JVM initializes this nested class once, on its first access, so the instance is created
     * lazily and thread-safely without explicit locking.
     */
    public static class Holder {
        /**
         * Public and not final, so assigning to it changes what getInstance returns for every
         * later caller.
         */
        public static RTCManager proxy = new RTCManager();

        private Holder() {
        }
    }

    /**
     * The first call triggers Holder's class initialization, which creates the instance.
     */
    public static RTCManager getInstance() {
        return Holder.proxy;
    }

    /**
     * Forwards unchanged to the engine and returns whatever it creates. Nothing in this class
     * keeps a reference to the returned stream.
     */
    public RCRTCFileVideoOutputStream createFileVideoOutputStream(String tag, boolean isCycle, boolean hasAudio,
                                                                  String path, RCRTCVideoStreamConfig videoConfig) {
        return RCRTCEngine.getInstance().createFileVideoOutputStream(tag, isCycle, hasAudio, path, videoConfig);
    }

    /**
     * Applied directly on the engine, with no room or stream check.
     */
    public void enableSpeaker(boolean enable) {
        RCRTCEngine.getInstance().enableSpeaker(enable);
    }

    /**
     * Reports CALL_NOT_INIT when the engine has no default microphone stream. Otherwise it applies
     * the volume synchronously and reports success straight away, because the stream call gives no
     * result of its own. The volume is passed through without a range check.
     */
    public void adjustRecordingVolume(int volume, IRCCallResultCallback callResultCallback) {
        RCRTCMicOutputStream outputStream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (outputStream == null) {
            if (callResultCallback != null) {
                callResultCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        outputStream.adjustRecordingVolume(volume);
        if (callResultCallback != null) {
            callResultCallback.onSuccess();
        }
    }

    /**
     * Fails with CALL_NOT_ESTABLISHED when there is no room. Otherwise it asks the room to delete
     * the keys, along with messageContent, and relays the asynchronous result.
     */
    public void deleteRoomAttributes(List<String> keys, MessageContent messageContent, IRCCallResultCallback callResultCallback) {
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            if (callResultCallback != null) {
                callResultCallback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return;
        }
        room.deleteRoomAttributes(keys, messageContent, new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (callResultCallback != null) {
                    // CallErrorCode.valueOf is given the RTC error's integer value, so the
                    // translation relies on the numeric codes rather than on the enum names. The
                    // other wrapped callbacks in this class map errors the same way.
                    callResultCallback.onFailed(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (callResultCallback != null) {
                    callResultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * Passes the inverse of enable to setMicrophoneDisable. Unlike setMicrophoneDisable, this
     * callback uses RTC types: a missing stream yields onFailed(false, CANCEL_OPERATOR) instead of
     * CALL_NOT_INIT, and success always delivers true.
     */
    public void enableMicrophone(boolean enable, IRCRTCResultDataCallback<Boolean> dataCallback) {
        RCRTCMicOutputStream outputStream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (outputStream == null) {
            if (dataCallback != null) {
                dataCallback.onFailed(false, RTCErrorCode.CANCEL_OPERATOR);
            }
            return;
        }
        outputStream.setMicrophoneDisable(!enable);
        if (dataCallback != null) {
            dataCallback.onSuccess(true);
        }
    }

    /**
     * Returns the engine's value as is. The other methods here check it for null before use.
     */
    public RCRTCMicOutputStream getDefaultAudioStream() {
        return RCRTCEngine.getInstance().getDefaultAudioStream();
    }

    public RCRTCCameraOutputStream getDefaultVideoStream() {
        return RCRTCEngine.getInstance().getDefaultVideoStream();
    }

    /**
     * Returns 0 when there is no default microphone stream, which a caller cannot tell apart from
     * a real volume of 0.
     */
    public int getRecordingVolume() {
        int index = 0;
        RCRTCMicOutputStream micOutputStream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (micOutputStream != null) {
            index = micOutputStream.getRecordingVolume();
        }
        return index;
    }

    /**
     * Uses the same room check and error mapping as deleteRoomAttributes. On success the engine's
     * map is handed to the caller unchanged.
     */
    public void getRoomAttributes(List<String> keys, IRCCallResultDataCallback<Map<String, String>> dataCallback) {
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            if (dataCallback != null) {
                dataCallback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return;
        }
        room.getRoomAttributes(keys, new IRCRTCResultDataCallback<Map<String, String>>() {
            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (dataCallback != null) {
                    dataCallback.onFailed(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
            }

            @Override
            public void onSuccess(Map<String, String> stringStringMap) {
                if (dataCallback != null) {
                    dataCallback.onSuccess(stringStringMap);
                }
            }
        });
    }

    /**
     * Returns the engine's current room directly, or null when there is none.
     */
    @Deprecated
    public RCRTCRoom getRoom() {
        return RCRTCEngine.getInstance().getRoom();
    }

    /**
     * Null before the first joinRoom and after leaveRoom.
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * Set by joinRoom and left in place by leaveRoom. It is null only before any join.
     */
    public RCRTCRoomType getRoomType() {
        return roomType;
    }

    public RCRTCScreenShareOutputStream getScreenShareVideoStream() {
        return RCRTCEngine.getInstance().getScreenShareVideoStream();
    }

    /**
     * Logs and returns null when there is no room, or when the room has no remote user with that
     * id. Otherwise it returns the remote user's stream for the given tag and media type.
     */
    public RCRTCInputStream getStream(String userId, String tag, RCRTCMediaType type) {
        RCRTCInputStream stream = null;
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + ", tag : " + tag + " , room is empty");
            return stream;
        }
        RCRTCRemoteUser remoteUser = room.getRemoteUser(userId);
        if (remoteUser == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + ", tag : " + tag + " , remoteUser is empty");
            return stream;
        }
        stream = remoteUser.getStream(tag, type);
        return stream;
    }

    /**
     * Starts with an empty list, so a missing room or remote user yields an empty result rather
     * than null. Once the remote user is found, that user's own list replaces it and is returned
     * even when null, so callers must handle both an empty list and null.
     */
    public List<RCRTCInputStream> getStreams(String userId) {
        List<RCRTCInputStream> streams = new ArrayList<>();
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + " , room is empty");
            return streams;
        }
        RCRTCRemoteUser remoteUser = room.getRemoteUser(userId);
        if (remoteUser == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + " , remoteUser is empty");
            return streams;
        }
        streams = remoteUser.getStreams();
        if (streams == null) {
            RLog.e("CallGetUserStream", "userId : " + userId + " , streams is empty");
        } else {
            // Builds a debug line of streamId_MEDIATYPE entries. For example, streams s1 (AUDIO)
            // and s2 (VIDEO) are logged as "[ s1_AUDIO , s2_VIDEO ,  ]", with the trailing
            // separator kept.
            StringBuilder builder = new StringBuilder();
            builder.append("[ ");
            for (RCRTCInputStream stream : streams) {
                builder.append(stream.getStreamId());
                builder.append("_");
                builder.append(stream.getMediaType().name());
                builder.append(" , ");
            }
            builder.append(" ]");
            RLog.d("CallGetUserStream", "userId : " + userId + " , size : " + streams.size() + " , getStreams : "
                    + builder.toString());
        }
        return streams;
    }

    /**
     * Null when the engine has no default camera stream.
     */
    public RCRTCVideoStreamConfig getVideoConfig() {
        RCRTCVideoOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream != null) {
            return outputStream.getVideoConfig();
        }
        return null;
    }

    /**
     * A null config is replaced by a default built from RCRTCConfig.Builder. The IM layer is
     * initialized before the engine.
     */
    public void init(Context context, RCRTCConfig rtcConfig) {
        if (rtcConfig == null) {
            rtcConfig = RCRTCConfig.Builder.create().build();
        }
        IMManager.getInstance().init(context);
        RCRTCEngine.getInstance().init(context, rtcConfig);
    }

    /**
     * This getter and the three after it return false when the matching default stream is missing,
     * so false can also mean the state is unknown.
     */
    public boolean isEncoderMirror() {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream != null) {
            return outputStream.isEncoderMirror();
        }
        return false;
    }

    public boolean isFrontCamera() {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream != null) {
            return outputStream.isFrontCamera();
        }
        return false;
    }

    /**
     * With no microphone stream this reports "not disabled", although there is nothing to capture
     * from.
     */
    public boolean isMicrophoneDisable() {
        RCRTCMicOutputStream outputStream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (outputStream != null) {
            return outputStream.isMicrophoneDisable();
        }
        return false;
    }

    public boolean isPreviewMirror() {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream != null) {
            return outputStream.isPreviewMirror();
        }
        return false;
    }

    /**
     * Reflects joinRoomFlag: true once a join has been requested and until leaveRoom.
     */
    public boolean isJoinRoom() {
        return joinRoomFlag;
    }

    /**
     * Records the flag, id and type before calling the engine, so isJoinRoom, getRoomId and
     * getRoomType already reflect the request while it is pending. roomConfig must be non-null,
     * because its type is read before anything else.
     */
    public void joinRoom(
            String roomId,
            RCRTCRoomConfig roomConfig,
            final IRCCallResultDataCallback<RCRTCRoom> dataCallback) {
        joinRoomFlag = true;
        this.roomId = roomId;
        this.roomType = roomConfig.getRoomType();
        // On success the room object is passed to the caller unchanged. On failure the error is
        // mapped by numeric value.
        RCRTCEngine.getInstance()
                .joinRoom(
                        roomId,
                        roomConfig,
                        new IRCRTCResultDataCallback<RCRTCRoom>() {
                            @Override
                            public void onFailed(RTCErrorCode rtcErrorCode) {
                                if (dataCallback != null) {
                                    dataCallback.onFailed(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                                }
                            }

                            @Override
                            public void onSuccess(RCRTCRoom room) {
                                if (dataCallback != null) {
                                    dataCallback.onSuccess(room);
                                }
                            }
                        });
    }

    /**
     * Clears the flag and id before calling the engine, so needLeaveRoom returns false at once.
     * Neither is restored if the engine then reports a failure. roomType is left as it was.
     */
    public void leaveRoom(final IRCCallResultCallback callResultCallback) {
        joinRoomFlag = false;
        roomId = null;
        RCRTCEngine.getInstance()
                .leaveRoom(
                        new IRCRTCResultCallback() {
                            @Override
                            public void onFailed(RTCErrorCode rtcErrorCode) {
                                if (callResultCallback != null) {
                                    callResultCallback.onFailed(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if (callResultCallback != null) {
                                    callResultCallback.onSuccess();
                                }
                            }
                        });
    }

    /**
     * Fails with CALL_NOT_ESTABLISHED when there is no room. Otherwise it sets the mute state of
     * all remote audio synchronously and reports success immediately.
     */
    public void muteAllRemoteAudio(boolean bMute, IRCCallResultCallback callResultCallback) {
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "muteAllRemoteAudio(). RCRTCRoom is empty");
            if (callResultCallback != null) {
                callResultCallback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return;
        }
        room.muteAllRemoteAudio(bMute);
        if (callResultCallback != null) {
            callResultCallback.onSuccess();
        }
    }

    /**
     * 判断当前是否需要调用 leaveRoom()
     */
    public boolean needLeaveRoom() {
        // If no join was recorded, there is nothing to leave.
        if (joinRoomFlag == false) {
            return false;
        }
        // A recorded type other than CALL returns false after the type is logged. A null type
        // falls through and is treated like CALL.
        if (roomType != null && roomType != RCRTCRoomType.CALL) {
            CallReportUtil.libStatus("CallProcessLog", "roomType", roomType);
            return false;
        }
        return true;
    }

    /**
     * Unlike needLeaveRoom, this checks the engine's live room rather than the fields stored here.
     * No room gives false, and a room whose config type is not CALL gives false. A CALL room, or a
     * room without a config, gives true.
     */
    public boolean needReleaseRTCEngine() {
        if (getInstance().getRoom() == null) {
            return false;
        }
        // The cast requires the engine's room to be an RCRoomImpl. Any other implementation throws
        // ClassCastException here.
        RCRTCRoomConfig roomConfig = ((RCRoomImpl) getInstance().getRoom()).getRoomConfig();
        if (roomConfig != null && roomConfig.getRoomType() != RCRTCRoomType.CALL) {
            CallReportUtil.libStatus("CallProcessLog", "roomType", roomConfig.getRoomType().name());
            return false;
        }
        return true;
    }

    public void publishStreams(List<? extends RCRTCOutputStream> outputStreamList, final IRCCallResultCallback callBack) {
        // checkRtcEnv already reports the failure to callBack
        RCRTCLocalUser user = checkRtcEnv(callBack);
        if (user == null) {
            return;
        }
        // Publishes every stream in the list through the current local user and relays the
        // engine's result.
        user.publishStreams(
                outputStreamList,
                new IRCRTCResultCallback() {
                    @Override
                    public void onFailed(RTCErrorCode rtcErrorCode) {
                        if (callBack != null) {
                            callBack.onFailed(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }
                });
    }

    /**
     * Hands the RTC callback straight to the engine, so results arrive as RTCErrorCode rather than
     * CallErrorCode.
     */
    public void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> dataCallback) {
        RCRTCEngine.getInstance().queryJoinedRoom(dataCallback);
    }

    public void registerEventListener(IRCRTCEngineEventListener listener) {
        RCRTCEngine.getInstance().registerEventListener(listener);
    }

    /**
     * The engine must have a room at this point. With no room this throws NullPointerException,
     * whereas unregisterRoomListener simply returns.
     */
    public void registerRoomListener(IRCRTCRoomEventsListener listener) {
        RCRTCEngine.getInstance().getRoom().registerRoomListener(listener);
    }

    public void registerStatusReportListener(IRCRTCStatusReportListener statusReportListener) {
        RCRTCEngine.getInstance().registerStatusReportListener(statusReportListener);
    }

    /**
     * Follows the pattern of the other default-stream setters: CALL_NOT_INIT when there is no
     * microphone stream, otherwise a synchronous apply and immediate success.
     */
    public void setAudioConfig(RCRTCAudioStreamConfig streamConfig, IRCCallResultCallback callResultCallback) {
        RCRTCMicOutputStream outputStream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (outputStream == null) {
            if (callResultCallback != null) {
                callResultCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        outputStream.setAudioConfig(streamConfig);
        if (callResultCallback != null) {
            callResultCallback.onSuccess();
        }
    }

    /**
     * Applies the rotation to the default camera stream, passing the value through without
     * validation.
     */
    public void setCameraDisplayOrientation(int rotation, IRCCallResultCallback callResultCallback) {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream == null) {
            if (callResultCallback != null) {
                callResultCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        outputStream.setCameraDisplayOrientation(rotation);
        if (callResultCallback != null) {
            callResultCallback.onSuccess();
        }
    }

    /**
     * Sets mirroring of the encoded camera output, independently of the preview mirror set in
     * setPreviewMirror.
     */
    public void setEncoderMirror(boolean mirror, IRCCallResultCallback callResultCallback) {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream == null) {
            if (callResultCallback != null) {
                callResultCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        outputStream.setEncoderMirror(mirror);
        if (callResultCallback != null) {
            callResultCallback.onSuccess();
        }
    }

    /**
     * Same shape as setCameraDisplayOrientation, but the rotation goes to the stream's frame
     * orientation.
     */
    public void setFrameOrientation(int rotation, IRCCallResultCallback callResultCallback) {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream == null) {
            if (callResultCallback != null) {
                callResultCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        outputStream.setFrameOrientation(rotation);
        if (callResultCallback != null) {
            callResultCallback.onSuccess();
        }
    }

    /**
     * Unlike enableMicrophone, this method reports a missing stream as CALL_NOT_INIT and passes
     * the flag through without inverting it.
     */
    public void setMicrophoneDisable(boolean disable, IRCCallResultCallback callResultCallback) {
        RCRTCMicOutputStream outputStream = RCRTCEngine.getInstance().getDefaultAudioStream();
        if (outputStream == null) {
            if (callResultCallback != null) {
                callResultCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        outputStream.setMicrophoneDisable(disable);
        if (callResultCallback != null) {
            callResultCallback.onSuccess();
        }
    }

    /**
     * Sets mirroring of the local preview only. setEncoderMirror controls what is sent.
     */
    public void setPreviewMirror(boolean mirror, IRCCallResultCallback callResultCallback) {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream == null) {
            if (callResultCallback != null) {
                callResultCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        outputStream.setPreviewMirror(mirror);
        if (callResultCallback != null) {
            callResultCallback.onSuccess();
        }
    }

    /**
     * Writes one key/value pair, using the same room check and error mapping as
     * deleteRoomAttributes.
     */
    public void setRoomAttribute(String key, String value, MessageContent messageContent, IRCCallResultCallback callResultCallback) {
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libError("rtcEnvException", "desc", "RCRTCRoom is empty");
            if (callResultCallback != null) {
                callResultCallback.onFailed(CallErrorCode.CALL_NOT_ESTABLISHED);
            }
            return;
        }
        room.setRoomAttribute(key, value, messageContent, new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (callResultCallback != null) {
                    callResultCallback.onFailed(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (callResultCallback != null) {
                    callResultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * Applies the small-stream config first and toggles the small stream only when the config is
     * accepted, so a rejected config leaves the enabled state unchanged. It returns false both
     * when the config is rejected and when there is no camera stream.
     */
    public boolean setTinyVideoConfig(boolean checked, RCRTCVideoStreamConfig streamConfig) {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream != null) {
            boolean result = outputStream.setTinyVideoConfig(streamConfig);
            if (result) {
                outputStream.enableTinyStream(checked);
            }
            return result;
        }
        return false;
    }

    /**
     * Replaces the default camera stream's video config synchronously and reports success right
     * away.
     */
    public void setVideoConfig(RCRTCVideoStreamConfig streamConfig, IRCCallResultCallback callResultCallback) {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream == null) {
            if (callResultCallback != null) {
                callResultCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        outputStream.setVideoConfig(streamConfig);
        if (callResultCallback != null) {
            callResultCallback.onSuccess();
        }
    }

    /**
     * Opens the default camera. The Boolean passed to onSuccess is the value the engine reports,
     * named as the front-camera flag.
     */
    public void startCamera(final IRCCallResultDataCallback<Boolean> dataCallback) {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream == null) {
            if (dataCallback != null) {
                dataCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        outputStream.startCamera(new IRCRTCResultDataCallback<Boolean>() {
            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (dataCallback != null) {
                    dataCallback.onFailed(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
            }

            @Override
            public void onSuccess(Boolean frontCamera) {
                if (dataCallback != null) {
                    dataCallback.onSuccess(frontCamera);
                }
            }
        });
    }

    /**
     * Variant that opens a camera by id. Its failure path calls the two-argument onFailed with
     * false as the data value, while the one-argument startCamera above uses the single-argument
     * form.
     */
    public void startCamera(int cameraId, boolean reopen, final IRCCallResultDataCallback<Boolean> dataCallback) {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream == null) {
            if (dataCallback != null) {
                dataCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        outputStream.startCamera(
                cameraId,
                reopen,
                new IRCRTCResultDataCallback<Boolean>(){
                    @Override
                    public void onFailed(RTCErrorCode rtcErrorCode) {
                        if (dataCallback != null) {
                            dataCallback.onFailed(false, CallErrorCode.valueOf(rtcErrorCode.getValue()));
                        }
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (dataCallback != null) {
                            dataCallback.onSuccess(aBoolean);
                        }
                    }
                });
    }

    /**
     * Stops capture on the default camera stream and relays the engine's asynchronous result.
     */
    public void stopCamera(final IRCCallResultCallback cameraCallback) {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream == null) {
            if (cameraCallback != null) {
                cameraCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        outputStream.stopCamera(new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                if (cameraCallback != null) {
                    cameraCallback.onFailed(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
            }

            @Override
            public void onSuccess() {
                if (cameraCallback != null) {
                    cameraCallback.onSuccess();
                }
            }
        });
    }

    /**
     * 切换默认摄像头使用前置摄像头或者后置摄像头
     *
     * @param dataCallback   切换成功回调 onSuccess，失败回调 onFailed 并返回对应的 {@link CallErrorCode}
     */
    public void switchCamera(final IRCCallResultDataCallback<Boolean> dataCallback) {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream == null) {
            if (dataCallback != null) {
                dataCallback.onFailed(CallErrorCode.CALL_NOT_INIT);
            }
            return;
        }
        // Adapts the engine's switch handler to the call callback. The new front-camera state is
        // passed on success, and the engine's error text is turned into a CallErrorCode through
        // getCallError.
        outputStream.switchCamera(
                new CameraVideoCapturer.CameraSwitchHandler() {
                    @Override
                    public void onCameraSwitchDone(boolean frontCamera) {
                        if (dataCallback != null) {
                            dataCallback.onSuccess(frontCamera);
                        }
                    }

                    @Override
                    public void onCameraSwitchError(String errorDescription) {
                        if (dataCallback != null) {
                            dataCallback.onFailed(CallErrorCode.getCallError(errorDescription));
                        }
                    }
                });
    }

    /**
     * The handler is passed to the engine unchanged, so errors arrive as text. A missing stream is
     * reported through the same handler, using the reason string of CALL_NOT_INIT.
     */
    public void switchCamera(int cameraId, boolean reset, CameraVideoCapturer.CameraSwitchHandler handler) {
        RCRTCCameraOutputStream outputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (outputStream == null) {
            if (handler != null) {
                handler.onCameraSwitchError(CallErrorCode.CALL_NOT_INIT.getReason());
            }
            return;
        }
        outputStream.switchCamera(cameraId, reset, handler);
    }

    /**
     * Releases only the engine. roomId, roomType and joinRoomFlag keep their values.
     */
    public void unInit() {
        RCRTCEngine.getInstance().unInit();
    }

    /**
     * Single-stream counterpart of unpublishStreams, with the same local-user check through
     * checkRtcEnv.
     */
    public void unPublishStream(RCRTCOutputStream outputStream, final IRCCallResultCallback callResultCallback) {
        RCRTCLocalUser user = checkRtcEnv(callResultCallback);
        if (user == null) {
            return;
        }
        user.unpublishStream(
                outputStream,
                new IRCRTCResultCallback() {
                    @Override
                    public void onFailed(RTCErrorCode rtcErrorCode) {
                        if (callResultCallback != null) {
                            callResultCallback.onFailed(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callResultCallback != null) {
                            callResultCallback.onSuccess();
                        }
                    }
                });
    }

    /**
     * Takes exactly List<RCRTCOutputStream>, unlike the wildcard list in publishStreams, so a list
     * typed with a subclass does not match without conversion.
     */
    public void unpublishStreams(List<RCRTCOutputStream> outputStreams, final IRCCallResultCallback callResultCallback) {
        RCRTCLocalUser user = checkRtcEnv(callResultCallback);
        if (user == null) {
            return;
        }
        user.unpublishStreams(
                outputStreams,
                new IRCRTCResultCallback() {
                    @Override
                    public void onFailed(RTCErrorCode rtcErrorCode) {
                        if (callResultCallback != null) {
                            callResultCallback.onFailed(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callResultCallback != null) {
                            callResultCallback.onSuccess();
                        }
                    }
                });
    }

    /**
     * Takes no listener argument and clears whatever event listener the engine holds.
     */
    public void unregisterEventListener() {
        RCRTCEngine.getInstance().unregisterEventListener();
    }

    /**
     * Returns without doing anything when there is no room, which differs from
     * registerRoomListener.
     */
    public void unregisterRoomListener() {
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            return;
        }
        room.unregisterRoomListener();
    }

    public void unregisterStatusReportListener() {
        RCRTCEngine.getInstance().unregisterStatusReportListener();
    }

    /**
     * Takes the local user from the caller instead of going through checkRtcEnv, so it must be
     * non-null. Both lists go to the engine in one request, and the result is mapped as elsewhere.
     */
    public void subscribeAndUnsubscribeStreams(
            RCRTCLocalUser localUser, List<? extends RCRTCInputStream> subscribeList, List<? extends RCRTCInputStream> unsubscribeList, final IRCCallResultCallback callBack) {
        localUser.subscribeAndUnsubscribeStreams(
                subscribeList,
                unsubscribeList,
                new IRCRTCResultCallback() {
                    @Override
                    public void onFailed(RTCErrorCode rtcErrorCode) {
                        if (callBack != null) {
                            callBack.onFailed(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }
                });
    }

    /**
     * Neither checks nor wraps: the RTC callback goes straight to the engine, so errors stay as
     * RTCErrorCode, and localUser must be non-null.
     */
    public void subscribeStreams(RCRTCLocalUser localUser, List<? extends RCRTCInputStream> inputStreamList, IRCRTCResultCallback callBack) {
        localUser.subscribeStreams(inputStreamList, callBack);
    }

    /**
     * Goes through checkRtcEnv, so with no room or local user it fails with CALL_NOT_ESTABLISHED,
     * whereas the subscribe methods would throw on a null user.
     */
    public void unsubscribeStreams(List<? extends RCRTCInputStream> subscribeStreams, final IRCCallResultCallback callBack) {
        RCRTCLocalUser user = checkRtcEnv(callBack);
        if (user == null) {
            return;
        }
        user.unsubscribeStreams(
                subscribeStreams,
                new IRCRTCResultCallback() {
                    @Override
                    public void onFailed(RTCErrorCode rtcErrorCode) {
                        if (callBack != null) {
                            callBack.onFailed(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }
                });
    }
}
