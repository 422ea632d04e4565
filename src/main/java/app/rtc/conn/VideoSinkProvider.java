package app.rtc.conn;

import render.RenderView;
import cn.rongcloud.rtc.base.RCRTCStreamType;

import isTranslateViewAttached.VideoFrameSink;
import listener.VideoListener;

/**
 * A received video stream as its user sees it: the view it renders into, the listener of its
 * frames and of its video, and the stream type (normal / tiny) it is received in.
 */
public interface VideoSinkProvider {
    void setTrackListener(RenderView view);

    <V extends RenderView> V getRenderer();

    void setFrameListener(VideoFrameSink sink);

    void setCapturerObserver(RCRTCStreamType streamType);

    RCRTCStreamType getCapabilities();

    void setListener(VideoListener listener);

    VideoListener getConfig();
}
