/*
 * Holds the settings used to join a call and exposes them through the CallParams getters: join
 * type, audio encoder options, media type, audio and video encryption flags, and a kickInRoom
 * number. The nested builder collects values through chained setters. build() then copies every
 * builder field into a fresh CallConfigImpl through its setters, so adding a field means touching
 * the builder, build() and the getter together. Unless changed, a config has the KICK join type,
 * VIDEO media, no encoder options, both flags false and kickInRoom 0.
 */
package app.call4;

import app.user.EncoderOptions;
import call.model.CallParams;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCMediaType;

public class CallConfigImpl implements CallParams {
    public RCRTCJoinType joinType;
    public EncoderOptions audioStreamConfigValue;
    public RCRTCMediaType mediaType;
    public boolean audioEncryptionEnable;
    public boolean videoEncryptionEnable;
    public int kickInRoom;

    /**
     * Sets the same defaults as the builder's field initialisers, so a config made directly
     * matches one built with no setters called; the boolean and int fields keep Java's false and
     * 0.
     */
    public CallConfigImpl() {
        this.joinType = RCRTCJoinType.KICK;
        this.audioStreamConfigValue = null;
        this.mediaType = RCRTCMediaType.VIDEO;
    }

    /**
     * Each setter returns this so calls can be chained. joinType, audioStreamConfig and
     * defaultEnabled have no setter here and keep their initial values unless assigned directly,
     * and build() never reads defaultEnabled.
     */
    public static class CallConfigBuilder extends CallParams.CallParamsBuilder {
        public RCRTCJoinType joinType = RCRTCJoinType.KICK;
        public EncoderOptions audioStreamConfig;
        public RCRTCMediaType mediaType = RCRTCMediaType.VIDEO;
        public boolean audioEncryptionEnable;
        public boolean videoEncryptionEnable;
        public boolean defaultEnabled = true;
        public int kickInRoom;

        @Override
        public CallParams.CallParamsBuilder setVideoCall(boolean videoCall) {
            this.audioEncryptionEnable = videoCall;

            return this;
        }

        @Override
        public CallParams.CallParamsBuilder setRecordingFlag(boolean recordingFlag) {
            this.videoEncryptionEnable = recordingFlag;

            return this;
        }

        @Override
        public CallParams.CallParamsBuilder setKickInRoom(int kickInRoom) {
            this.kickInRoom = kickInRoom;
            return this;
        }

        @Override
        public CallParams.CallParamsBuilder setMediaType(RCRTCMediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        @Override
        public CallParams build() {
            CallConfigImpl callConfig = new CallConfigImpl();
            callConfig.setAudioStreamConfig(this.audioStreamConfig);
            callConfig.setJoinType(this.joinType);
            callConfig.setMediaType(this.mediaType);
            callConfig.setAudioEncryptionEnable(this.audioEncryptionEnable);
            callConfig.setVideoEncryptionEnable(this.videoEncryptionEnable);
            callConfig.setKickInRoom(this.kickInRoom);

            return callConfig;
        }
    }

    @Override
    public RCRTCJoinType getJoinType() {
        return this.joinType;
    }

    public void setJoinType(RCRTCJoinType joinType) {
        this.joinType = joinType;
    }

    @Override
    public EncoderOptions getAudioStreamConfig() {
        return this.audioStreamConfigValue;
    }

    public void setAudioStreamConfig(EncoderOptions audioStreamConfigValue) {
        this.audioStreamConfigValue = audioStreamConfigValue;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(RCRTCMediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public boolean isAudioEncryptionEnable() {
        return this.audioEncryptionEnable;
    }

    public void setAudioEncryptionEnable(boolean audioEncryptionEnable) {
        this.audioEncryptionEnable = audioEncryptionEnable;
    }

    @Override
    public boolean isVideoEncryptionEnable() {
        return this.videoEncryptionEnable;
    }

    public void setVideoEncryptionEnable(boolean videoEncryptionEnable) {
        this.videoEncryptionEnable = videoEncryptionEnable;
    }

    @Override
    public int getKickInRoom() {
        return this.kickInRoom;
    }

    public void setKickInRoom(int kickInRoom) {
        this.kickInRoom = kickInRoom;
    }

    @Override
    public String toString() {
        return "CallConfigImpl{" +
                ", JoinType=" + this.joinType +
                ", AudioStreamConfig=" + (this.audioStreamConfigValue == null ? " null" : this.audioStreamConfigValue) +
                "kickInRoom=" + this.kickInRoom +
                " isAudioEncryptionEnable=" + this.audioEncryptionEnable +
                " , isVideoEncryptionEnable=" + this.videoEncryptionEnable + '\'' +
                '}';
    }
}
