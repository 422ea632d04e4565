package rtc.config;

import cn.rongcloud.rtc.base.RCRTCParamsType;

/** The media settings used when none is stored (see MediaSettings) or a stored one is invalid. */
public final class DefaultValues {
    public static final RCRTCParamsType.RCRTCVideoFps VIDEO_FPS = RCRTCParamsType.RCRTCVideoFps.Fps_15;
    public static final RCRTCParamsType.RCRTCVideoResolution VIDEO_RESOLUTION =
        RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640;
    public static final RCRTCParamsType.NSMode NOISE_SUPPRESSION = RCRTCParamsType.NSMode.NS_MODE0;
    public static final RCRTCParamsType.NSLevel NOISE_SUPPRESSION_LEVEL = RCRTCParamsType.NSLevel.NS_MODERATE;
    public static final RCRTCParamsType.AECMode ECHO_CANCEL = RCRTCParamsType.AECMode.AEC_MODE2;
    public static final RCRTCParamsType.AudioCodecType AUDIO_CODEC_TYPE = RCRTCParamsType.AudioCodecType.OPUS;
    public static final RCRTCParamsType.VideoBitrateMode BIT_RATE_MODE = RCRTCParamsType.VideoBitrateMode.CBR;

    private DefaultValues() {
    }
}
