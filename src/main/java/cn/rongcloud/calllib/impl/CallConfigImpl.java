/*
 * Call configuration holding the join type, audio stream config, media type and the two encryption
 * flags. Builder collects the values through chained setters, and build copies them into a new
 * CallConfigImpl. When nothing is set, a config uses KICK join, VIDEO media, a null audio config
 * and encryption off.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCMediaType;

public class CallConfigImpl implements RCCallConfig {
    private RCRTCJoinType mJoinType = RCRTCJoinType.KICK;
    /**
     * Stays null until set; toString then prints " null".
     */
    private RCRTCAudioStreamConfig mAudioStreamConfig = null;
    private RCRTCMediaType mMediaType = RCRTCMediaType.VIDEO;
    /**
     * Both encryption flags default to false.
     */
    private boolean isVideoEncryptionEnable;
    private boolean isAudioEncryptionEnable;

    @Override
    public RCRTCJoinType getJoinType() {
        return mJoinType;
    }

    /**
     * 加入模式
     *
     * @param mJoinType 加入模式
     */
    public void setJoinType(RCRTCJoinType mJoinType) {
        this.mJoinType = mJoinType;
    }

    @Override
    public RCRTCAudioStreamConfig getAudioStreamConfig() {
        return mAudioStreamConfig;
    }

    /**
     * 设置音频配置
     *
     * @param mAudioStreamConfig 音频配置
     */
    public void setAudioConfig(RCRTCAudioStreamConfig mAudioStreamConfig) {
        this.mAudioStreamConfig = mAudioStreamConfig;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mMediaType;
    }

    /**
     * 设置媒体类型
     *
     * @param mMediaType 媒体类型
     */
    public void setMediaType(RCRTCMediaType mMediaType) {
        this.mMediaType = mMediaType;
    }

    @Override
    public boolean isVideoEncryptionEnable() {
        return isVideoEncryptionEnable;
    }

    /**
     * 设置视频流加密
     */
    public void enableVideoEncryption(boolean videoEncryptionEnable) {
        this.isVideoEncryptionEnable = videoEncryptionEnable;
    }

    @Override
    public boolean isAudioEncryptionEnable() {
        return isAudioEncryptionEnable;
    }

    /**
     * 设置音频流加密
     */
    public void enableAudioEncryption(boolean audioEncryptionEnable) {
        this.isAudioEncryptionEnable = audioEncryptionEnable;
    }

    public static class Builder extends RCCallConfig.Builder {

        /**
         * These defaults match those of CallConfigImpl, so a builder that is never configured
         * builds a config equal to a fresh instance.
         */
        private RCRTCJoinType mJoinType = RCRTCJoinType.KICK;
        private RCRTCAudioStreamConfig mAudioStreamConfig;
        private RCRTCMediaType mMediaType = RCRTCMediaType.VIDEO;
        /**
         * Stored on the builder but not copied by build, so it has no effect on the built config.
         */
        private boolean mAutoPublish = true;
        private boolean isVideoEncryptionEnable;
        private boolean isAudioEncryptionEnable;


        @Override
        public RCCallConfig build() {
            // Every call returns a new object. Later setter calls on the builder leave configs
            // that were already built unchanged, although the same audio config object is shared
            // by reference.
            CallConfigImpl config = new CallConfigImpl();
            config.setAudioConfig(mAudioStreamConfig);
            config.setJoinType(mJoinType);
            config.setMediaType(mMediaType);
            config.enableAudioEncryption(isAudioEncryptionEnable);
            config.enableVideoEncryption(isVideoEncryptionEnable);
            return config;
        }

        @Override
        public RCCallConfig.Builder setJoinType(RCRTCJoinType joinType) {
            // No null check is done; a null join type is stored and returned as is.
            mJoinType = joinType;
            return this;
        }

        @Override
        public RCCallConfig.Builder setAudioConfig(RCRTCAudioStreamConfig audioStreamConfig) {
            this.mAudioStreamConfig = audioStreamConfig;
            return this;
        }

        @Override
        public RCCallConfig.Builder setMediaType(RCRTCMediaType mediaType) {
            this.mMediaType = mediaType;
            return this;
        }

        @Override
        public RCCallConfig.Builder enableVideoEncryption(boolean videoEncryptionEnable) {
            isVideoEncryptionEnable = videoEncryptionEnable;
            return this;
        }

        @Override
        public RCCallConfig.Builder enableAudioEncryption(boolean audioEncryptionEnable) {
            isAudioEncryptionEnable = audioEncryptionEnable;
            return this;
        }
    }

    @Override
    public String toString() {
        return "CallConfigImpl{" +
                ", JoinType=" + mJoinType +
                ", AudioStreamConfig=" + (mAudioStreamConfig == null ? " null" : mAudioStreamConfig) +
                "isAudioEncryptionEnable=" + isAudioEncryptionEnable +
                " , isVideoEncryptionEnable=" + isVideoEncryptionEnable +
                '\'' +
                '}';
    }
}
