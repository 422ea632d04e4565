// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api;

import rtc.engine.api.RoomConfig;

public class RCRTCConfig implements RoomConfig {
    private final boolean autoReconnect;
    private final boolean srtp;
    private final boolean encoderTexture;
    private final boolean hardwareDecoder;
    private final boolean hardwareEncoder;

    private RCRTCConfig(Builder builder) {
        this.autoReconnect = builder.autoReconnect;
        this.srtp = builder.srtp;
        this.encoderTexture = builder.encoderTexture;
        this.hardwareDecoder = builder.hardwareDecoder;
        this.hardwareEncoder = builder.hardwareEncoder;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public boolean isSRTPEnabled() {
        return srtp;
    }

    public boolean isEncoderTextureEnabled() {
        return encoderTexture;
    }

    public boolean isHardwareDecoderEnabled() {
        return hardwareDecoder;
    }

    public boolean isHardwareEncoderEnabled() {
        return hardwareEncoder;
    }

    public static class Builder {
        private boolean autoReconnect = true;
        private boolean srtp;
        private boolean encoderTexture = true;
        private boolean hardwareDecoder = true;
        private boolean hardwareEncoder = true;

        public static Builder create() {
            return new Builder();
        }

        public Builder enableAutoReconnect(boolean enable) {
            this.autoReconnect = enable;
            return this;
        }

        public Builder enableSRTP(boolean enable) {
            this.srtp = enable;
            return this;
        }

        public Builder enableEncoderTexture(boolean enable) {
            this.encoderTexture = enable;
            return this;
        }

        public Builder enableHardwareDecoder(boolean enable) {
            this.hardwareDecoder = enable;
            return this;
        }

        public Builder enableHardwareEncoder(boolean enable) {
            this.hardwareEncoder = enable;
            return this;
        }

        public RCRTCConfig build() {
            return new RCRTCConfig(this);
        }
    }
}
