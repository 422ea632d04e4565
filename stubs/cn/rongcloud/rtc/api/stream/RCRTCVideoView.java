// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.core.EglBase;
import cn.rongcloud.rtc.core.RendererCommon;
import cn.rongcloud.rtc.core.VideoFrame;
import cn.rongcloud.rtc.core.VideoSink;

import render.RenderView;
import rtc.engine.api.MediaTrack;

/**
 * The view a video stream renders into. With no media engine here no frame ever arrives, so the
 * view keeps only its rendering settings.
 */
public class RCRTCVideoView extends SurfaceView implements RenderView {
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private boolean mirror;
    private String streamId;

    private OnSizeChangedListener sizeChangedListener;

    public RCRTCVideoView(Context context) {
        super(context);
    }

    public RCRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
        requestLayout();
    }

    public RendererCommon.ScalingType getScalingType() {
        return scalingType;
    }

    @Override
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isMirror() {
        return mirror;
    }

    /** Told the size of the frames once they change; no frame is drawn in this stand-in. */
    public interface OnSizeChangedListener {
        void onSizeChanged(android.util.Size size);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }

    public void release() {
    }

    /** Made ready to show the frames of this stream (rendering with the given GL context). */
    public void init(EglBase.Context sharedContext, RCRTCStream stream) {
        this.streamId = stream == null ? null : stream.getStreamId();
    }

    /** Made ready to show the frames of this track (the engine's render-view face of the same call). */
    @Override
    public void init(EglBase.Context sharedContext, MediaTrack stream) {
        init(sharedContext, (RCRTCStream) stream);
    }

    /** The id of the stream the view was made ready for. */
    public String getStreamId() {
        return streamId;
    }

    /** Frames would be drawn here; no GL rendering happens in this stand-in. */
    @Override
    public void onFrame(VideoFrame frame) {
    }
}
