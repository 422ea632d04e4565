package app.rtc.conn;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.rtc.core.SurfaceTextureHelper;

import app.user.VideoFormatInfo;

import video.VideoSourceSink;

/**
 * A local stream that provides video: what the factory holder needs to make its video source and
 * track (screen or camera, the output size and frame rate, how the size is adapted), its encode
 * format and bit rates, a custom frame source, and whether the holder disposes the track itself.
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

    /** A custom source that gives the stream its frames in place of the camera. */
    void setLifecycle(VideoSourceSink source);

    /** The texture the stream's frames are drawn into, made on first use. */
    SurfaceTextureHelper getTextureHelper();

    /** The track is disposed with the factory holder's own tracks. */
    boolean isAutoRelease();
}
