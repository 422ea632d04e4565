package app.rtc.conn;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.core.MediaStreamTrack;

/**
 * What the signalling and statistics code reads of one published or subscribed stream: its ids,
 * SSRCs, media type, state, owner, server and track.
 */
public interface StreamInfo {

    long getSsrc();

    long getRtxSsrc();

    RCRTCMediaType getMediaType();

    /** The resource state of the stream (normal or disabled). */
    RCRTCResourceState getState();

    boolean isMuted();

    void setMuted(boolean muted);

    boolean isReady();

    void setMediaType(RCRTCMediaType mediaType);

    /** The media id of the engine that publishes the stream ("meid"), or null. */
    String getLabel();

    /** The media server the stream's resource lives on. */
    String getServerId();

    /** The time its owner published the stream at, as the resource tells it. */
    long getUserTimestamp();

    String getTrackId();

    String getExtra();

    String getUri();

    void setTrack(MediaStreamTrack track);

    String getStreamId();

    String getUserId();

    MediaStreamTrack getTrack();

    String getTag();
}
