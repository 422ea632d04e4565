/*
 * Receiver for call and room events. Subclasses must implement the nine abstract callbacks, which
 * cover user snapshots, room join and room state, delay reports, publish and unpublish, track
 * lists and media updates. Every other event has an empty default, so a subclass overrides only
 * the events it needs. No state is held here, and nothing in this class decides when or in what
 * order the callbacks fire.
 */
package app.callback2;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import call.model.CallSession;
import call.model.CallErrorCode;
import call.model.CallSnapshot;
import call.model.CallState;
import call.model.CallUserStatus;

import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Map;

public abstract class RtcEventHandler {

    public abstract void onUsersUpdated(String userId,String tag, List<CallSnapshot> snapshots);

    public abstract void onRoomJoin(CallSession sessionInfo);

    public abstract void onRoomUpdated(CallSession sessionInfo, CallState state);

    public abstract void onDelayReport(String tag, long delay);

    public abstract void onPublished(String userId ,RCRTCInputStream stream, boolean isTiny);

    public abstract void onUnpublished(String userId ,RCRTCInputStream stream, boolean isTiny);

    public abstract void onTracksAdded(String userId ,List<RCRTCInputStream> streams);

    public abstract void onMediaUpdated(String userId, String tag, CallUserStatus status, CallState state);

    public abstract void onTracksRemoved(String userId ,List<RCRTCInputStream> streams);

    /**
     * The defaults from here down do nothing, so an event a subclass does not override is dropped
     * without any error.
     */
    public void onUserJoined(String userId) {
    }


    public void onExtraInfo(Map<String, String> extra_info){

    }

    public void onFailure(int err,String tag, String url, String op, CallErrorCode code) {

    }

    /**
     * The track added, removed, updated and muted callbacks share the same sid, tid and media type
     * arguments, so one override pattern fits all four.
     */
    public void onTrackAdded(String sid, String tid, RCRTCMediaType type){

    }

    public void onStateChanged(RCRTCConnectionState state){

    }

    public void onConnectionState(RTCErrorCode state) {

    }

    public void onVideoSize(String tag, int width, int height) {

    }

    public void onMessage(String msg, String extra) {

    }

    public void onResolutionChanged (String sid, String tid, int width , int height){

    }

    public void onStreamStats(RCRTCAudioEventCode stats) {

    }

    public void onNetworkQuality(RCRTCVideoEventCode quality){

    }

    public void onMessageReceived(Message message) {
    }

    public void onTrackRemoved(String sid, String tid, RCRTCMediaType type){

    }

    public void onTrackUpdated(String sid, String tid, RCRTCMediaType type){

    }

    public void onTrackMuted(String sid, String tid, RCRTCMediaType type){

    }

    public void onReconnected() {

    }
}
