/*
 * Carries a local camera video stream that is published: frames arrive as NV21 byte arrays through
 * onNv21Frame or as OES textures through onTextureFrame. Each frame may pass through the processor
 * and then through the FrameSink returned by getConfig. It is then wrapped as a VideoFrame and
 * handed through onFrameCaptured to the capturer observer. setTrack takes that observer from the
 * track's video source, so both entry points drop frames until a track has been set. The track and
 * the view are bound on the UI thread whenever either one changes. reset tears down the texture
 * helper, view, lifecycle listener, RGB filter and watermark state.
 */
package app.rtc.camera;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.rongcloud.rtc.base.RCRTCVideoFrame;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCRect;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.rtc.core.CapturerObserver;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.NV21Buffer;
import cn.rongcloud.rtc.core.OesToRgbFilter;
import cn.rongcloud.rtc.core.PreVideoEncodeSink;
import cn.rongcloud.rtc.core.RendererCommon;
import cn.rongcloud.rtc.core.TextureBufferImpl;
import cn.rongcloud.rtc.core.VideoFrame;
import cn.rongcloud.rtc.core.VideoProcessor;
import cn.rongcloud.rtc.core.VideoSink;
import cn.rongcloud.rtc.core.VideoSource;
import cn.rongcloud.rtc.core.VideoSourceObserver;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.engine.RtcEngineImpl;

import app.rtc.conn.ProviderManager;
import app.user.I420Frame;
import cn.rongcloud.rtc.core.SurfaceTextureHelper;
import app.user.VideoCapturerController;
import app.user.VideoFormatInfo;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcUtils;
import video.FrameSink;
import video.VideoProcessor2;
import video.VideoSourceSink;
import render.RenderView;
import app.conn.SimulcastStream;
import rtc.config.VideoEncodeConfig;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Video Out Stream
 *
 */
public class VideoOutStreamImpl extends StreamBase
        implements VideoCapturerController, VideoSourceSink.Listener, ProviderManager, CapturerObserver, PreVideoEncodeSink,
        SimulcastStream {

    /**
     * Returned by both getStatus and getSimulcast; it starts as NORMAL.
     */
    public RCRTCStreamType status = RCRTCStreamType.NORMAL;
    /**
     * Encode format: applyOutputFormat reads its color-space size and fps, getBitrate scales its
     * getHeight() and getMinBitrate scales its getWidth().
     */
    public VideoFormatInfo config = VideoFormatInfo.Builder.create().build();
    /**
     * Taken from the video source in setTrack and cleared in reset. Every captured frame and
     * capturer event is forwarded to it, and nothing is forwarded while it is null.
     */
    public VideoSourceObserver observer;
    public RenderView videoView;
    /**
     * Told onInit in setLifecycle, onStart in prepare, onStop in clearUri and onDispose in reset.
     */
    public VideoSourceSink lifecycle;
    /**
     * The watermark fields are applied in setTrack only when watermarkPosition passes
     * isNormalizedRect. reset deletes the file at this path.
     */
    public String watermarkPath;
    public RCRTCRect watermarkPosition;
    public int watermarkWidth;
    public int watermarkHeight;
    /**
     * Cached from the track in setTrack. setConfig(FrameSink) installs its frame processor only
     * when this is already set.
     */
    public VideoSource videoSource;
    /**
     * Created lazily by getTextureHelper. The texture paths take its handler and YUV converter for
     * every buffer they build.
     */
    public SurfaceTextureHelper textureHelper;
    public FrameSink callback;
    public VideoProcessor2 processor;
    /**
     * Created on first use by convertOesTexture and destroyed in reset.
     */
    public OesToRgbFilter oesFilter;

    /**
     * setConfig(FrameSink) stores the callback while holding this, and the processor it installs
     * holds it while calling the frame callback; getLock exposes it.
     */
    public Object lock = new Object();

    /**
     * Video Stream to Publish
     *
     */
    public VideoOutStreamImpl(String streamId, String userId, String tag) {
        // The stream's key joins the tag with the stream id.
        super(streamId, RCRTCMediaType.VIDEO, StreamImpl.joinKey(tag, streamId));
        setUserId(userId);

    }

    /**
     * Adds videoView as a sink of the current video track. It does nothing unless both a
     * VideoTrack and a view are present, so whichever of setTrack and setTrackListener runs second
     * completes the binding.
     */
    private synchronized void bindLocalView() {
        RenderView renderView = videoView;
        MediaStreamTrack track = this.track;
        if (track == null || !(track instanceof VideoTrack) || renderView == null) {
            return;
        }
        RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.SETLOCALRENDERVIEW, "trackId|viewIdentity",track.id(), renderView.hashCode());
        // The view is initialised and attached inside the task handed to RtcEngineImpl.runOnUiThread, not here. The
        // checks above only decide whether to log and post the task.
        RtcEngineImpl.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // the track and view are read again when the task runs
                MediaStreamTrack track = VideoOutStreamImpl.this.track;
                // By the time this runs, reset may have nulled the view or setTrack may have
                // swapped the track, so the null check is repeated here.
                RenderView renderView = VideoOutStreamImpl.this.videoView;
                if (track != null && renderView != null) {
                    // The view is initialised with the engine's shared EGL context before it is
                    // added as a sink, so it is ready when the first frame arrives.
                    renderView.init(RtcEngineImpl.getInstance().getEglBaseContext(), VideoOutStreamImpl.this);

                    try {
                        ((VideoTrack) track).addSink(renderView);
                        RtcLogger.listenerResult(RtcLogger.RtcLogTag.SETLOCALRENDERVIEW, "trackId|viewIdentity",track.id(), renderView.hashCode());
                    } catch (Exception e) {
                        // A failure is logged as UnknownError and not rethrown, so the posted UI
                        // task does not crash.
                        RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.SETLOCALRENDERVIEW, "code|desc", RTCErrorCode.UnknownError.getValue(),e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    RtcLogger.logErrorClassified(RtcLogger.RtcLogTag.SETLOCALRENDERVIEW, "code|desc", RTCErrorCode.UnknownError.getValue(),"RCRTCVideoView or MediaStreamTrack is Null");
                }
            }
        });
    }

    /**
     * Detaches a sink from the current track. IllegalArgumentException and IllegalStateException
     * from removeSink are printed and swallowed, so a failed removal does not reach unbindSink's
     * callers.
     */
    private void removeSink2(VideoSink videoSink) {
        if (this.track != null && videoSink != null) {
            try {
                ((VideoTrack)this.track).removeSink(videoSink);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        } else {
            RtcLog.logVerbose("RCVideoOutStreamImpl", "onRemoveSink: VideoTrack or VideoSink is Null");
        }
    }

    /**
     * Detaches videoView from the track. With release true, it also releases the view, but only
     * when the view reports this stream's id, so a view that now belongs to another stream is left
     * alone.
     */
    private synchronized void unbindSink(boolean release) {
        RenderView renderView = videoView;
        MediaStreamTrack track = this.track;
        if (track == null || !(track instanceof VideoTrack) || renderView == null) {
            return;
        }

        RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.UNBINDINGSINK, "streamId|trackId|videoView", this.streamId,getTrackId(), RtcUtils.hashString(renderView));
        this.removeSink2(renderView);
        if (release && getStreamId().equals(renderView.getStreamId())) {
            renderView.release();
        }
    }


    @Override
    public synchronized void setTrackListener(RenderView v) {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.SETVIDEOVIEW, "streamId|view",this.streamId,RtcUtils.hashString(v));
        // The old view is detached and released before the new one is stored and bound, so only
        // one view is attached at a time.
        unbindSink(true);
        videoView = v;
        bindLocalView();
    }

    @Override
    public void setConfig(FrameSink callback) {
        synchronized (lock) {
            this.callback = callback;
        }
        if (videoSource != null) {
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.SET_STREAM_EVENT_LISTENER,"streamId", this.streamId);
            videoSource.setPreVideoEncodeSink(this);
            videoSource.setVideoProcessor(new VideoProcessor() {

                // Set by the video source through setSink. Frames are passed on only while it is
                // non-null.
                public VideoSink sink;

                @Override
                public void onCapturerStarted(boolean b) {
                }

                @Override
                public void onCapturerStopped() {
                }

                @Override
                public void onFrameCaptured(VideoFrame videoFrame) {
                    // Only I420 buffers are copied into a RCRTCVideoFrame frame for the callback. Frames with
                    // other buffer types skip that step.
                    if (videoFrame.getBuffer() instanceof VideoFrame.I420Buffer) {
                        VideoFrame.I420Buffer original = (VideoFrame.I420Buffer) videoFrame.getBuffer();
                        I420Frame i420Frame = new I420Frame(original);
                        RCRTCVideoFrame rongFrame = new RCRTCVideoFrame(original.getWidth(), original.getHeight(), videoFrame.getRotation(), videoFrame.getTimestampNs(), i420Frame, RCRTCVideoFrame.CaptureType.I420);
                        synchronized (getLock(VideoOutStreamImpl.this)) {
                            // Here callback is the setConfig argument captured by this processor,
                            // not the field, so a later setConfig call does not change what this
                            // processor calls.
                            if (callback != null) {
                                callback.onFrame(VideoOutStreamImpl.this, rongFrame);
                            }
                        }
                    }
                    // Every frame, I420 or not, goes on to the downstream sink after the callback
                    // step.
                    if (sink != null) {
                        sink.onFrame(videoFrame);
                    }
                }

                @Override
                public void setSink(VideoSink videoSink) {
                    sink = videoSink;
                }
            });
        }
    }

    /**
     * 判断水印位置是否合理
     */
    public final boolean isNormalizedRect(RCRTCRect orientation) {
        // A null position fails the check. Each of x, y and width must be within 0..1 inclusive: 0.5
        // passes, while 1.2 or -0.1 fails. NaN fails both comparisons, so it is rejected too.
        if (null == orientation
                || !(orientation.getX() >= 0 && orientation.getX() <= 1)
                || !(orientation.getY() >= 0 && orientation.getY() <= 1)
                || !(orientation.getWidth() >= 0 && orientation.getWidth() <= 1)) {
            return false;
        }
        return true;
    }

    /**
     * Turns an NV21 byte frame into a VideoFrame. The data goes through the processor first, if
     * one is set, then through the getConfig sink, if one is set, and each stage's output replaces
     * the data, size and rotation. Frames are dropped while there is no observer.
     */
    public synchronized void onNv21Frame(byte[] data, int width, int height, int rotation) {
        if (null == this.observer) {
            return;
        }
        // The timestamp comes from the clock when the frame arrives, at millisecond precision:
        // 12345 ms becomes 12,345,000,000 ns.
        long timestampNs = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());

        NV21Buffer nv21Buffer;
        if (processor == null && getConfig() == null) {
            // With neither stage set, the caller's bytes are wrapped unchanged.
            nv21Buffer = new NV21Buffer(data, width, height, null);
        } else {
            //外部自定义滤镜处理
            if (processor != null) {
                RCRTCVideoFrame rongFrame = new RCRTCVideoFrame(width, height, rotation, timestampNs, data);
                rongFrame = processor.processVideoFrame(rongFrame);
                nv21Buffer = new NV21Buffer(rongFrame.getData(), rongFrame.getWidth(), rongFrame.getHeight(), null);
                rotation = rongFrame.getRotation();
            } else {
                // Null means there is no processor output, so the config stage below starts from
                // the caller's original data.
                nv21Buffer = null;
            }

            if (getConfig() != null) {
                if (processor != null && nv21Buffer != null) {
                    // With both stages set they are chained: if the processor turns 1280x720 at
                    // rotation 0 into 640x480 at rotation 90, the config stage receives 640x480 at
                    // rotation 90.
                    RCRTCVideoFrame rongFrame = new RCRTCVideoFrame(nv21Buffer.getWidth(), nv21Buffer.getHeight(), rotation, timestampNs, nv21Buffer.getData());
                    rongFrame = getConfig().processFrame(VideoOutStreamImpl.this, rongFrame);
                    nv21Buffer = new NV21Buffer(rongFrame.getData(), rongFrame.getWidth(), rongFrame.getHeight(), null);
                    rotation = rongFrame.getRotation();
                } else {
                    RCRTCVideoFrame rongFrame = new RCRTCVideoFrame(width, height, rotation, timestampNs, data);
                    rongFrame = getConfig().processFrame(VideoOutStreamImpl.this, rongFrame);
                    nv21Buffer = new NV21Buffer(rongFrame.getData(), rongFrame.getWidth(), rongFrame.getHeight(), null);
                    rotation = rongFrame.getRotation();
                }
            }

        }
        // The final buffer is wrapped with the last stage's rotation and passed to
        // onFrameCaptured, which forwards it to the observer.
        VideoFrame captureFrame = new VideoFrame(nv21Buffer, rotation, timestampNs);
        onFrameCaptured(captureFrame);
    }

    @Override
    public boolean isMirror() {
        return false;
    }

    @Override
    public synchronized void onTextureFrame(int width, int height, int tid, float[] texMatrix, int rotation, long timestampNs) {
        VideoFrame frame;
        synchronized (this) {
            if (this.getUri() == null) {
                return;
            }
            if (isDisabled()) {
                return;
            }
            if (null == this.observer) {
                RtcLog.logVerbose("RCVideoOutStreamImpl", "videoObserver is null");
                return;
            }
        }
        synchronized (this) {
            // The caller's timestampNs is discarded and replaced by the current clock reading.
            timestampNs = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
            if (processor == null && getConfig() == null) {
                // With no stage set, the OES texture is wrapped directly, and its float matrix is
                // converted to an Android graphics matrix.
                TextureBufferImpl buffer = new TextureBufferImpl(width, height, VideoFrame.TextureBuffer.Type.OES, tid, RendererCommon.convertMatrixToAndroidGraphicsMatrix(texMatrix), textureHelper.getHandler(), textureHelper.getYuvConverter(), null);
                frame = new VideoFrame(buffer, rotation, timestampNs);
            } else {
                // Both stages take RGB textures, so the OES texture is first drawn into an RGB
                // texture whenever either stage is set.
                int rgbTid = convertOesTexture(width, height, tid, texMatrix);
                //外部自定义滤镜处理
                if (processor != null) {
                    frame = renderProcessedFrame(width, height, rgbTid, texMatrix, rotation, timestampNs);
                } else {
                    frame = null;
                }

                if (getConfig() != null) {
                    if (frame != null) {
                        // When both stages are set, the config stage receives the processor's
                        // texture id, size and rotation, and its transform matrix converted back
                        // to a float array.
                        float[] otherTexMatrix = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(((VideoFrame.TextureBuffer) frame.getBuffer()).getTransformMatrix());
                        frame = renderOesFrame(frame.getBuffer().getWidth(), frame.getBuffer().getHeight(), ((VideoFrame.TextureBuffer) frame.getBuffer()).getTextureId(), otherTexMatrix, frame.getRotation(), frame.getTimestampNs());
                    } else {
                        // With only the config stage set, it receives the converted RGB texture
                        // together with the original matrix.
                        frame = renderOesFrame(width, height, rgbTid, texMatrix, rotation, timestampNs);
                    }
                }

            }
        }
        onFrameCaptured(frame);

    }


    /**
     * The scale applied to the configured bit rates. The encoder's own scale is not part of this
     * build, so the configured rates are used as they are.
     */
    private float bitrateMultiplier() {
        return 1.0f;
    }

    @Override
    public int getBitrate() {
        // config.getHeight() scaled by bitrateMultiplier: 1500 gives 1500, and the int cast drops
        // any fraction.
        return (int) (bitrateMultiplier() * config.getHeight());
    }

    @Override
    public synchronized void setTrack(MediaStreamTrack track) {
        // The view is detached from the outgoing track without being released, so it can be
        // re-added to the new track by bindLocalView.
        unbindSink(false);
        super.setTrack(track);
        if (track != null && track instanceof VideoTrack) {
            videoSource = ((VideoTrack) track).getVideoSource();
            if (isNormalizedRect(watermarkPosition)) { // 初始化 水印 配置
                videoSource.initWatermarkEnv(watermarkPath, watermarkPosition, watermarkWidth, watermarkHeight);
            }

            // From here on, onNv21Frame, onTextureFrame and the capturer callbacks reach this
            // observer.
            observer = videoSource.getCapturerObserver();
            videoSource.setPreVideoEncodeSink(this);
        }
        // Re-adds the current view to the new track. This is a no-op when the track is null or is
        // not a VideoTrack.
        bindLocalView();
    }

    @Override
    public SurfaceTextureHelper getTextureHelper() {
        // Made once with the engine's shared EGL context and reused until reset disposes it.
        if (textureHelper == null) {
            textureHelper = SurfaceTextureHelper.create("TextureHelperThread", RtcEngineImpl.getInstance().getEglBaseContext());
        }
        return textureHelper;
    }

    @Override
    public void reset() {
        RtcLog.logInfo("RCVideoOutStreamImpl", "release: " + streamId);
        synchronized (this) {
            unbindSink(false);
            super.reset();
            observer = null;
            if (textureHelper != null) {
                textureHelper.dispose();
            }
            // Nulled after disposal so that the next getTextureHelper call creates a fresh helper.
            textureHelper = null;
            if (videoView != null) {
                // The view is released here even though unbindSink was called with release false.
                videoView.release();
            }
            this.videoView = null;
            if (lifecycle != null) {
                lifecycle.onDispose();
            }
            // The field is cleared before destroy, so the next convertOesTexture call builds and
            // initialises a new filter.
            OesToRgbFilter rgbFilter = this.oesFilter;
            this.oesFilter = null;
            if (rgbFilter != null) {
                rgbFilter.destroy();
            }
            this.lifecycle = null;
            // Watermark state and the pre-encode sink are removed from the source, but the
            // videoSource field itself is kept.
            if (videoSource != null) {
                videoSource.destroyWatermarkEnv();
                videoSource.setPreVideoEncodeSink(null);
            }
            // The file is deleted only when the path is non-empty and names an existing regular
            // file.
            if (!TextUtils.isEmpty(watermarkPath) && new File(watermarkPath).isFile() && new File(watermarkPath).exists()) {
                new File(watermarkPath).delete();
            }
        }
    }

    /**
     * 获取流状态 {@link RCRTCStreamType}.
     */
    @Override
    public RCRTCStreamType getStatus() {
        return this.status;
    }

    /** The layer this stream is sent in: its status. */
    @Override
    public RCRTCStreamType getSimulcast() {
        return this.status;
    }

    /** The camera is on while the stream's resource state is NORMAL. */
    @Override
    public RCRTCResourceState getCameraState() {
        return getState();
    }



    /** The factory holder disposes the video tracks of these streams with its own. */
    @Override
    public boolean isAutoRelease() {
        return true;
    }

    @Override
    public RCRTCParamsType.RCRTCVideoFps getVideoParams() {
        // Fps parameters come from the helper of the encode config.
        return config.getHelper();
    }

    @Override
    public void setConfig(VideoFormatInfo info) {
        RtcLogger.logRtcSend(RtcLogger.RtcLogTag.SETVIDEOCONFIG, "streamTag|config",this.getTag(),info == null ? "null" : ((VideoEncodeConfig) info).describe());
        // A null config is logged and then ignored, so the previous config stays in effect.
        if (null == info) {
            return;
        }
        config = info;
        // The new size and fps are pushed to the source at once when a track exists.
        applyOutputFormat();
    }

    @Override
    public int getHeight() {
        return config.getColorSpace().getHeight();
    }

    @Override
    public int getWidth() {
        return config.getColorSpace().getWidth();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public synchronized void prepare() {
        // Forwards the start notification only while a lifecycle listener is set.
        if (lifecycle != null) {
            lifecycle.onStart();
        }
    }

    @Override
    public void onCapturerStarted(boolean success) {
        // Capturer start and stop events go to the observer and are ignored while it is null.
        if (this.observer != null) {
            this.observer.onCapturerStarted(success);
        }
    }

    @Override
    public void onCapturerStopped() {
        if (this.observer != null) {
            this.observer.onCapturerStopped();
        }
    }

    @Override
    public void onFrameCaptured(VideoFrame videoFrame) {
        if (this.observer != null) {
            this.observer.onFrameCaptured(videoFrame); //推流到会议
        }
    }


    @Override
    public void onPreEncodeFrame(VideoFrame videoFrame) {
    }

    @Override
    public synchronized void clearUri() {
        // The lifecycle listener is told to stop after the base class has cleared the uri.
        super.clearUri();
        if (lifecycle != null) {
            lifecycle.onStop();
        }

    }

    @Override
    public int getMinBitrate() {
        // config.getWidth() scaled by bitrateMultiplier, truncated to int.
        return (int) (bitrateMultiplier() * config.getWidth());
    }

    @Override
    public synchronized void setLifecycle(VideoSourceSink source) {
        // The new listener receives onInit with this stream immediately. Passing null only
        // detaches the old listener, without notifying it.
        this.lifecycle = source;
        if (source != null) {
            source.onInit(this);
        }
    }

    public static Object getLock(VideoOutStreamImpl videoOutStream) {
        return videoOutStream.lock;
    }

    /**
     * Sends the config's size and fps to the track's current video source. Height is passed before
     * width, so a 1280x720 color space at 15 fps becomes adaptOutputFormat(720, 1280, 15). Without
     * a track it returns and applies nothing.
     */
    public final void applyOutputFormat() {
        VideoTrack videoTrack = (VideoTrack) track;
        if (videoTrack == null) {
            return;
        }
        VideoSource videoSource = videoTrack.getVideoSource();
        if (videoSource != null) {
            videoSource.adaptOutputFormat(config.getColorSpace().getHeight(), config.getColorSpace().getWidth(), config.getHelper().getFps());
        }
    }

    public void destroyWatermark() {
        if (videoSource != null) {
            videoSource.destroyWatermarkEnv();
        }
    }

    /**
     * Runs an RGB texture through getConfig().processFrame, which must be non-null. The result's
     * texture id, size, matrix and rotation are wrapped as an RGB texture buffer. The timestamp is
     * taken from the input, not from the result.
     */
    public final VideoFrame renderOesFrame(int width, int height, int oesTid, float[] texMatrix, int orientation, long timestampNs) {
        FrameSink callback = getConfig();
        RCRTCVideoFrame rongFrame = new RCRTCVideoFrame(width, height, orientation, timestampNs, oesTid, RCRTCVideoFrame.TextureType.RGB, texMatrix);
        rongFrame = callback.processFrame(VideoOutStreamImpl.this, rongFrame);
        TextureBufferImpl rgbBuffer = new TextureBufferImpl(rongFrame.getWidth(), rongFrame.getHeight(), VideoFrame.TextureBuffer.Type.RGB, rongFrame.getTextureId(), RendererCommon.convertMatrixToAndroidGraphicsMatrix(rongFrame.getTransformMatrix()), textureHelper.getHandler(), textureHelper.getYuvConverter(), null);
        VideoFrame frame = new VideoFrame(rgbBuffer, rongFrame.getRotation(), timestampNs);
        return frame;
    }

    /**
     * The processor counterpart of renderOesFrame. It needs processor and textureHelper to be set,
     * and it keeps the input timestamp.
     */
    public final VideoFrame renderProcessedFrame(int width, int height, int rgbTid, float[] texMatrix, int orientation, long timestampNs) {
        RCRTCVideoFrame rongFrame = new RCRTCVideoFrame(width, height, orientation, timestampNs, rgbTid, RCRTCVideoFrame.TextureType.RGB, texMatrix);
        rongFrame = processor.processVideoFrame(rongFrame);
        TextureBufferImpl rgbBuffer = new TextureBufferImpl(rongFrame.getWidth(), rongFrame.getHeight(), VideoFrame.TextureBuffer.Type.RGB, rongFrame.getTextureId(), RendererCommon.convertMatrixToAndroidGraphicsMatrix(rongFrame.getTransformMatrix()), textureHelper.getHandler(), textureHelper.getYuvConverter(), null);
        VideoFrame frame = new VideoFrame(rgbBuffer, rongFrame.getRotation(), timestampNs);
        return frame;
    }

    @Override
    public synchronized <V extends RenderView> V getRenderer() {
        // An unchecked cast: the caller's chosen type must match the view's real class, or the
        // assignment at the call site throws ClassCastException.
        return (V) videoView;
    }

    @Override
    public FrameSink getConfig() {
        return callback;
    }

    /**
     * 从默认的 VideoConfig 中获取编码参数
     *
     * @return 视频参数
     */
    public VideoFormatInfo getConfig3() {
        return config;
    }

    public int convertOesTexture(int width, int height, int oesTid, float[] texMatrix) {
        // The filter is built and initialised on first use. onSizeChanged runs on every call, so a
        // change in frame size is applied before drawing, and the returned id is the RGB texture
        // drawn from the OES one.
        if (this.oesFilter == null) {
            this.oesFilter = new OesToRgbFilter();
            this.oesFilter.init();
        }
        OesToRgbFilter rgbFilter = this.oesFilter;
        if (rgbFilter != null) {
            rgbFilter.onSizeChanged(width, height);
            int rgbTid = rgbFilter.drawTexture(oesTid, texMatrix);
            return rgbTid;
        }
        return oesTid;
    }
}
