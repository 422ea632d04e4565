// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.stream;

import video.FrameSink;

public interface RCRTCVideoOutputStream extends RCRTCOutputStream {
    RCRTCVideoStreamConfig getVideoConfig();

    void setVideoConfig(RCRTCVideoStreamConfig config);

    /** The local preview view; null detaches it. */
    default void setVideoView(RCRTCVideoView view) {
    }

    /** Sees each frame the stream sends (and its size and rotation changes); null removes it. */
    default void setFrameSink(FrameSink sink) {
    }
}
