// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.center.stream;

import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import video.FrameSink;

/**
 * A custom video stream made by RCRTCEngine.createVideoStream. It keeps its config, view, frame sink
 * and mute state; no frames are produced here, so the sink is never called.
 */
public class RCVideoOutputStreamImpl implements RCRTCVideoOutputStream {
    private final String userId;
    private final String streamId;
    private final String tag;
    private RCRTCVideoStreamConfig videoConfig;
    private RCRTCVideoView videoView;
    private FrameSink frameSink;
    private boolean muted;

    public RCVideoOutputStreamImpl(String userId, String tag, RCRTCVideoStreamConfig config) {
        this.userId = userId;
        this.streamId = userId + "_" + tag;
        this.tag = tag;
        this.videoConfig = config;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getStreamId() {
        return streamId;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return RCRTCMediaType.VIDEO;
    }

    @Override
    public RCRTCResourceState getResourceState() {
        return muted ? RCRTCResourceState.DISABLED : RCRTCResourceState.NORMAL;
    }

    @Override
    public RCRTCType getType() {
        return RCRTCType.CUSTOMIZED;
    }

    @Override
    public RCRTCVideoStreamConfig getVideoConfig() {
        return videoConfig;
    }

    @Override
    public void setVideoConfig(RCRTCVideoStreamConfig config) {
        this.videoConfig = config;
    }

    @Override
    public void setVideoView(RCRTCVideoView view) {
        this.videoView = view;
    }

    public RCRTCVideoView getVideoView() {
        return videoView;
    }

    @Override
    public void setFrameSink(FrameSink sink) {
        this.frameSink = sink;
    }

    @Override
    public void mute(boolean mute) {
        this.muted = mute;
    }
}
