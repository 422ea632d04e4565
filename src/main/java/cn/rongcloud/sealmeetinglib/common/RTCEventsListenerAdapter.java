/*
 * Bridges RTC room callbacks onto the default EventBus. Each handled callback wraps its arguments
 * in a LibEvent or RTCEvent object and posts it, so subscribers get room activity without holding
 * the room or the listener. Posting runs on whatever thread the engine calls back on, and each
 * subscriber's EventBus thread mode decides where its handling runs. The message, server-kick,
 * live-stream and video-track callbacks have empty bodies and post nothing.
 */
package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.sealmeetinglib.event.LibEvent;
import cn.rongcloud.sealmeetinglib.event.RTCEvent;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;

import org.greenrobot.eventbus.EventBus;

import rtc.engine.api.RemoteUser;

import callback.RoomEventListener;

import io.rong.imlib.model.Message;

import java.util.List;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

/**
 * 将 RTC 房间事件转发到事件总线
 */
public class RTCEventsListenerAdapter extends RoomEventListener {

    public RTCEventsListenerAdapter() {
        super();
    }

    @Override
    public void onFirstRemoteVideoFrame(String id, String tag) {
        // Only the id is forwarded into the event; the tag argument is dropped, so subscribers
        // cannot tell which track's first frame arrived.
        EventBus.getDefault().post(new LibEvent.OnFirstRemoteVideoFrameEvent(id));
    }

    @Override
    public void onLeaveRoom(int i) {
        UmbrellaLog.d(2, "meetingLog", "onLeaveRoom", "RTCEventsListenerAdapter onLeaveRoom==>" + i);
        // The local user's own departure becomes a SelfOffLineEvent that carries the engine's int
        // code unchanged. The code is also logged first for tracing.
        EventBus.getDefault().post(new RTCEvent.SelfOffLineEvent(i));
    }

    /**
     * Incoming messages are ignored here and never reach the bus.
     */
    @Override
    public void onReceiveMessage(Message message) {

    }

    @Override
    public void onRemoteUserMuteAudio(RemoteUser remoteUser, RCRTCInputStream stream, boolean b) {
        // The stream and the mute flag b pass through as they are; the adapter does not interpret
        // whether b means muted or unmuted.
        EventBus.getDefault().post(new RTCEvent.RemoteUserMuteAudioEvent(remoteUser, stream, b));
    }

    @Override
    public void onRemoteUserMuteVideo(RemoteUser remoteUser, RCRTCInputStream stream, boolean b) {
        EventBus.getDefault().post(new RTCEvent.RemoteUserMuteVideoEvent(remoteUser, stream, b));
    }

    @Override
    public void onRemoteUserPublishResource(RemoteUser remoteUser, List<RCRTCInputStream> list) {
        Logger.get().e("SealMeeting", "People in the room post resources");
        // The error-level log line is written before every publish post, whatever the streams are.
        EventBus.getDefault().post(new RTCEvent.RemoteUserPublishResourceEvent(remoteUser, list));
    }

    @Override
    public void onRemoteUserUnpublishResource(RemoteUser remoteUser, List<RCRTCInputStream> list) {
        EventBus.getDefault().post(new RTCEvent.RemoteUserUnPublishResourceEvent(remoteUser, list));
    }

    @Override
    public void onUserJoined(RemoteUser remoteUser) {
        //有人加入房间
        EventBus.getDefault().post(new RTCEvent.RemoteUserJoinRoomEvent(remoteUser));
    }

    @Override
    public void onUserLeft(RemoteUser remoteUser) {
        //用户主动离开
        Logger.get().d("有人退出房间  ---- " + remoteUser.getUserId());
        EventBus.getDefault().post(new RTCEvent.RemoteUserLeaveRoomEvent(remoteUser));
    }

    @Override
    public void onUserOffline(RemoteUser remoteUser) {
        //异常下线
        Logger.get().d("有人异常退出房间  ---- " + remoteUser.getUserId());
        // An abnormal offline posts the same RemoteUserLeaveRoomEvent as a normal leave, so
        // subscribers cannot tell the two cases apart from the event alone.
        EventBus.getDefault().post(new RTCEvent.RemoteUserLeaveRoomEvent(remoteUser));
    }

    /**
     * A server kick posts no event, unlike onLeaveRoom, so nothing on the bus reacts to it.
     */
    @Override
    public void onKickedByServer() {

    }

    @Override
    public void onPublishLiveStreams(List<RCRTCInputStream> streams) {

    }

    @Override
    public void onUnpublishLiveStreams(List<RCRTCInputStream> streams) {

    }

    @Override
    public void onVideoTrackAdd(String s, String s1) {

    }


}
