package app.user;

import cn.rongcloud.rtc.base.RCRTCParamsType;

import callback.TrackConfig;
import rtc.config.VideoEncodeConfig;

/**
 * The encode format of a sent video stream: its bit rates, frame rate and resolution. The
 * accessor names are those of its one implementation, {@link VideoEncodeConfig}: getWidth is the
 * max bit rate, getHeight the min bit rate, getHelper the frame rate, getColorSpace the
 * resolution.
 */
public interface VideoFormatInfo extends TrackConfig {
    boolean equalsFormat(VideoFormatInfo info);

    RCRTCParamsType.RCRTCVideoFps getHelper();

    int getWidth();

    int getHeight();

    RCRTCParamsType.RCRTCVideoResolution getColorSpace();

    abstract class Builder {
        /** A new builder on every call. */
        public static Builder create() {
            return new VideoEncodeConfig.Builder();
        }

        public abstract VideoFormatInfo build();

        public abstract Builder setMaxRate(int maxRate);

        public abstract Builder setMinRate(int minRate);

        public abstract Builder setFps(RCRTCParamsType.RCRTCVideoFps fps);

        public abstract Builder setResolution(RCRTCParamsType.RCRTCVideoResolution resolution);
    }
}
