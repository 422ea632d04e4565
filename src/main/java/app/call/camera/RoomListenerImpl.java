package app.call.camera;

import java.util.List;

import app.call3.CallLog;
import app.call4.CallManagerImpl;
import callback.RoomEventListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import io.rong.imlib.model.Message;
import rtc.engine.api.RemoteUser;

/**
 * Hands the events of the call's RTC room to the call state machine as numbered events (see
 * CallEventNames); for a remote user only the user id goes on.
 */
public class RoomListenerImpl extends RoomEventListener {
    private final CallManagerImpl engine;

    public RoomListenerImpl(CallManagerImpl engine) {
        this.engine = engine;
    }

    private void sendEvent(int event, Object... args) {
        if (engine == null) {
            CallLog.logLocalError("RoomListenerImpl", "event|desc", event, "engine is empty");
            return;
        }
        engine.dispatchEventArgs(event, args);
    }

    @Override
    public void onFirstLocalVideoFrame(String tinyId, int width, int height) {
        sendEvent(20018, tinyId, width, height);
    }

    @Override
    public void onFirstRemoteAudioFrame(String userId, String tinyId) {
        sendEvent(20019, userId, tinyId);
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, String tinyId, int width, int height) {
        sendEvent(20020, userId, tinyId, width, height);
    }

    @Override
    public void onReceiveMessage(Message message) {
        sendEvent(20013, message);
    }

    @Override
    public void onRemoteUserMuteAudio(RemoteUser remoteUser, RCRTCInputStream stream, boolean mute) {
        sendEvent(20009, remoteUser.getUserId(), stream, mute);
    }

    @Override
    public void onRemoteUserMuteVideo(RemoteUser remoteUser, RCRTCInputStream stream, boolean mute) {
        sendEvent(20010, remoteUser.getUserId(), stream, mute);
    }

    @Override
    public void onRemoteUserPublishResource(RemoteUser remoteUser, List<RCRTCInputStream> streams) {
        sendEvent(20014, remoteUser.getUserId(), streams);
    }

    @Override
    public void onRemoteUserUnpublishResource(RemoteUser remoteUser, List<RCRTCInputStream> streams) {
        sendEvent(20015, remoteUser.getUserId(), streams);
    }

    @Override
    public void onUserJoined(RemoteUser remoteUser) {
        sendEvent(20026, remoteUser.getUserId());
    }

    @Override
    public void onUserLeft(RemoteUser remoteUser) {
        sendEvent(20024, remoteUser.getUserId());
    }

    @Override
    public void onUserOffline(RemoteUser remoteUser) {
        sendEvent(20025, remoteUser.getUserId());
    }
}
