/*
 * Passes peer connection events on to calls on i_2.S(). Each connection state change goes out with
 * 8104 and the new RCRTCConnectionState; a disconnect first sends 8106 as well. Added tracks are
 * passed on with stream id, track id, track and receiver, and removed tracks by track id. The SDP
 * and ICE callbacks do nothing.
 */
package app.rtc.conn;

import cn.rongcloud.rtc.api.report.g_2;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.core.IceCandidate;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.RtpReceiver;
import cn.rongcloud.rtc.engine.i_2;
import app.util3.RtcLogger;
import app.util3.RtcLogger.RtcLogTag;

public class ReportingPeerObserver implements PeerObserver {

    public g_2 reportListener;

    @Override
    public void onConnecting() {
        i_2.S().t(8104, RCRTCConnectionState.CONNECTING);
    }

    @Override
    public void onDisconnected() {
        i_2.S().u(8106);
        i_2.S().t(8104,
                RCRTCConnectionState.DISCONNECTED);
    }

    @Override
    public void onConnected() {
        i_2.S().t(8104, RCRTCConnectionState.CONNECTED);
    }

    @Override
    public void onSdpReceived(String sdp) {

    }

    public void setReportListener(g_2 reportListener) {
        this.reportListener = reportListener;
    }

    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        // Only the first stream's id is used; with a null or empty array, an empty string is
        // passed on instead.
        String streamRtcpId = "";
        if (mediaStreams != null && mediaStreams.length >= 1){
            streamRtcpId = mediaStreams[0].getId();
        }
        MediaStreamTrack track = receiver.track();
        // A receiver without a track is only logged with its stream id, and nothing is passed on.
        if (track != null){
            String trackId = track.id();
            RtcLogger.logLocalSendAlt(RtcLogTag.ONADDTRACK, "media|trackId|streamId",
                    track.kind(), trackId, streamRtcpId);
            i_2.S().u(2060, streamRtcpId,
                    trackId, track, receiver);
        }else {
            RtcLogger.logListenerEvent(RtcLogTag.ONADDTRACK, "Track is empty. streamId : " + streamRtcpId);
        }
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {

    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {

    }

    @Override
    public void onRemoveTrack(RtpReceiver receiver) {

        MediaStreamTrack track = receiver.track();
        if (track != null){
            String trackId = track.id();
            RtcLogger.logLocalSendAlt(RtcLogTag.ONREMOVETRACK, "media|trackId", track.kind(), trackId);
            i_2.S().t(2069, trackId);
        }else {
            // With no track there is no track id, so the receiver id goes into the log instead.
            RtcLogger.logListenerEvent(RtcLogTag.ONREMOVETRACK, "Track is empty. receiverId : " + receiver.id());
        }
    }
}
