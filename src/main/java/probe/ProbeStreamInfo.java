/*
 * Describes a local test stream to the connection layer with fixed values: zero SSRCs, NORMAL
 * state, never muted, tag RTCProbeTest, and null for the user, track id, extra and uri. Only the
 * media type, the stream id and a settable track vary.
 */
package probe;

import app.rtc.conn.StreamInfo;
import app.rtc.probe.BroadcastSession;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.core.MediaStreamTrack;

public class ProbeStreamInfo implements StreamInfo {

    public final String streamId;
    /**
     * Not final: it stays null until setTrack stores a track, and getTrack returns whatever was
     * stored.
     */
    public MediaStreamTrack track;
    public final RCRTCMediaType mediaType;
    public final BroadcastSession config;

    public ProbeStreamInfo(String deviceId, RCRTCMediaType mediaType, BroadcastSession config) {
        this.mediaType = mediaType;
        // Joins the device, the fixed tag and the media type value: device d1 with type value v
        // gives d1_RTCProbeTest_v.
        streamId = String.format("%s_%s_%s", deviceId, "RTCProbeTest", mediaType.getValue());
        this.config = config;
    }

    @Override
    public long getSsrc() {
        return 0;
    }

    @Override
    public long getRtxSsrc() {
        return 0;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mediaType;
    }

    @Override
    public RCRTCResourceState getState() {
        return RCRTCResourceState.NORMAL;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public String getTrackId() {
        return null;
    }

    @Override
    public String getExtra() {
        return null;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public void setTrack(MediaStreamTrack track) {
        this.track = track;
    }

    @Override
    public String getStreamId() {
        return streamId;
    }

    public void stop() {

    }

    public void release() {

    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public MediaStreamTrack getTrack() {
        return track;
    }

    @Override
    public String getTag() {
        return "RTCProbeTest";
    }
}
