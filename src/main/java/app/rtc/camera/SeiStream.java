/*
 * Generates placeholder video frames on its own HandlerThread so that SEI data can be sent. Every
 * 33 ms a zero-filled 176x144 NV21 buffer is pushed through onNv21Frame, and each captured frame
 * is flagged as SEI before it reaches the observer. startProcessing creates the thread and
 * schedules the first frame; stopProcessing clears started and queues a stop message that resets
 * the stream and shuts the thread down from inside. Texture, renderer and lifecycle hooks are
 * stubbed out with null, false or no-ops.
 */
package app.rtc.camera;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.rtc.conn.FrameConsumer;
import app.user.SeiStreamListener;
import cn.rongcloud.rtc.core.SurfaceTextureHelper;
import app.user.VideoFormatInfo;
import callback.FrameSink;
import video.VideoSourceSink;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.VideoFrame;
import cn.rongcloud.rtc.engine.i_2;
import render.RenderView;

/**
 * Desc  用于发送SEI（补充增强信息）\n
 */
public class SeiStream extends VideoOutStreamImpl implements SeiStreamListener {

    public HandlerThread processThread;
    public ProcessHandler handler;
    public FrameConsumer seiSender;
    /**
     * Written by startProcessing and stopProcessing; volatile so isStarted sees the latest value
     * from any thread.
     */
    public volatile boolean started;
    public final String className = SeiStream.class.getSimpleName();

    public SeiStream(String uid) {
        super("RongCloudSEI", uid, i_2.S().Z());
    }

    public final int processMsg = 1001;
    public final int stopMsg = 1002;
    /**
     * Integer division gives 33 ms between frames, roughly 30 frames per second.
     */
    public final int frameRate = 1000 / 30;
    public final int height = 144;
    public final int width = 176;

    public class ProcessHandler extends Handler {

        public ProcessHandler(Looper looper, SeiStream seiStream1) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case processMsg:
                    // test size is width * 1.5 * height:(176 * 1.5 * 144 = 38016)
                    byte[] data = new byte[width * height * 3 / 2];
                    // Height is passed before width here, with rotation 270, and the buffer holds
                    // only zeros.
                    onNv21Frame(data, height, width, 270);
                    // Each frame schedules the next one, so the loop runs until a stop message
                    // removes the pending message.
                    sendEmptyMessageDelayed(processMsg, frameRate);
                    break;
                case stopMsg:
                    // Runs on the processing thread, so the reset cannot overlap a frame being
                    // produced.
                    reset();
                    ProcessHandler temp = this;
                    // Clears the shared field only if a later startProcessing has not already
                    // replaced this handler.
                    if (handler == this) {
                        handler = null;
                    }
                    if (temp != null) {
                        // Removing queued messages cancels the delayed frame already scheduled,
                        // and quitSafely ends the looper once the current message finishes.
                        temp.removeCallbacksAndMessages(null);
                        temp.getLooper().quitSafely();
                    }
                    HandlerThread temp1 = processThread;
                    // Clears processThread only when that thread owns this handler's looper, so a
                    // thread started by a later startProcessing is left running.
                    if (temp1 != null && temp1.getLooper() == getLooper()) {
                        processThread = null;
                        temp1.quitSafely();
                    }
                    break;
            }
        }
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    public void startProcessing(FrameConsumer frameConsumer) {
        this.seiSender = frameConsumer;
        processThread = new HandlerThread("ProcessThread");
        processThread.start();
        started = true;
        handler = new ProcessHandler(processThread.getLooper(), this);
        handler.sendEmptyMessageDelayed(processMsg, frameRate);
    }

    @Override
    public void stopProcessing() {
        started = false;
        if (handler != null) {
            // When no loop was ever started, only the flag changes.
            handler.sendEmptyMessage(stopMsg);
        }
    }

    public void stopSafely() {
        stopProcessing();
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public boolean isMirror() {
        return true;
    }

    @Override
    public SurfaceTextureHelper getTextureHelper() {
        return null;
    }

    @Override
    public void onFrameCaptured(VideoFrame videoFrame) {
        // Frames are dropped when there is no observer; otherwise the SEI flag is set on the frame
        // itself before it is passed on.
        if (observer != null) {
            videoFrame.setSei(true);
            observer.onFrameCaptured(videoFrame);
        }
    }

    @Override
    public MediaStreamTrack getTrack() {
        return super.getTrack();
    }

    @Override
    public void setTrackListener(RenderView rendererFactory) {
        super.setTrackListener(rendererFactory);
    }

    @Override
    public VideoSourceSink getLifecycle() {
        return null;
    }

    @Override
    public RCRTCResourceState getState() {
        return super.getState();
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return super.getMediaType();
    }

    @Override
    public long getSsrc() {
        return super.getSsrc();
    }

    @Override
    public String getStreamId() {
        return super.getStreamId();
    }

    @Override
    public String getUri() {
        return super.getUri();
    }

    @Override
    public String getTag() {
        return super.getTag();
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public <V extends RenderView> V getRenderer() {
        return null;
    }

    @Override
    public String getUserId() {
        return super.getUserId();
    }

    @Override
    public boolean isReady() {
        // Always reports not ready, whatever the base state.
        return false;
    }

    @Override
    public void setConfig(VideoFormatInfo config) {
        super.setConfig(config);
    }

    @Override
    public void setTrack(MediaStreamTrack track) {
        super.setTrack(track);
    }

    @Override
    public void setLifecycle(VideoSourceSink lifecycle) {
    }

    @Override
    public void setConfig(FrameSink callback) {
        super.setConfig(callback);
    }

    @Override
    public void onCapturerStarted(boolean success) {

    }


    @Override
    public void onCapturerStopped() {

    }
}
