package callback;

import java.util.List;

import app.user.CdnStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import io.rong.imlib.model.Message;
import rtc.engine.api.RemoteUser;

/**
 * The events of a joined room (see rtc.engine.api.LocalRoom#setRoomListener): remote users coming
 * and going, their streams published, unpublished and muted, first frames, messages, live and CDN
 * streams, SEI, role switches, and requests to join another room. Every event does nothing here;
 * a listener overrides the ones it wants.
 */
public abstract class RoomEventListener {
    public void onRemoteUserPublishResource(RemoteUser remoteUser, List<RCRTCInputStream> streams) {
    }

    public void onRemoteUserUnpublishResource(RemoteUser remoteUser, List<RCRTCInputStream> streams) {
    }

    public void onRemoteUserMuteAudio(RemoteUser remoteUser, RCRTCInputStream stream, boolean mute) {
    }

    public void onRemoteUserMuteVideo(RemoteUser remoteUser, RCRTCInputStream stream, boolean mute) {
    }

    public void onUserJoined(RemoteUser remoteUser) {
    }

    public void onUserLeft(RemoteUser remoteUser) {
    }

    public void onUserOffline(RemoteUser remoteUser) {
    }

    public void onVideoTrackAdd(String userId, String tag) {
    }

    public void onFirstRemoteVideoFrame(String userId, String tag) {
    }

    public void onFirstRemoteVideoFrame(String userId, String tag, int width, int height) {
    }

    public void onFirstRemoteAudioFrame(String userId, String tag) {
    }

    public void onFirstLocalVideoFrame(String tag, int width, int height) {
    }

    public void onReportFirstFrame(RCRTCInputStream stream, RCRTCMediaType mediaType) {
    }

    public void onLeaveRoom(int reasonCode) {
    }

    public void onKickedByServer() {
    }

    public void onReceiveMessage(Message message) {
    }

    public void onPublishLiveStreams(List<RCRTCInputStream> streams) {
    }

    public void onUnpublishLiveStreams(List<RCRTCInputStream> streams) {
    }

    public void onPublishCDNStream(CdnStream stream) {
    }

    public void onUnpublishCDNStream(CdnStream stream) {
    }

    public void onReceiveLiveStreamSEI(String content) {
    }

    public void onReceiveSEI(String userId, String content) {
    }

    public void onSwitchRole(String userId, RCRTCLiveRole role) {
    }

    public void onRequestJoinOtherRoom(String roomId, String userId, String content) {
    }

    public void onResponseJoinOtherRoom(String roomId, String uniqueId, String userId, String token, boolean acceptance, String content) {
    }

    public void onCancelRequestOtherRoom(String roomId, String userId, String content) {
    }

    public void onFinishOtherRoom(String roomId, String userId) {
    }

    public void onOtherRoomConnectionError(String roomId) {
    }
}
