// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.center.stream;

import app.user.EncoderOptions;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;

/** The default audio stream. Its settings are kept; no microphone is recorded. */
public class RCMicOutputStreamImpl implements RCRTCMicOutputStream {
    private final String userId;
    private final String streamId;
    private final String tag;
    private int recordingVolume = 100;
    private boolean microphoneDisable;
    private EncoderOptions audioConfig;

    public RCMicOutputStreamImpl(String userId, String tag) {
        this.userId = userId;
        this.streamId = userId + "_audio";
        this.tag = tag;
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
        return RCRTCMediaType.AUDIO;
    }

    @Override
    public RCRTCResourceState getResourceState() {
        return microphoneDisable ? RCRTCResourceState.DISABLED : RCRTCResourceState.NORMAL;
    }

    @Override
    public RCRTCType getType() {
        return RCRTCType.DEFAULT;
    }

    @Override
    public void adjustRecordingVolume(int volume) {
        this.recordingVolume = volume;
    }

    @Override
    public int getRecordingVolume() {
        return recordingVolume;
    }

    @Override
    public void setMicrophoneDisable(boolean disable) {
        this.microphoneDisable = disable;
        cn.rongcloud.rtc.api.RCRTCMeetingClient.getInstance().localStreamChanged(this);
    }

    @Override
    public boolean isMicrophoneDisable() {
        return microphoneDisable;
    }

    @Override
    public void setAudioConfig(EncoderOptions config) {
        this.audioConfig = config;
    }

    @Override
    public void mute(boolean mute) {
        setMicrophoneDisable(mute);
    }
}
