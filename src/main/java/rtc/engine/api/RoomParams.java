package rtc.engine.api;

import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.base.RCRTCRoomType;

import java.util.Map;

import config.MediaConfig;

public interface RoomParams {
    boolean isAudioEncryptionEnabled();

    boolean isVideoEncryptionEnabled();

    /** Whether the room subscribes the audio of remote users by itself when they publish it. */
    boolean isAutoSubscribeAudio();

    RCRTCLiveRole getLiveRole();

    int getMaxUsers();

    /**
     * The room type under the name some callers use: category and type are one value.
     */
    RCRTCRoomType getRoomCategory();

    RCRTCRoomType getRoomType();

    RCRTCJoinType getJoinType();

    boolean isPrivate();

    boolean isSecure();

    Map<String, String> getExtras();

    /**
     * Changes an instance that has already been built, so every holder of that same object sees
     * the new category.
     */
    void setCategory(RCRTCRoomType roomCategory);

    void reset();

    /**
     * Declared inside an interface, so this class is implicitly public and static.
     */
    abstract class RoomParamsBuilder {
        /**
         * Returns a new MediaConfig.Builder on every call.
         */
        public static RoomParamsBuilder create() {
            return new MediaConfig.Builder();
        }

        public abstract RoomParamsBuilder enableAudioEncryption(boolean enable);

        public abstract RoomParamsBuilder enableVideoEncryption(boolean enable);

        public abstract RoomParamsBuilder setJoinType(RCRTCJoinType joinType);

        public abstract RoomParamsBuilder setLiveRole(RCRTCLiveRole liveRole);

        public abstract RoomParamsBuilder setRoomType(RCRTCRoomType roomType);

        public abstract RoomParamsBuilder setRoomCategory(RCRTCRoomType roomCategory);

        public abstract RoomParams build();
    }

}
