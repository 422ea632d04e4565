package app.rtc.conn;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.core.MediaStreamTrack;

/**
 * What the signalling and statistics code reads of one published or subscribed stream: its ids,
 * SSRCs, media type, state, owner and track.
 */
public interface StreamInfo {

    long getSsrc();

    long getRtxSsrc();

    RCRTCMediaType getMediaType();

    RCRTCResourceState getStreamType();

    boolean isMuted();

    String getTrackId();

    String getExtra();

    String getUri();

    void setTrack(MediaStreamTrack track);

    String getStreamId();

    String getUserId();

    MediaStreamTrack getTrack();

    String getTag();
}
