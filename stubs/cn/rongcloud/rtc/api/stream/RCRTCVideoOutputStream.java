// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.stream;

import app.video.VideoSourceSink;
import cn.rongcloud.rtc.core.SurfaceTextureHelper;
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

    /** The texture this stream's frames are drawn into (a screen capture draws the screen into it). */
    default SurfaceTextureHelper getTextureHelper() {
        return SurfaceTextureHelper.create("RCRTCVideoOutputStream", null);
    }

    /**
     * A frame source for this stream. The source is told the observer its frames go to; this
     * stand-in sends no media, so the observer drops them and the source is never started.
     */
    default void addFrameSampler(VideoSourceSink sampler) {
        sampler.onInit((width, height, textureId, transformMatrix, rotation, timestampNs) -> { });
    }
}
