// Stands in for the WebRTC layer bundled in the RongCloud RTC SDK (native media engine; cannot run here).
// A plain stand-in: only the members the project calls, no media.
package cn.rongcloud.rtc.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PeerConnection {

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED, NET_WEAK, NEED_CHECK }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public static class IceServer {
    }

    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public Boolean enableDtlsSrtp;
        public CryptoOptions cryptoOptions;
        public int iceDecouplingMode;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState, String desc);

        void onConnectionChange(PeerConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onTrack(RtpTransceiver transceiver);

        void onStatsReport(StatsReport1[] reports);

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        void onRemoveTrack(RtpReceiver receiver);

        void onQosStatsReport(StatsReport1[] reports);

        void onRemoteTrackClosed();
    }

    private final List<MediaStream> streams = new ArrayList<>();
    private boolean closed;

    public void createOffer(SdpObserver observer, MediaConstraints constraints) {
        observer.onCreateFailure("no media engine");
    }

    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        observer.onSetFailure("no media engine");
    }

    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        observer.onSetFailure("no media engine");
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        return null;
    }

    public synchronized boolean addStream(MediaStream stream) {
        return streams.add(stream);
    }

    public synchronized void removeStream(MediaStream stream) {
        streams.remove(stream);
    }

    public synchronized boolean containStream(MediaStream stream) {
        return streams.contains(stream);
    }

    public synchronized int getStreamSize() {
        return streams.size();
    }

    public synchronized MediaStream getStream(String id) {
        for (MediaStream stream : streams) {
            if (stream.getId().equals(id)) {
                return stream;
            }
        }
        return null;
    }

    public List<RtpSender> getCurrentSenders() {
        return new ArrayList<>();
    }

    public boolean addSeiReceiver(SeiReceiverObserver observer) {
        return false;
    }

    public void getMcuVolume(StatsObserver1 observer, long ssrc) {
    }

    public void setTracksStatusMap(Map<String, ?> tracksStatus) {
    }

    public synchronized boolean isClose() {
        return closed;
    }

    public synchronized void close() {
        closed = true;
    }

    public synchronized void dispose() {
        closed = true;
        streams.clear();
    }
}
