package cn.rongcloud.rtc.core;

import java.util.ArrayList;
import java.util.List;

public class WzVideoEncoderFactory implements VideoEncoderFactory {
    private static final String TAG = "WzVideoEncoderFactory";
    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        // Returns a new encoder only for H.264; other codecs get null so the fallback factory
        // uses its other encoder.
        if (!H264Utils.DEFAULT_H264_BASELINE_PROFILE_CODEC.name.equalsIgnoreCase(info.name)) {
            return null;
        }
        return new WZH264Encoder();
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return WzVideoEncoderFactory.supportedCodecs();
    }

    /**
     * Only the H.264 baseline profile is advertised.
     */
    public static VideoCodecInfo[] supportedCodecs() {
        List<VideoCodecInfo> codecs = new ArrayList<>();
        codecs.add(H264Utils.DEFAULT_H264_BASELINE_PROFILE_CODEC);
        return codecs.toArray(new VideoCodecInfo[codecs.size()]);
    }
}
