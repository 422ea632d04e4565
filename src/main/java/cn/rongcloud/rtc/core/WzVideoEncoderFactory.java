package cn.rongcloud.rtc.core;

import java.util.ArrayList;
import java.util.List;

public class WzVideoEncoderFactory implements VideoEncoderFactory {
    private static final String TAG = "WzVideoEncoderFactory";
    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        // Always returns a new encoder whatever the codec info, so the fallback factory always
        // sees a non-null primary.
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
