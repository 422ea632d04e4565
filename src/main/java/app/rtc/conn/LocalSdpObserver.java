/*
 * Takes the offer or answer produced by the create step, rewrites its video codec and Opus
 * parameters from the media config and bitrate, and applies the result as the local description on
 * the held peer connection. It passes itself as the observer for that set call, so the set result
 * comes back to this same object. Success or failure is then reported through LocalSdpCallback.
 * localDescription is shared between the steps: onCreateSuccess writes it, and both set callbacks
 * read it, so the create success must come before any set result.
 */
package app.rtc.conn;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.PeerConnection;
import cn.rongcloud.rtc.core.SdpObserver;
import cn.rongcloud.rtc.core.SessionDescription;
import rtc.config.MediaConfig2;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcLogger.RtcLogTag;
import util.SdpSetObserver;
import app.util3.SdpUtils;

public class LocalSdpObserver implements SdpObserver {

    public String roomId;
    /**
     * Rewritten description built in onCreateSuccess; it is what gets applied, logged on set
     * failure and handed to the callback on set success.
     */
    public SessionDescription localDescription;
    public LocalSdpCallback callback;
    public int bitrate;
    public MediaConfig2 config;
    public PeerConnection peerConnection;


    public LocalSdpObserver(String roomId,
                            MediaConfig2 config,
                            PeerConnection pc,
                            int bitrate,
                            LocalSdpCallback callback) {
        this.callback = callback;
        this.config = config;
        this.peerConnection = pc;
        this.bitrate = bitrate;
        this.roomId = roomId;
    }

    /**
     * Called on failure of Create{Offer,Answer}().
     */
    @Override
    public void onCreateFailure(String origSdp) {
        // Create failures are logged under the offer tag with the negotiate-offer error code,
        // whether the step was an offer or an answer; the callback is optional, so every report is
        // null-checked.
        RtcLogger.logListenerEvent(RtcLogTag.CREATEOFFER, "code|desc", RTCErrorCode.RongRTCCodeSessionNegotiateOfferError.getValue(), origSdp);
        if (callback != null) {
            callback.onFailure(origSdp);
        }
    }

    /**
     * Called on success of Create{Offer,Answer}().
     */
    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        RtcLogger.listenerResult(RtcLogTag.CREATEOFFER, "code", 0);
        // 填充编码码率
        String setH264Mimetype = SdpSetObserver.updateCodecParams(config, sessionDescription.description, "H264", false, bitrate, false);
        String sdp = SdpSetObserver.updateCodecParams(config, setH264Mimetype, null, true, bitrate, true);
        // The Opus rewrite runs only when an audio bitrate above zero is set or stereo is on; with
        // bitrate 0 and mono, the second-pass SDP is used unchanged.
        if (config.getAudioBitrate() > 0 || config.isStereo()) {
            sdp = SdpUtils.applyOpusParams("opus", false, sdp, config.getAudioBitrate(), config.isStereo());
        }
        RtcLog.logDebug("RongRTCLocalSdpObserver",
                "setLocalDescription: " + sessionDescription.type + "\r\n" + sdp);
        localDescription = new SessionDescription(sessionDescription.type, sdp);
        RtcLogTag tag = RtcLogTag.SETLOCALSDP;
        RtcLogger.logLocalTrace(tag, "roomId", roomId);
        // The check runs after the SDP is rewritten; on a missing or closed connection the failure
        // is reported and setLocalDescription is never called, so no set callback follows.
        if (peerConnection == null || peerConnection.isClose()) {
            RtcLogger.logListenerEvent(tag, "code|desc", RTCErrorCode.RongRTCCodeSessionNegotiateOfferError.getValue(), "PeerConnection is Null or close");
            if (callback != null) {
                callback.onFailure("PeerConnection is Null or close");
            }
            return;
        }
        // Passing this observer routes the outcome to onSetFailure or onSetSuccess below.
        peerConnection.setLocalDescription(this, localDescription);
    }

    /**
     * Called on failure of Set{Local,Remote}Description().
     */
    @Override
    public void onSetFailure(String origSdp) {
        // localDescription was assigned in onCreateSuccess before this observer was handed to
        // setLocalDescription, so the log carries the rewritten SDP that was rejected.
        RtcLogger.logListenerEvent(RtcLogTag.SETLOCALSDP, "code|desc|sdp", RTCErrorCode.RongRTCCodeSessionNegotiateOfferError.getValue(), origSdp, localDescription.toJsonString());
        if (callback != null) {
            callback.onFailure(origSdp);
        }
    }

    /**
     * Called on success of Set{Local,Remote}Description().
     */
    @Override
    public void onSetSuccess() {
        RtcLogger.listenerResult(RtcLogTag.SETLOCALSDP, "code", 0);
        if (callback != null) {
            // The callback receives the rewritten description, not the one the create step
            // produced.
            callback.onSuccess(localDescription);
        }

    }

    public interface LocalSdpCallback {
        void onSuccess(SessionDescription localDescription);

        void onFailure(String s);
    }
}
