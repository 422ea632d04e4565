package app.rtc.conn;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCStreamType;

import app.user.VideoFormatInfo;

/**
 * A local stream that provides video: what the factory holder needs to make its video source and
 * track (screen or camera, the output size and frame rate, how the size is adapted), its encode
 * format and bit rates, and whether the holder disposes the track itself.
 */
public interface ProviderManager extends StreamInfo {
    boolean isScreencast();

    /** NORMAL adapts the output size; any other type sends exactly the size asked for. */
    RCRTCStreamType getStatus();

    int getWidth();

    int getHeight();

    RCRTCParamsType.RCRTCVideoFps getVideoParams();

    /** The encode format the stream is sent in. */
    void setConfig(VideoFormatInfo config);

    int getBitrate();

    int getMinBitrate();

    /** The track is disposed with the factory holder's own tracks. */
    boolean isAutoRelease();
}
