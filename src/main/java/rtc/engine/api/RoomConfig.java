/*
 * Offers a room config builder: create() returns a MediaConfig2.Builder, whose setters chain and
 * whose build() yields the RoomConfig.
 */
package rtc.engine.api;

import cn.rongcloud.rtc.base.RCRTCParamsType;

import rtc.config.MediaConfig2;

public interface RoomConfig {

    abstract class RoomConfigBuilder {
        public static RoomConfigBuilder create() {
            // Each call makes a new builder, so settings do not carry over between builds.
            return new MediaConfig2.Builder();
        }

        public abstract RoomConfigBuilder setAudioEnabled(boolean audioEnabled);

        public abstract RoomConfigBuilder setVideoEnabled(boolean videoEnabled);

        public abstract RoomConfigBuilder setAutoSubscribe(boolean autoSubscribe);

        public abstract RoomConfigBuilder setBitrateMode(RCRTCParamsType.VideoBitrateMode bitrateMode);

        public abstract RoomConfig build();
    }
}
