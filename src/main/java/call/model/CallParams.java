/*
 * Describes a call's media settings: media type, audio and video encryption flags, audio stream
 * config, kick-in-room value and join type. Its nested builder has setters that each return the
 * builder for chaining.
 */
package call.model;

import app.call4.CallConfigImpl;
import app.user.EncoderOptions;

public interface CallParams {

    cn.rongcloud.rtc.base.RCRTCMediaType getMediaType();

    boolean isAudioEncryptionEnable();

    boolean isVideoEncryptionEnable();

    EncoderOptions getAudioStreamConfig();

    int getKickInRoom();

    cn.rongcloud.rtc.base.RCRTCJoinType getJoinType();

    abstract class CallParamsBuilder {

        public static CallParamsBuilder create() {
            // Each call makes a new CallConfigImpl.CallConfigBuilder, which is the only concrete
            // builder this factory hands out.
            return new CallConfigImpl.CallConfigBuilder();
        }

        public abstract CallParams build();

        public abstract CallParamsBuilder setVideoCall(boolean enabled);

        public abstract CallParamsBuilder setRecordingFlag(boolean enabled);

        public abstract CallParamsBuilder setKickInRoom(int i);

        public abstract CallParamsBuilder setMediaType(cn.rongcloud.rtc.base.RCRTCMediaType mediaType);
    }

}
