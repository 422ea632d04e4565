package rtc.config;

import cn.rongcloud.rtc.base.RCRTCParamsType;

import rtc.engine.api.RoomConfig;

/**
 * The configuration a room is joined with: what the room uses (audio, video, auto-subscribe,
 * video bit rate mode), set through the Builder, and the media settings of this device, read from
 * MediaSettings when the configuration is built.
 */
public class MediaConfig2 implements RoomConfig {

    private final boolean audioEnabled;
    private final boolean videoEnabled;
    private final boolean autoSubscribe;
    private final RCRTCParamsType.VideoBitrateMode bitrateMode;

    private final int audioBitrate;
    private final int audioSource;
    private final int sampleRate;
    private final boolean stereo;
    private final boolean useOpenSLES;
    private final boolean preProcessEnabled;
    private final RCRTCParamsType.AudioCodecType codecType;
    private final boolean hardwareEncode;
    private final boolean hardwareDecode;
    private final boolean h264HighProfile;
    private final boolean eglContextEnabled;
    private final boolean audioEncryptionEnabled;
    private final boolean videoEncryptionEnabled;

    MediaConfig2(Builder builder) {
        this.audioEnabled = builder.audioEnabled;
        this.videoEnabled = builder.videoEnabled;
        this.autoSubscribe = builder.autoSubscribe;
        this.bitrateMode = builder.bitrateMode;
        this.audioBitrate = MediaSettings.getAudioBitRate();
        this.audioSource = MediaSettings.getAudioSource();
        this.sampleRate = MediaSettings.getAudioSampleRate();
        this.stereo = MediaSettings.isStereoEnable();
        // The audio input is AudioRecord while the "useAudioRecorder" setting is on, and
        // OpenSLES otherwise.
        this.useOpenSLES = !MediaSettings.isAudioRecorderEnabled();
        // Captured audio goes to a registered pre-process listener whenever one is there.
        this.preProcessEnabled = true;
        this.codecType = MediaSettings.getAudioCodecType();
        this.hardwareEncode = MediaSettings.isHwEncode();
        this.hardwareDecode = MediaSettings.isHwDecode();
        this.h264HighProfile = MediaSettings.isHighProfile();
        this.eglContextEnabled = MediaSettings.isTextureEnable();
        this.audioEncryptionEnabled = false;
        this.videoEncryptionEnabled = false;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public int getAudioSource() {
        return audioSource;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public boolean isStereo() {
        return stereo;
    }

    public boolean isUseOpenSLES() {
        return useOpenSLES;
    }

    public boolean isPreProcessEnabled() {
        return preProcessEnabled;
    }

    public RCRTCParamsType.AudioCodecType getCodecType() {
        return codecType;
    }

    /** Opus parameters are written into the SDP when the codec in use is Opus. */
    public boolean isOpusEnabled() {
        return codecType != null && "OPUS".equalsIgnoreCase(codecType.name());
    }

    public boolean isHardwareEncode() {
        return hardwareEncode;
    }

    public boolean isHardwareDecode() {
        return hardwareDecode;
    }

    public boolean isH264HighProfile() {
        return h264HighProfile;
    }

    public boolean isEglContextEnabled() {
        return eglContextEnabled;
    }

    public boolean isAudioEncryptionEnabled() {
        return audioEncryptionEnabled;
    }

    public boolean isVideoEncryptionEnabled() {
        return videoEncryptionEnabled;
    }

    /** Custom frame encryption of either kind is on. */
    public boolean isCryptoEnabled() {
        return audioEncryptionEnabled || videoEncryptionEnabled;
    }

    /** The transport encryption of the engine stays on unless custom frame encryption replaces it. */
    public boolean isEncryptionEnabled() {
        return !isCryptoEnabled();
    }

    public String describe() {
        return toString();
    }

    @Override
    public String toString() {
        return "MediaConfig2{audioEnabled=" + audioEnabled + ", videoEnabled=" + videoEnabled
                + ", autoSubscribe=" + autoSubscribe + ", bitrateMode=" + bitrateMode
                + ", audioBitrate=" + audioBitrate + ", audioSource=" + audioSource
                + ", sampleRate=" + sampleRate + ", stereo=" + stereo + ", codecType=" + codecType
                + ", hardwareEncode=" + hardwareEncode + ", hardwareDecode=" + hardwareDecode
                + ", h264HighProfile=" + h264HighProfile + "}";
    }

    public static class Builder extends RoomConfig.RoomConfigBuilder {
        private boolean audioEnabled = true;
        private boolean videoEnabled = true;
        private boolean autoSubscribe = true;
        private RCRTCParamsType.VideoBitrateMode bitrateMode;

        @Override
        public Builder setAudioEnabled(boolean audioEnabled) {
            this.audioEnabled = audioEnabled;
            return this;
        }

        @Override
        public Builder setVideoEnabled(boolean videoEnabled) {
            this.videoEnabled = videoEnabled;
            return this;
        }

        @Override
        public Builder setAutoSubscribe(boolean autoSubscribe) {
            this.autoSubscribe = autoSubscribe;
            return this;
        }

        @Override
        public Builder setBitrateMode(RCRTCParamsType.VideoBitrateMode bitrateMode) {
            this.bitrateMode = bitrateMode;
            return this;
        }

        @Override
        public MediaConfig2 build() {
            return new MediaConfig2(this);
        }
    }
}
