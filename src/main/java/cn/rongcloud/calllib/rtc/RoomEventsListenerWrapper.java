/*
 * Turns RTC room callbacks into calls to the call engine's sendMessage. Each forwarded event
 * carries an integer code plus its arguments in the order the callback got them. For remote-user
 * events only the user id reaches the engine, not the user object. The leave-room and live-stream
 * publish and unpublish callbacks do nothing.
 */
package cn.rongcloud.calllib.rtc;

import cn.rongcloud.calllib.states.AbstractCallEngineImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import io.rong.imlib.model.Message;

import java.util.List;

public class RoomEventsListenerWrapper extends IRCRTCRoomEventsListener {

    /**
     * Engine that receives every forwarded event; it is checked for null on each send rather than
     * in the constructor.
     */
    private final AbstractCallEngineImpl mCallClient;

    public RoomEventsListenerWrapper(AbstractCallEngineImpl callClient) {
        mCallClient = callClient;
    }

    /**
     * All forwarding goes through this one null check. With no engine, the failure is reported
     * through CallReportUtil and the event is dropped instead of throwing.
     */
    private void sendMessage(int message, Object... obj) {
        if (mCallClient == null) {
            CallReportUtil.libError("IRCRTCRoomEventsListener", "desc", "mCallClient is empty");
            return;
        }
        mCallClient.sendMessage(message, obj);
    }

    /**
     * Left empty, so neither super nor the engine sees this event.
     */
    @Override
    public void onLeaveRoom(int i) {

    }

    @Override
    public void onFirstLocalVideoFrame(String tinyId, int width, int height) {
        // Frame and message callbacks run the super implementation before forwarding; the mute,
        // publish and user callbacks below skip super.
        super.onFirstLocalVideoFrame(tinyId, width, height);
        sendMessage(20018, tinyId, width, height);
    }

    @Override
    public void onFirstRemoteAudioFrame(String userId, String tinyId) {
        super.onFirstRemoteAudioFrame(userId, tinyId);
        sendMessage(20019, userId, tinyId);
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, String tinyId, int width, int height) {
        super.onFirstRemoteVideoFrame(userId, tinyId, width, height);
        sendMessage(20020, userId, tinyId, width, height);
    }

    @Override
    public void onPublishLiveStreams(List<RCRTCInputStream> list) {

    }

    @Override
    public void onReceiveMessage(Message message) {
        super.onReceiveMessage(message);
        // The whole Message object is forwarded unchanged as the single argument.
        sendMessage(20013, message);

    }

    @Override
    public void onRemoteUserMuteAudio(RCRTCRemoteUser rcrtcRemoteUser, RCRTCInputStream rcrtcInputStream, boolean mute) {
        // The payload order is user id, stream, mute flag; the engine side must read it in that
        // order.
        sendMessage(20009, rcrtcRemoteUser.getUserId(), rcrtcInputStream, mute);
    }

    @Override
    public void onRemoteUserMuteVideo(RCRTCRemoteUser rcrtcRemoteUser, RCRTCInputStream rcrtcInputStream, boolean mute) {
        sendMessage(20010, rcrtcRemoteUser.getUserId(), rcrtcInputStream, mute);
    }

    @Override
    public void onRemoteUserPublishResource(RCRTCRemoteUser rcrtcRemoteUser, List<RCRTCInputStream> list) {
        // The stream list is passed through as received, with no copy or filtering.
        sendMessage(20014, rcrtcRemoteUser.getUserId(), list);
    }

    @Override
    public void onRemoteUserUnpublishResource(RCRTCRemoteUser rcrtcRemoteUser, List<RCRTCInputStream> list) {
        sendMessage(20015, rcrtcRemoteUser.getUserId(), list);
    }

    @Override
    public void onUnpublishLiveStreams(List<RCRTCInputStream> list) {

    }

    @Override
    public void onUserJoined(RCRTCRemoteUser rcrtcRemoteUser) {
        // Join, leave and offline each send only the user id, under three distinct codes.
        sendMessage(20026, rcrtcRemoteUser.getUserId());

    }

    @Override
    public void onUserLeft(RCRTCRemoteUser rcrtcRemoteUser) {
        sendMessage(20024, rcrtcRemoteUser.getUserId());
    }

    @Override
    public void onUserOffline(RCRTCRemoteUser rcrtcRemoteUser) {
        sendMessage(20025, rcrtcRemoteUser.getUserId());

    }
}
