/*
 * Represents a video stream received from a remote user and manages the sinks hung on its
 * VideoTrack. StatsSink reports each received frame to the engine's stats reporter, the RenderView
 * draws frames, and FrameForwarder converts frames and hands them to an application
 * VideoFrameSink. Whenever the track is replaced or the stream is reset, these sinks are first
 * removed from the current track, and after a new track is set they are added back, the view
 * through a task posted to the UI thread. reset also releases the view and destroys the GL filter
 * used for texture frames.
 */
package app.rtc.camera;

import cn.rongcloud.rtc.api.report.StatsReporter;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCRemoteVideoFrame;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.OesToRgbFilter;
import cn.rongcloud.rtc.core.RendererCommon;
import cn.rongcloud.rtc.core.TextureBufferImpl;
import cn.rongcloud.rtc.core.VideoFrame;
import cn.rongcloud.rtc.core.VideoSink;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import isTranslateViewAttached.VideoFrameSink;
import listener.VideoListener;
import render.RenderView;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.user.VideoSinkController;
import app.conn.SimulcastCapable;
import app.rtc.conn.ReportProvider;
import app.rtc.conn.VideoSinkProvider;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcLogger.RtcLogTag;
import app.util3.RtcUtils;
import app.stream.StreamTypeSwitcher;

public class VideoInputStreamImpl extends RemoteStreamImpl implements VideoSinkController, VideoSinkProvider, SimulcastCapable {
    /**
     * Application frame callback; FrameForwarder does nothing while it is null.
     */
    public VideoFrameSink videoSink;
    public RenderView renderView;
    public VideoListener listener;
    public StatsSink statsSink;
    /**
     * Starts as NORMAL and changes only through setCapturerObserver.
     */
    public RCRTCStreamType streamType;
    public FrameForwarder frameForwarder;
    /**
     * Created lazily by FrameForwarder on the first texture frame and destroyed in reset.
     */
    public OesToRgbFilter rgbFilter;

    public VideoInputStreamImpl(String userId, String streamId, String tag, String uri) {
        super(userId, streamId, RCRTCMediaType.VIDEO, tag, uri);
        this.streamType = RCRTCStreamType.NORMAL;
        this.frameForwarder = new VideoInputStreamImpl.FrameForwarder();
        this.statsSink = new VideoInputStreamImpl.StatsSink();
    }

    public VideoInputStreamImpl(String userId, String streamId, String tag) {
        super(userId, streamId, RCRTCMediaType.VIDEO, tag, "");
        this.streamType = RCRTCStreamType.NORMAL;
        this.frameForwarder = new VideoInputStreamImpl.FrameForwarder();
        this.statsSink = new VideoInputStreamImpl.StatsSink();
    }

    public VideoInputStreamImpl(String userId, MediaResourceInfo mediaResourceInfo) {
        // The resource info's tag becomes the stream id and its mslabel becomes the tag.
        super(userId, mediaResourceInfo.getTag(), RCRTCMediaType.VIDEO, mediaResourceInfo.getMslabel(), mediaResourceInfo.getUri());
        this.streamType = RCRTCStreamType.NORMAL;
        this.frameForwarder = new VideoInputStreamImpl.FrameForwarder();
        this.statsSink = new VideoInputStreamImpl.StatsSink();
        // Publishes the initial state before any track exists, so it is stored under the synthetic
        // track id.
        this.setState(mediaResourceInfo.getState());
        this.setSsrc(mediaResourceInfo.getSsrc());
    }

    @Override
    public synchronized void setTrackListener(RenderView view) {
        RtcLogger.logRtcSend(RtcLogTag.SETVIDEOVIEW, "isLocal|userId|streamId|view", false, this.getUserId(), this.streamId, RtcUtils.hashString(view));
        // Passing true removes the old view and the forwarder from the track and releases the old
        // view if it still reports this stream's id.
        this.unbindView(true);
        this.renderView = view;
        this.attachRenderView();
    }

    @Override
    public void setFrameListener(VideoFrameSink sink) {
        // With no track yet the sink is only stored; setTrack adds the forwarder once a track
        // arrives. A null sink removes the forwarder.
        this.videoSink = sink;
        MediaStreamTrack currentTrack = this.track;
        if (currentTrack == null) {
            return;
        }
        if (sink != null) {
            ((VideoTrack) currentTrack).addSink(this.frameForwarder);
        } else {
            ((VideoTrack) currentTrack).removeSink(this.frameForwarder);
        }

    }

    @Override
    public void setCapturerObserver(RCRTCStreamType streamType) {
        RtcLogger.logRtcSend(RtcLogTag.SET_STREAM_TYPE, "userId|streamId|streamType", this.getUserId(), this.streamId, streamType);
        // The switcher is given the old type, so the field is updated only after the call.
        StreamTypeSwitcher.switchStreamType(this.streamType, streamType, this.streamId);
        this.streamType = streamType;
    }

    @Override
    public synchronized void setTrack(MediaStreamTrack track) {
        // Everything is detached from the current track before it is replaced, so no sink is left
        // on an old track.
        this.unbindView(false);
        this.removeSinkSafely(this.statsSink);
        this.removeSinkSafely(this.frameForwarder);
        // The parent ignores a null track, so the previous track stays; the sinks removed above
        // are added back to whichever track is current.
        super.setTrack(track);
        // Stats collection is attached to every track set here, independent of any view or frame
        // listener.
        if (this.track != null && this.statsSink != null) {
            try {
                ((VideoTrack) this.track).addSink(this.statsSink);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The view is re-added asynchronously on the UI thread.
        this.attachRenderView();
        // The forwarder is added here only when an application sink is set.
        if (this.videoSink != null && this.track != null) {
            ((VideoTrack) this.track).addSink(this.frameForwarder);
        }

    }

    @Override
    public void reset() {
        RtcLog.logInfo("RCVideoInputStreamImpl", "release: " + this.streamId);
        // Synchronized so a concurrent setTrack or setTrackListener cannot reattach sinks during
        // teardown.
        synchronized (this) {
            // False: the view is released below unconditionally, after the track has been cleared.
            this.unbindView(false);
            this.removeSinkSafely(this.statsSink);
            this.removeSinkSafely(this.frameForwarder);
            super.reset();
            RenderView view = this.renderView;
            if (view != null) {
                view.release();
            }

            this.renderView = null;
            OesToRgbFilter filter = this.rgbFilter;
            if (filter != null) {
                filter.destroy();
            }
            // A later texture frame creates a new filter.
            this.rgbFilter = null;

        }
    }

    @Override
    public RCRTCStreamType getCapabilities() {
        return this.streamType;
    }

    /** The layer (normal or tiny) this stream is received in. */
    @Override
    public RCRTCStreamType getSimulcast() {
        // Same value as getCapabilities.
        return this.streamType;
    }

    @Override
    public void setState(RCRTCResourceState state) {
        super.setState(state);
    }

    @Override
    public VideoListener getConfig() {
        return this.listener;
    }

    public final synchronized void attachRenderView() {
        // Only the current view and track are captured here; the posted task reads them again when
        // it runs.
        RenderView view = this.renderView;
        MediaStreamTrack currentTrack = this.track;
        if (currentTrack != null && currentTrack instanceof VideoTrack) {
            if (view != null) {
                RtcLogger.logLocalTrace(RtcLogTag.SETREMOTERENDERVIEW, "trackId|viewIdentity", currentTrack.id(), view.hashCode());
                RtcEngineImpl.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VideoInputStreamImpl videoStream = VideoInputStreamImpl.this;
                        MediaStreamTrack track = videoStream.track;
                        // Re-read on the UI thread because setTrack, setTrackListener or reset may
                        // have replaced or cleared them after the task was posted.
                        RenderView renderView = videoStream.renderView;
                        if (track != null && renderView != null) {
                            // The view is initialised with the engine's shared EGL context before
                            // it is added as a sink.
                            renderView.init(RtcEngineImpl.getInstance().getEglBaseContext(), VideoInputStreamImpl.this);
                            try {
                                ((VideoTrack) track).addSink(renderView);
                                ((VideoTrack) track).addSink(VideoInputStreamImpl.this.frameForwarder);
                                RtcLogger.listenerResult(RtcLogTag.SETREMOTERENDERVIEW, "trackId|viewIdentity", track.id(), renderView.hashCode());
                            } catch (Exception e) {
                                // A failure while adding sinks is reported through the listener
                                // log rather than thrown.
                                RtcLogger.logListenerEvent(RtcLogTag.SETREMOTERENDERVIEW, "code|desc", RTCErrorCode.UnknownError.getValue(), e.getMessage());
                                e.printStackTrace();
                            }

                        } else {
                            RtcLogger.logErrorClassified(RtcLogTag.SETREMOTERENDERVIEW, "code|desc", RTCErrorCode.UnknownError.getValue(), "RCRTCVideoView or MediaStreamTrack is Null");
                        }
                    }
                });
            }
        }
    }

    /**
     * Callers use this unconditionally: a null track or sink only logs, and
     * IllegalArgumentException or IllegalStateException from removeSink is printed, not
     * propagated.
     */
    public final void removeSinkSafely(VideoSink sink) {
        MediaStreamTrack currentTrack = this.track;
        if (currentTrack == null || sink == null) {
            RtcLog.logVerbose("RCVideoInputStreamImpl", "onRemoveSink track or sink is Null");
            return;
        }
        try {
            ((VideoTrack) currentTrack).removeSink(sink);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public final synchronized void unbindView(boolean release) {
        RenderView view = this.renderView;
        MediaStreamTrack currentTrack = this.track;
        // Nothing happens unless there is a VideoTrack and a view.
        if (currentTrack != null && currentTrack instanceof VideoTrack && view != null) {
            RtcLogger.logLocalTrace(RtcLogTag.UNBINDINGSINK, "userId|streamId|trackId|videoView", this.getUserId(), this.streamId, this.getTrackId(), RtcUtils.hashString(view));
            this.removeSinkSafely(view);
            this.removeSinkSafely(this.frameForwarder);
            // Only setTrackListener passes true; setTrack and reset pass false.
            if (release) {
                // only release a view that is still bound to this stream
                if (this.getStreamId().equals(view.getStreamId())) {
                    view.release();
                }
            }

        }
    }

    @Override
    public void setConfig(VideoListener listener) {
        // Same as setListener.
        setListener(listener);
    }

    @Override
    public void setListener(VideoListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <V extends RenderView> V getRenderer() {
        // Unchecked cast: if the caller's V does not match the view's class, the
        // ClassCastException appears at the caller's assignment.
        return (V) this.renderView;
    }

    public class StatsSink implements VideoSink {

        @Override
        public void onFrame(VideoFrame videoFrame) {
            ReportProvider rtmClient = RtcEngineImpl.getInstance().getReportProvider();
            // Without a report provider or a reporter the frame is silently not counted.
            if (rtmClient == null) {
                return;
            }
            StatsReporter engine = rtmClient.getReport();
            if (engine == null) {
                return;
            }
            engine.onFrameReceived(VideoInputStreamImpl.this.streamId);
        }
    }

    public class FrameForwarder implements VideoSink {
        /**
         * Kept only to detect a change in frame layout between calls.
         */
        public VideoFrame.I420Buffer lastFrame;
        /**
         * Direct buffers reused for every frame and handed to the sink, so each new frame
         * overwrites the data a sink received before.
         */
        public ByteBuffer yBuffer;
        public ByteBuffer uBuffer;
        public ByteBuffer vBuffer;

        @Override
        public void onFrame(VideoFrame videoFrame) {
            VideoFrameSink sink = VideoInputStreamImpl.this.videoSink;
            if (sink != null) {
                try {
                    int textureId, w, h;
                    float[] transformMatrix, originalMatrix;
                    if (videoFrame.getBuffer() instanceof VideoFrame.TextureBuffer) {
                        TextureBufferImpl oesTexBuffer = (TextureBufferImpl) videoFrame.getBuffer();
                        // OES textures are converted to a 2D RGB texture before forwarding
                        if (VideoInputStreamImpl.this.rgbFilter == null) {
                            // Created on whichever thread delivers the first texture frame.
                            VideoInputStreamImpl.this.rgbFilter = new OesToRgbFilter();
                            VideoInputStreamImpl.this.rgbFilter.init();
                        }

                        // Resized on every frame so a change in resolution is followed without
                        // recreating the filter.
                        VideoInputStreamImpl.this.rgbFilter.onSizeChanged(oesTexBuffer.getWidth(), oesTexBuffer.getHeight());
                        textureId = VideoInputStreamImpl.this.rgbFilter.drawTexture(oesTexBuffer.getTextureId(), oesTexBuffer.getOriginalMatrix());
                        w = oesTexBuffer.getWidth();
                        h = oesTexBuffer.getHeight();
                        // The transform matrix is converted from the Android graphics matrix form;
                        // the original matrix is passed on as is.
                        transformMatrix = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(oesTexBuffer.getTransformMatrix());
                        originalMatrix = oesTexBuffer.getOriginalMatrix();
                        RCRTCRemoteVideoFrame.TextureBuffer buffer = new RCRTCRemoteVideoFrame.TextureBuffer(textureId, transformMatrix, originalMatrix, w, h);
                        sink.onFrame(new RCRTCRemoteVideoFrame(videoFrame, buffer, RCRTCRemoteVideoFrame.FrameType.TEXTURE_2D));
                    } else if (videoFrame.getBuffer() instanceof VideoFrame.I420Buffer) {
                        VideoFrame.I420Buffer i420Buffer = (VideoFrame.I420Buffer) videoFrame.getBuffer();
                        // reallocate the copy buffers whenever the frame layout changes
                        if (this.lastFrame == null || this.lastFrame.getWidth() != i420Buffer.getWidth() || this.lastFrame.getHeight() != i420Buffer.getHeight() || this.lastFrame.getStrideY() != i420Buffer.getStrideY() || this.lastFrame.getStrideU() != i420Buffer.getStrideU() || this.lastFrame.getStrideV() != i420Buffer.getStrideV()) {
                            // Each copy buffer is sized by the plane's limit, so it holds exactly
                            // one plane of the current layout.
                            this.yBuffer = ByteBuffer.allocateDirect(i420Buffer.getDataY().limit());
                            this.uBuffer = ByteBuffer.allocateDirect(i420Buffer.getDataU().limit());
                            this.vBuffer = ByteBuffer.allocateDirect(i420Buffer.getDataV().limit());
                        }

                        ((Buffer) this.yBuffer).clear();
                        this.yBuffer.put(i420Buffer.getDataY());
                        ((Buffer) this.uBuffer).clear();
                        this.uBuffer.put(i420Buffer.getDataU());
                        ((Buffer) this.vBuffer).clear();
                        this.vBuffer.put(i420Buffer.getDataV());
                        // Remembered for the layout check on the next frame.
                        this.lastFrame = i420Buffer;
                        sink.onFrame(new RCRTCRemoteVideoFrame(videoFrame, this.yBuffer, this.uBuffer, this.vBuffer));
                    } else {
                        // Other buffer types are passed on wrapped, without copying or conversion.
                        sink.onFrame(new RCRTCRemoteVideoFrame(videoFrame));
                    }
                } catch (Exception e) {
                    // Any failure in conversion or in the application sink is printed and does not
                    // propagate into the track's frame delivery.
                    e.printStackTrace();
                }

            }
        }
    }
}
