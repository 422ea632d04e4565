package rtc.engine.api;

import cn.rongcloud.rtc.base.g_2;
import cn.rongcloud.rtc.base.i_2;
import cn.rongcloud.rtc.base.RCRTCRoomType;

import java.util.Map;

import config.MediaConfig;

public interface RoomParams {
    boolean isAudioEnabled();

    boolean isVideoEnabled();

    i_2 getEncodeConfig();

    int getMaxUsers();

    /**
     * Category and type are both RCRTCRoomType but are separate values. Each has its own getter and builder
     * setter.
     */
    RCRTCRoomType getRoomCategory();

    RCRTCRoomType getRoomType();

    g_2 getJoinType();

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

        public abstract RoomParamsBuilder setAudioEnabled(boolean audioEnabled);

        public abstract RoomParamsBuilder setVideoEnabled(boolean videoEnabled);

        public abstract RoomParamsBuilder setJoinType(g_2 joinType);

        public abstract RoomParamsBuilder setEncodeConfig(i_2 encodeConfig);

        public abstract RoomParamsBuilder setRoomType(RCRTCRoomType roomType);

        public abstract RoomParamsBuilder setRoomCategory(RCRTCRoomType roomCategory);

        public abstract RoomParams build();
    }

}
