/*
 * Callbacks a peer connection's owner raises for connection state changes, received SDP, remote
 * tracks being added or removed, and ICE candidates being gathered or removed.
 */
package app.rtc.conn;

import cn.rongcloud.rtc.core.IceCandidate;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.RtpReceiver;

public interface PeerObserver {
    void onConnecting();

    void onDisconnected();

    void onConnected();

    void onSdpReceived(String sdp);

    void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

    void onIceCandidate(IceCandidate iceCandidate);

    void onIceCandidatesRemoved(IceCandidate[] candidates);

    void onRemoveTrack(RtpReceiver receiver);
}
