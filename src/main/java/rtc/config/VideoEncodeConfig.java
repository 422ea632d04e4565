/*
 * Holds a video encode setup of max and min rate, frame rate and resolution in ValueHolders and
 * exposes it through VideoFormatInfo. Builder writes into one config with set, and build calls
 * loadDefaults, which updates the frame rate and resolution from MediaSettings. Rates of 0 or less
 * make getWidth and getHeight fall back to the resolution's bit rates.
 */
package rtc.config;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCParamsType;

import app.user.VideoFormatInfo;

public class VideoEncodeConfig implements VideoFormatInfo{
    public ValueHolder<Integer> maxRate;
    public ValueHolder<Integer> minRate;
    public ValueHolder<RCRTCParamsType.RCRTCVideoFps> fps;
    public ValueHolder<RCRTCParamsType.RCRTCVideoResolution> resolution;

    public VideoEncodeConfig(){
        maxRate = ValueHolder.of(0);
        minRate = ValueHolder.of(0);
        fps = ValueHolder.of(DefaultValues.VIDEO_FPS);
        resolution = ValueHolder.of(DefaultValues.VIDEO_RESOLUTION);
    }

    @Override
    public boolean equalsFormat(VideoFormatInfo info) {
        // Compares getter results rather than raw fields, so a zero rate and an explicit rate
        // equal to the resolution's bit rate count as the same; fps and resolution are compared
        // with ==.
        return info != null
            && getHeight() == info.getHeight()
            && getWidth() == info.getWidth()
            && getHelper() == info.getHelper()
            && getColorSpace() == info.getColorSpace();
    }

    @Override
    public RCRTCParamsType.RCRTCVideoFps getHelper() {
        // A frame rate whose getFps() is 0 or less falls back to DefaultValues.VIDEO_FPS.
        if(fps.get().getFps() <=0){
            return DefaultValues.VIDEO_FPS;
        }
        return fps.get();
    }

    @Override
    public int getWidth() {
        // Example: maxRate 0 returns resolution.get().getMaxBitRate(), while maxRate 1500 returns
        // 1500.
        if(maxRate.get() <= 0){
            return resolution.get().getMaxBitRate();
        }

        return maxRate.get();
    }

    @Override
    public int getHeight() {
        // Same rule as getWidth, using minRate and the resolution's minimum bit rate.
        if(minRate.get() <= 0){
            return resolution.get().getMinBitRate();
        }
        return minRate.get();
    }

    @Override
    public RCRTCParamsType.RCRTCVideoResolution getColorSpace() {
        return resolution.get();
    }

    public String describe() {
        return "{"
                +"maxRate="+ maxRate.get()
                +", minRate="+minRate.get()
                +", videoFps="+fps.get()
                +", videoResolution="+resolution.get()
                +"}";
    }

    /**
     * 从存储的设置中读取帧率和分辨率，分辨率无效时使用默认值
     */
    public final void loadDefaults() {
        // Uses update rather than set as the Builder does; the stored frame rate is converted with
        // parseVideoFps.
        fps.update(RCRTCParamsType.RCRTCVideoFps.parseVideoFps(MediaSettings.getVideoFps()));
        RCRTCParamsType.RCRTCVideoResolution r = RCRTCParamsType.RCRTCVideoResolution.getVideoResolution(
            MediaSettings.getVideoWidth(),
            MediaSettings.getVideoHeight());
        // A stored width and height that give RESOLUTION_INVALID fall back to
        // DefaultValues.VIDEO_RESOLUTION.
        resolution.update(r == RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_INVALID ? DefaultValues.VIDEO_RESOLUTION : r);
    }

    public static void finalizeProfile(VideoEncodeConfig config) {

        config.loadDefaults();
    }

    /**
     * These accessors return the holders themselves, so the Builder changes the config in place.
     */
    public static ValueHolder<Integer> getMaxRate(VideoEncodeConfig config){
        return config.maxRate;
    }

    public static ValueHolder<Integer> getMinRate(VideoEncodeConfig config){
        return config.minRate;
    }

    public static ValueHolder<RCRTCParamsType.RCRTCVideoFps> getFps2(VideoEncodeConfig config){
        return config.fps;
    }

    public static ValueHolder<RCRTCParamsType.RCRTCVideoResolution> getResolution(VideoEncodeConfig config){
        return config.resolution;
    }

    public static class Builder extends VideoFormatInfo.Builder{

        public VideoEncodeConfig config;
        public Builder(){
            this.config = new VideoEncodeConfig();
        }

        @Override
        public VideoFormatInfo build() {
           // Returns the same config instance on every call, so setter calls after build change an
           // object already handed out.
           finalizeProfile(config);
           return config;
        }

        @Override
        public VideoFormatInfo.Builder setMaxRate(int maxRate) {
            getMaxRate(config).set(maxRate);
            return this;
        }

        @Override
        public VideoFormatInfo.Builder setMinRate(int minRate) {
            getMinRate(config).set(minRate);
            return this;
        }

        @Override
        public VideoFormatInfo.Builder setFps(RCRTCParamsType.RCRTCVideoFps fps) {
            getFps2(config).set(fps);
            return this;
        }

        @Override
        public VideoFormatInfo.Builder setResolution(RCRTCParamsType.RCRTCVideoResolution resolution) {
            getResolution(config).set(resolution);
            return this;
        }

    }


}
