// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.center;

import android.content.Context;

import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.center.stream.RCCameraOutputStreamImpl;
import cn.rongcloud.rtc.center.stream.RCMicOutputStreamImpl;
import cn.rongcloud.rtc.center.stream.RCVideoOutputStreamImpl;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongCoreClient;

import app.room.RemoteUserImpl;
import app.room.RoomImpl;
import rtc.engine.api.RemoteUser;
import rtc.config.MediaConfig2;
import rtc.engine.api.CallAcceptResult;
import rtc.engine.api.LocalRoom;
import rtc.engine.api.RoomConfig;
import rtc.engine.api.RoomEngine;
import rtc.engine.api.RoomParams;

import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The engine of this stand-in: the joined room is kept in memory for the user signed in to IM.
 * Media (camera, microphone, publishing, subscribing) needs the native engine and is refused.
 * The room is the app's RoomImpl, held by the internal engine (RtcEngineImpl.getRoom), where the
 * app's call code reads it.
 */
public final class RCEngineImpl extends RoomEngine {
    public static final String VERSION = "stand-in";
    private static final String DEFAULT_TAG = "RongCloudRTC";

    private static final RCEngineImpl INSTANCE = new RCEngineImpl();

    private RoomConfig config;
    private IRCRTCEngineEventListener eventListener;
    private IRCRTCStatusReportListener statusReportListener;
    private boolean speakerEnabled;
    private String mediaServerUrl;
    private RCCameraOutputStreamImpl defaultVideoStream;
    private RCMicOutputStreamImpl defaultAudioStream;

    private RCEngineImpl() {
    }

    public static RCEngineImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void init(Context context, RoomConfig config) {
        this.config = config;
        RtcEngineImpl.getInstance().init(context, null);
        if (config instanceof MediaConfig2) {
            RtcEngineImpl.getInstance().setMediaConfig((MediaConfig2) config);
        }
    }

    /** Leaves the room, if any, and forgets the default streams and the listeners. */
    @Override
    public synchronized void unInit() {
        config = null;
        RtcEngineImpl.getInstance().setRoom(null);
        eventListener = null;
        statusReportListener = null;
        defaultVideoStream = null;
        defaultAudioStream = null;
    }

    @Override
    public void joinRoom(String roomId, RoomParams config, IRCRTCResultDataCallback<LocalRoom> callback) {
        RTCErrorCode error = checkJoin(roomId, config);
        if (error == null) {
            LocalRoom joined = enterRoom(roomId, config);
            if (callback != null) {
                callback.onSuccess(joined);
            }
        } else if (callback != null) {
            callback.onFailed(error);
        }
    }

    /** Accepts a call and joins its room in one request; the answer carries the request's extra. */
    @Override
    public void joinRoom(String roomId, RoomParams params, String extra, IRCRTCResultDataCallback<CallAcceptResult> callback) {
        RTCErrorCode error = checkJoin(roomId, params);
        if (error == null) {
            // The accept goes to the IM server's call service, as the RTC server relays it.
            error = callSignal(roomId, "acceptCall", extra);
        }
        if (error == null) {
            enterRoom(roomId, params);
            if (callback != null) {
                callback.onSuccess(new CallAcceptResult(extra));
            }
        } else if (callback != null) {
            callback.onFailed(error);
        }
    }

    /** One call signal relayed to the IM server's call service; null when it was taken. */
    private static RTCErrorCode callSignal(String callId, String signalName, String payload) {
        String reply = NativeClient.getInstance().sendCallSignal(callId, signalName, payload);
        if (reply == null) {
            return RTCErrorCode.RongRTCCodeIMError;
        }
        try {
            return new JSONObject(reply).optInt("code", -1) == 0 ? null : RTCErrorCode.RongRTCCodeIMError;
        } catch (JSONException e) {
            return RTCErrorCode.RongRTCCodeIMError;
        }
    }

    /**
     * Hangs up the call roomId and leaves its room in one request (the app's hang-up works call
     * this form); token is the hang-up payload, which the answer carries.
     */
    @Override
    public void joinRoomWithToken(String roomId, String token, IRCRTCResultDataCallback<CallAcceptResult> callback, boolean isUseSTUNServer) {
        RtcEngineImpl.getInstance().setRoom(null);
        // The hang-up goes to the IM server's call service, as the RTC server relays it; leaving
        // the room does not wait on it.
        callSignal(roomId, "hangupCall", token);
        if (callback != null) {
            callback.onSuccess(new CallAcceptResult(token));
        }
    }

    /**
     * Starts a call and joins its room in one request: the room is the call, whose id the start
     * payload (token, JSON) names as "callId".
     */
    @Override
    public void joinRoomWithOptions(RoomParams params, String token, IRCRTCResultDataCallback<CallAcceptResult> callback) {
        // The start goes to the IM server's call service, as the RTC server relays it; the call it
        // makes is the room, and the answer carries the call.
        String reply = NativeClient.getInstance().sendCallSignal("", "startSingleCall", token);
        JSONObject call = null;
        try {
            JSONObject answer = reply == null ? null : new JSONObject(reply);
            call = answer != null && answer.optInt("code", -1) == 0 ? answer.optJSONObject("data") : null;
        } catch (JSONException ignored) {
        }
        if (call == null) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeIMError);
            }
            return;
        }
        String roomId = call.optString("callId");
        RTCErrorCode error = checkJoin(roomId, params);
        if (error == null) {
            enterRoom(roomId, params);
            if (callback != null) {
                callback.onSuccess(new CallAcceptResult(call.toString()));
            }
        } else if (callback != null) {
            callback.onFailed(error);
        }
    }

    /** Media is negotiated by the native engine, which is not here. */
    @Override
    public void prePubAndSub(String token, String roomId, String desc, RoomParams config, IRCRTCResultCallback callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.RTC_ENGINE_NOT_AVAILABLE);
        }
    }

    private static RTCErrorCode checkJoin(String roomId, RoomParams config) {
        String userId = RongCoreClient.getInstance().getCurrentUserId();
        if (roomId == null || roomId.isEmpty() || config == null) {
            return RTCErrorCode.RongRTCCodeParameterError;
        }
        if (userId == null || userId.isEmpty()) {
            return RTCErrorCode.RongRTCCodeSignalServerNotConnect;
        }
        return null;
    }

    /** The users already in a room (by room id), as the meeting server set in the process keeps them; none without one. */
    private static volatile Function<String, List<String>> roomMembers = roomId -> List.of();

    public static void setRoomMembers(Function<String, List<String>> members) {
        roomMembers = members;
    }

    private static RoomImpl enterRoom(String roomId, RoomParams config) {
        long now = System.currentTimeMillis();
        RtcEngineImpl engine = RtcEngineImpl.getInstance();
        List<String> present = roomMembers.apply(roomId);
        RoomImpl room = new RoomImpl(roomId, config, null, null, UUID.randomUUID().toString(),
                UUID.randomUUID().toString(), "", null, engine.getWorkHandler(), null, now, now);
        for (String userId : present) {
            if (!userId.equals(currentUserId())) {
                room.addRemoteUser(new RemoteUserImpl(userId, userId + "_RongCloudRTC"));
            }
        }
        engine.setRoom(room);
        return room;
    }

    @Override
    public void leaveRoom(IRCRTCResultCallback callback) {
        RtcEngineImpl engine = RtcEngineImpl.getInstance();
        boolean wasInRoom;
        synchronized (engine) {
            wasInRoom = engine.getRoom() != null;
            engine.setRoom(null);
        }
        if (callback == null) {
            return;
        }
        if (wasInRoom) {
            callback.onSuccess();
        } else {
            callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
        }
    }

    /**
     * User userId (another user's client) entered room roomId: heard in the signed-in user's room when it is that one,
     * and its (silent) audio reaches the room, whose first frame the room's listener hears.
     */
    public void remoteUserJoined(String roomId, String userId) {
        RoomImpl room = RtcEngineImpl.getInstance().getRoom();
        if (room != null && roomId.equals(room.getRoomId()) && !userId.equals(currentUserId()) && room.getRemoteUser(userId) == null) {
            RemoteUserImpl user = new RemoteUserImpl(userId, userId + "_RongCloudRTC");
            room.addRemoteUser(user);
            room.eventDispatcher.onUserJoined(user);
            room.eventDispatcher.onFirstRemoteAudioFrame(userId, "RongCloudRTC");
        }
    }

    /** User userId left room roomId (or was removed): heard as remoteUserJoined. */
    public void remoteUserLeft(String roomId, String userId) {
        RoomImpl room = RtcEngineImpl.getInstance().getRoom();
        RemoteUser user = room != null && roomId.equals(room.getRoomId()) ? room.removeRemoteUser(userId) : null;
        if (user != null) {
            room.eventDispatcher.onUserLeft(user);
        }
    }

    /** The server removed user userId from room roomId (or closed it): the signed-in user's engine hears it kicked, as from the SDK. */
    public void kickedFromRoom(String roomId, String userId) {
        RoomImpl room = RtcEngineImpl.getInstance().getRoom();
        IRCRTCEngineEventListener listener = getEventListener();
        if (room != null && roomId.equals(room.getRoomId()) && userId.equals(currentUserId()) && listener != null) {
            listener.onKicked(roomId, RCRTCParamsType.RCRTCKickedReason.SERVER);
        }
    }

    @Override
    public LocalRoom getRoom() {
        return RtcEngineImpl.getInstance().getRoom();
    }

    @Override
    public void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callback) {
        RoomImpl room = RtcEngineImpl.getInstance().getRoom();
        RCRTCJoinedRoomInfo[] rooms = room == null
                ? new RCRTCJoinedRoomInfo[0]
                : new RCRTCJoinedRoomInfo[] {new RCRTCJoinedRoomInfo(room.getRoomId(), "")};
        if (callback != null) {
            callback.onSuccess(rooms);
        }
    }

    @Override
    public synchronized void registerEventListener(IRCRTCEngineEventListener listener) {
        this.eventListener = listener;
    }

    /** The listener the app registered for engine events, or null. */
    public synchronized IRCRTCEngineEventListener getEventListener() {
        return eventListener;
    }

    @Override
    public synchronized void unregisterEventListener() {
        this.eventListener = null;
    }

    @Override
    public synchronized void registerStatusReportListener(IRCRTCStatusReportListener listener) {
        this.statusReportListener = listener;
    }

    @Override
    public synchronized void unregisterStatusReportListener() {
        this.statusReportListener = null;
    }

    @Override
    public synchronized void enableSpeaker(boolean enable) {
        this.speakerEnabled = enable;
    }

    public synchronized boolean isSpeakerEnabled() {
        return speakerEnabled;
    }

    @Override
    public synchronized void setMediaServerUrl(String url) {
        this.mediaServerUrl = url;
    }

    @Override
    public synchronized RCRTCCameraOutputStream getDefaultVideoStream() {
        if (defaultVideoStream == null) {
            defaultVideoStream = new RCCameraOutputStreamImpl(currentUserId(), DEFAULT_TAG);
        }
        return defaultVideoStream;
    }

    @Override
    public synchronized RCRTCMicOutputStream getDefaultAudioStream() {
        if (defaultAudioStream == null) {
            defaultAudioStream = new RCMicOutputStreamImpl(currentUserId(), DEFAULT_TAG);
        }
        return defaultAudioStream;
    }

    @Override
    public RCRTCVideoOutputStream createVideoStream(String tag, RCRTCVideoStreamConfig config) {
        return new RCVideoOutputStreamImpl(currentUserId(), tag, config);
    }

    private static String currentUserId() {
        String userId = RongCoreClient.getInstance().getCurrentUserId();
        return userId == null ? "" : userId;
    }

    /**
     * Warms up the QUIC link to the media server ahead of a join. This stand-in has no media
     * transport, so nothing is warmed and a given callback hears RTC_ENGINE_NOT_AVAILABLE.
     */
    public void preheatQUICProtocol(IRCRTCResultCallback callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.RTC_ENGINE_NOT_AVAILABLE);
        }
    }
}
