// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.center;

import android.content.Context;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCRoomConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.center.stream.RCCameraOutputStreamImpl;
import cn.rongcloud.rtc.center.stream.RCMicOutputStreamImpl;
import io.rong.imlib.RongCoreClient;

/**
 * The engine of this stand-in: the joined room is kept in memory for the user signed in to IM.
 * Media (camera, microphone, publishing, subscribing) needs the native engine and is refused.
 */
public final class RCEngineImpl extends RCRTCEngine {
    public static final String VERSION = "stand-in";
    private static final String DEFAULT_TAG = "RongCloudRTC";

    private static final RCEngineImpl INSTANCE = new RCEngineImpl();

    private RCRTCConfig config;
    private RCRoomImpl room;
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
    public synchronized void init(Context context, RCRTCConfig config) {
        this.config = config;
        cn.rongcloud.rtc.engine.RtcEngineImpl.getInstance().init(context, null);
    }

    /** Leaves the room, if any, and forgets the default streams and the listeners. */
    @Override
    public synchronized void unInit() {
        config = null;
        room = null;
        eventListener = null;
        statusReportListener = null;
        defaultVideoStream = null;
        defaultAudioStream = null;
    }

    @Override
    public void joinRoom(String roomId, RCRTCRoomConfig config, IRCRTCResultDataCallback<RCRTCRoom> callback) {
        String userId = RongCoreClient.getInstance().getCurrentUserId();
        RCRoomImpl joined = null;
        RTCErrorCode error = null;
        synchronized (this) {
            if (roomId == null || roomId.isEmpty()) {
                error = RTCErrorCode.RongRTCCodeParameterError;
            } else if (userId == null || userId.isEmpty()) {
                error = RTCErrorCode.RongRTCCodeSignalServerNotConnect;
            } else {
                if (config == null) {
                    config = RCRTCRoomConfig.Builder.create().build();
                }
                room = new RCRoomImpl(roomId, config, new RCRTCLocalUser(userId));
                joined = room;
            }
        }
        if (callback == null) {
            return;
        }
        if (joined != null) {
            callback.onSuccess(joined);
        } else {
            callback.onFailed(error);
        }
    }

    @Override
    public void leaveRoom(IRCRTCResultCallback callback) {
        boolean wasInRoom;
        synchronized (this) {
            wasInRoom = room != null;
            room = null;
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

    @Override
    public synchronized RCRTCRoom getRoom() {
        return room;
    }

    @Override
    public void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callback) {
        RCRTCJoinedRoomInfo[] rooms;
        synchronized (this) {
            rooms = room == null
                    ? new RCRTCJoinedRoomInfo[0]
                    : new RCRTCJoinedRoomInfo[] {new RCRTCJoinedRoomInfo(room.getRoomId(), "")};
        }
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
