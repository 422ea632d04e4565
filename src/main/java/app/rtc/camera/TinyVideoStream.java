/*
 * Describes the tiny simulcast layer of the local camera video. Its default size comes from the
 * engine's default camera stream: the shorter side is scaled to 132 and the longer side scaled by
 * the same factor, then rounded down to a multiple of 4. applyConfig replaces the size and both
 * bitrates with a resolution preset, and setFps sets the frame rate reported by getVideoParams.
 */
package app.rtc.camera;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.rtc.engine.RtcEngineImpl;

import app.util3.RtcUtils;

public class TinyVideoStream extends VideoOutStreamImpl {
    /**
     * Defaults used until applyConfig sets both bitrates from a preset.
     */
    public int minBitRate = 30;
    public int maxBitRate = 120;
    public int width;
    public int height;
    public static final CharSequence SUFFIX = "_tiny";
    public RCRTCParamsType.RCRTCVideoFps fps = RCRTCParamsType.RCRTCVideoFps.Fps_15;

    public TinyVideoStream(String userId) {
        super("RongCloudRTC" + SUFFIX, userId, RtcEngineImpl.getInstance().getMeid());
        this.computeDefaultSize();
        // Marks this stream as the tiny layer.
        this.status = RCRTCStreamType.TINY;
    }

    public final void computeDefaultSize() {
        // The engine's default video stream must be a CameraOutputStream, or this cast throws
        // ClassCastException.
        VideoOutStreamImpl out = (CameraOutputStream) RtcEngineImpl.getInstance().getDefaultVideoStream();
        // A source with either side under 132 is copied unscaled.
        if (out.getWidth() < 132 || out.getHeight() < 132) {
            this.width = out.getWidth();
            this.height = out.getHeight();
            return;
        }

        // Both sides are at least 132 here.
        int min = Math.min(out.getWidth(), out.getHeight());
        double scale = RtcUtils.divideDecimal(132.0, min);
        // For 640x480, if divideDecimal returns 0.275, the longer side is floor(0.275 * 640) =
        // 176.
        int largestSide = (int) Math.floor(scale * (double) Math.max(out.getWidth(), out.getHeight()));
        // round down to a multiple of 4
        int sfallestSide = largestSide >> 2 << 2;
        // The width is set to 132 whichever source side was shorter, so a portrait source also
        // ends up 132 wide.
        this.width = 132;
        this.height = sfallestSide;
    }

    public void setFps(RCRTCParamsType.RCRTCVideoFps fps) {
        this.fps = fps;
    }

    public void applyConfig(RCRTCParamsType.RCRTCVideoResolution config) {
        this.width = config.getWidth();
        this.height = config.getHeight();
        this.minBitRate = config.getMinBitRate();
        this.maxBitRate = config.getMaxBitRate();
    }

    @Override
    public int getBitrate() {
        // Reports the minimum bitrate, not the maximum.
        return this.minBitRate;
    }

    @Override
    public RCRTCParamsType.RCRTCVideoFps getVideoParams() {
        return this.fps;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getMinBitrate() {
        return this.minBitRate;
    }
}
