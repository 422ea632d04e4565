// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api;

import android.content.Context;

import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.center.RCEngineImpl;
import rtc.engine.api.LocalRoom;
import rtc.engine.api.RoomConfig;
import rtc.engine.api.RoomParams;

/**
 * The engine's public API. Its config, room config and room are the app's rtc.engine.api types
 * (RoomConfig, RoomParams, LocalRoom): the names under which the app reaches the SDK.
 */
public abstract class RCRTCEngine {

    public static RCRTCEngine getInstance() {
        return RCEngineImpl.getInstance();
    }

    public static String getVersion() {
        return RCEngineImpl.VERSION;
    }

    public abstract void init(Context context, RoomConfig config);

    public abstract void unInit();

    public abstract void joinRoom(String roomId, RoomParams config, IRCRTCResultDataCallback<LocalRoom> callback);

    /** Publishes and subscribes ahead of the join (the call's streams are negotiated before the room). */
    public abstract void prePubAndSub(String token, String roomId, String desc, RoomParams config, IRCRTCResultCallback callback);

    public abstract void leaveRoom(IRCRTCResultCallback callback);

    public abstract LocalRoom getRoom();

    public abstract void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callback);

    public abstract void registerEventListener(IRCRTCEngineEventListener listener);

    public abstract void unregisterEventListener();

    public abstract void registerStatusReportListener(IRCRTCStatusReportListener listener);

    public abstract void unregisterStatusReportListener();

    public abstract void enableSpeaker(boolean enable);

    public abstract void setMediaServerUrl(String url);

    public abstract RCRTCCameraOutputStream getDefaultVideoStream();

    public abstract RCRTCMicOutputStream getDefaultAudioStream();

    /** A new custom (e.g. screen share) video stream of the local user, under this tag. */
    public abstract RCRTCVideoOutputStream createVideoStream(String tag, RCRTCVideoStreamConfig config);
}
