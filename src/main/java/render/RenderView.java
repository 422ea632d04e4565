package render;

import cn.rongcloud.rtc.core.EglBase;
import cn.rongcloud.rtc.core.VideoSink;

import rtc.engine.api.MediaTrack;

/**
 * A view that draws the frames of one video track: it is bound to the track with init, hands
 * the frames it gets through onFrame to the screen, and lets go of its surface on release.
 */
public interface RenderView extends VideoSink {
    /** Binds the view to the track whose frames it will draw, on the engine's shared EGL context. */
    void init(EglBase.Context sharePoint, MediaTrack stream);

    void setMirror(boolean mirror);

    /** The id of the track the view is bound to, or null before init. */
    String getStreamId();

    void release();
}
