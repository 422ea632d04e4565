package cn.rongcloud.calllib.api;

import cn.rongcloud.calllib.impl.CallConfigImpl;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCMediaType;

/** How this user takes part in a call: media type, join type, audio config, media encryption. */
public interface RCCallConfig {
    RCRTCJoinType getJoinType();

    RCRTCAudioStreamConfig getAudioStreamConfig();

    RCRTCMediaType getMediaType();

    boolean isVideoEncryptionEnable();

    boolean isAudioEncryptionEnable();

    abstract class Builder {
        public static Builder create() {
            return new CallConfigImpl.Builder();
        }

        public abstract RCCallConfig build();

        public abstract Builder setJoinType(RCRTCJoinType joinType);

        public abstract Builder setAudioConfig(RCRTCAudioStreamConfig audioStreamConfig);

        public abstract Builder setMediaType(RCRTCMediaType mediaType);

        public abstract Builder enableVideoEncryption(boolean videoEncryptionEnable);

        public abstract Builder enableAudioEncryption(boolean audioEncryptionEnable);
    }
}
