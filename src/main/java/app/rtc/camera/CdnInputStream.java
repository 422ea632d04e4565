/*
 * Describes a CDN pull stream as a remote stream with a fixed identity: tag "RongCloudCDN", an
 * empty URI, and a stream id made of the stream name plus "_CDN". It stores settings and hands
 * them back through getters: server, room mode, requested and encoded resolution and frame rate,
 * original and output size, renderer and mute flag. No media track is ever attached. Rendering
 * goes through the RenderView passed to setTrackListener, and muting both updates the local flag
 * and forwards it through i_2.S().
 */
package app.rtc.camera;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.engine.i_2;

import app.user.CdnStream;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import callback.OperationCallback;
import callback.VideoListener;
import render.RenderView;

/**
 * Desc CDN 输入流\n
 */
public class CdnInputStream extends RemoteStreamImpl implements CdnStream {
    public String cdnServer;
    public RCRTCRoomType mode;
    public String streamName;
    public RCRTCParamsType.RCRTCVideoResolution resolution;
    public RCRTCParamsType.RCRTCVideoFps fps;
    public boolean pullSafe;
    public int originalWidth;
    public int originalHeight;
    public VideoListener renderer;
    /**
     * Read back by isDisabled, so a muted stream reports itself as disabled.
     */
    public boolean muted = false;

    /**
     * Stay null until setEncodeParams is called; getEncodeResolution and getEncodeFps return them
     * as they are.
     */
    public RCRTCParamsType.RCRTCVideoResolution encodeResolution = null;
    public RCRTCParamsType.RCRTCVideoFps encodeFps = null;
    public String cdnAddress = "";
    public RenderView videoSink;
    /**
     * Zero until setOutput is called.
     */
    public int outputWidth = 0;
    public int outputHeight = 0;
    public RCRTCParamsType.RCRTCVideoFps outputFps = null;

    public CdnInputStream(String cdnServer, RCRTCRoomType mode, String streamName, RCRTCParamsType.RCRTCVideoResolution resolution, RCRTCParamsType.RCRTCVideoFps fps, boolean pullSafe, int originalWidth, int originalHeight) {
        // The media type given here is APPLICATION, but getMediaType below reports AUDIO or VIDEO
        // from the room mode instead.
        super("", "RongCloudCDN", RCRTCMediaType.APPLICATION, streamName + "_CDN", "");
        this.cdnServer = cdnServer;
        this.mode = mode;
        this.streamName = streamName;
        this.resolution = resolution;
        this.fps = fps;
        this.pullSafe = pullSafe;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        RtcLog.logInfo("RCRTCCDNInputStreamImpl", "cdnServer : " + this.cdnServer + " , pull_safe : " + pullSafe +
                " , originalMaximumWidth : " + originalWidth + " , originalMaximumHeight : " + originalHeight);
    }

    @Override
    public void setTrackListener(RenderView rendererFactory) {
        videoSink = rendererFactory;
        if (videoSink != null) {
            // The renderer is initialised right away with the EGL base context from i_2.S() and
            // this stream, so it must be ready for init when it is passed in; a null renderer only
            // clears the field.
            videoSink.init(i_2.S().getEglBaseContext(), this);
        }
    }

    public void setResolution(RCRTCParamsType.RCRTCVideoResolution resolution) {
        this.resolution = resolution;
    }

    public void setMuted2(boolean muted) {
        this.muted = muted;
    }

    public void setOriginalSize(int originalWidth, int originalHeight) {
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        RtcLog.logInfo("RCRTCCDNInputStreamImpl", "setOriginalMaximum->" + "Width : " + originalWidth + " , Height : " + originalHeight);
    }

    public void setEncodeParams(RCRTCParamsType.RCRTCVideoResolution resolution, RCRTCParamsType.RCRTCVideoFps fps) {
        encodeResolution = resolution;
        encodeFps = fps;
    }

    @Override
    public void setSink(VideoListener renderer) {
        this.renderer = renderer;
    }

    /**
     * Tracks are ignored, which keeps getTrack returning null.
     */
    @Override
    public void setTrack(MediaStreamTrack track) {
        // 空实现
    }

    @Override
    public boolean isDisabled() {
        return muted;
    }

    @Override
    public RCRTCResourceState getState() {
        // Always NORMAL, whatever state the base class holds.
        return RCRTCResourceState.NORMAL;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        // LIVE_AUDIO rooms give AUDIO; any other mode, null included, gives VIDEO.
        return mode == RCRTCRoomType.LIVE_AUDIO ? RCRTCMediaType.AUDIO : RCRTCMediaType.VIDEO;
    }

    @Override
    public RCRTCParamsType.RCRTCVideoFps getEncodeFps() {
        return encodeFps;
    }

    @Override
    public RCRTCParamsType.RCRTCVideoResolution getEncodeResolution() {
        return encodeResolution;
    }

    @Override
    public String getStreamId() {
        // Rebuilt from streamName on each call, so it follows later changes to that field.
        return streamName + "_CDN";
    }

    @Override
    public String getUri() {
        return "";
    }

    @Override
    public String getTag() {
        return "RongCloudCDN";
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        // Besides updating the local flag, this passes code 5040 and the new value to i_2.S().u.
        // The callback only logs the outcome, and the local flag keeps the new value even when the
        // call fails.
        i_2.S().u(5040, this.muted, new OperationCallback() {
            @Override
            public void onSuccess() {
                RtcLogger.logListenerRoomEvent(RtcLogger.RtcLogTag.PLAYER_MUTE, "code", 0);
            }

            @Override
            public void onFailed(RTCErrorCode error) {
                RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.PLAYER_MUTE, "code", error.getValue());
            }
        });
    }

    public String getCdnServer() {
        return cdnServer;
    }

    public RCRTCParamsType.RCRTCVideoFps getOutputFps() {
        return outputFps;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public RCRTCParamsType.RCRTCVideoFps getFps() {
        return fps;
    }

    public RCRTCParamsType.RCRTCVideoResolution getResolution() {
        return resolution;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }

    @Override
    public VideoListener getConfig() {
        return renderer;
    }

    public boolean isPullSafe() {
        return pullSafe;
    }

    @Override
    public MediaStreamTrack getTrack() {
        return null;
    }

    public void setCdnAddress(String cdnAddress) {
        this.cdnAddress = cdnAddress;
    }

    @Override
    public <V extends RenderView> V getRenderer() {
        // Unchecked cast: asking for a RenderView subtype other than the one stored throws
        // ClassCastException at the caller.
        return (V) videoSink;
    }

    /**
     * Stores the output size and frame rate together, without checking them.
     */
    public void setOutput(int outputWidth, int outputHeight, RCRTCParamsType.RCRTCVideoFps outputFps) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.outputFps = outputFps;
    }

    public void setFps(RCRTCParamsType.RCRTCVideoFps fps) {
        this.fps = fps;
    }
}
