/*
 * Combines the wz and software encoder factories. createEncoder asks both for an encoder. When
 * both return one, it wraps them in a VideoEncoderFallback with wz as primary; otherwise it
 * returns whichever one exists. Each choice is logged. Supported codecs are the union of the two
 * factories, software entries first, with duplicates removed by the LinkedHashSet.
 */
package cn.rongcloud.rtc.core;

import java.util.Arrays;
import java.util.LinkedHashSet;

import app.util3.RtcLogger;

public class WZFallbackVideoEncoderFactory implements VideoEncoderFactory {

    private final VideoEncoderFactory wzVideoEncoderFactory ;

    private final VideoEncoderFactory softwareVideoEncoderFactory;

    public WZFallbackVideoEncoderFactory() {
        wzVideoEncoderFactory = new WzVideoEncoderFactory();
        softwareVideoEncoderFactory = new SoftwareVideoEncoderFactory();
    }

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        final VideoEncoder fallbackEncoder = softwareVideoEncoderFactory.createEncoder(info);
        final VideoEncoder wzEncoder = wzVideoEncoderFactory.createEncoder(info);
        // The wz factory returns null for any codec other than H.264, so every other codec is
        // served by the software encoder alone.
        final boolean primary = wzEncoder != null;
        final boolean fallback = fallbackEncoder != null;
        if (primary && fallback) {
            // Both encoders are available: use wz as primary with the software encoder as fallback.
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ENCODER_SELECTED,"method|status","- createEncoder()", "fallback:soft, primary:wz");
            return new VideoEncoderFallback(/* fallback= */ fallbackEncoder, /* primary= */ wzEncoder);
        }
        // When neither factory returns an encoder, "soft" is still logged and null is returned.
        final String name = primary ? "wz" : "soft";
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ENCODER_SELECTED,"method|status","- createEncoder()", name);
        return primary ? wzEncoder : fallbackEncoder;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        final LinkedHashSet<VideoCodecInfo> supportedCodecInfos = new LinkedHashSet<VideoCodecInfo>();

        supportedCodecInfos.addAll(Arrays.asList(softwareVideoEncoderFactory.getSupportedCodecs()));
        supportedCodecInfos.addAll(Arrays.asList(wzVideoEncoderFactory.getSupportedCodecs()));
        return supportedCodecInfos.toArray(new VideoCodecInfo[supportedCodecInfos.size()]);
    }
}
