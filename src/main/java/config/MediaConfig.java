package config;

import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.base.RCRTCRoomType;

import java.util.HashMap;
import java.util.Map;

import rtc.engine.api.RoomParams;

/**
 * The parameters a room is joined with, made with {@link RoomParams.RoomParamsBuilder#create()}:
 * whether audio and video are encrypted, the room's type, how a second join of the same user is
 * handled, the live role, and how many streams the room holds. The room category is the room type
 * under another name: both setters and both getters use the one value.
 */
public class MediaConfig implements RoomParams {
    /** Streams a room holds unless told otherwise. */
    public static final int DEFAULT_MAX_USERS = 30;

    private boolean audioEncryption;
    private boolean videoEncryption;
    private boolean autoSubscribeAudio;
    private RCRTCLiveRole liveRole;
    private int maxUsers;
    private RCRTCRoomType roomType;
    private RCRTCJoinType joinType;
    private boolean privateRoom;
    private boolean secure;
    private final Map<String, String> extras = new HashMap<>();

    MediaConfig(Builder builder) {
        this.audioEncryption = builder.audioEncryption;
        this.videoEncryption = builder.videoEncryption;
        this.autoSubscribeAudio = builder.autoSubscribeAudio;
        this.liveRole = builder.liveRole;
        this.maxUsers = builder.maxUsers;
        this.roomType = builder.roomType;
        this.joinType = builder.joinType;
    }

    @Override
    public boolean isAudioEncryptionEnabled() {
        return audioEncryption;
    }

    @Override
    public boolean isVideoEncryptionEnabled() {
        return videoEncryption;
    }

    @Override
    public boolean isAutoSubscribeAudio() {
        return autoSubscribeAudio;
    }

    @Override
    public RCRTCLiveRole getLiveRole() {
        return liveRole;
    }

    @Override
    public int getMaxUsers() {
        return maxUsers;
    }

    @Override
    public RCRTCRoomType getRoomCategory() {
        return roomType;
    }

    @Override
    public RCRTCRoomType getRoomType() {
        return roomType;
    }

    @Override
    public RCRTCJoinType getJoinType() {
        return joinType;
    }

    @Override
    public boolean isPrivate() {
        return privateRoom;
    }

    @Override
    public boolean isSecure() {
        return secure;
    }

    @Override
    public Map<String, String> getExtras() {
        return extras;
    }

    @Override
    public void setCategory(RCRTCRoomType roomCategory) {
        this.roomType = roomCategory;
    }

    /** Back to the values a new builder gives. */
    @Override
    public void reset() {
        Builder defaults = new Builder();
        audioEncryption = defaults.audioEncryption;
        videoEncryption = defaults.videoEncryption;
        autoSubscribeAudio = defaults.autoSubscribeAudio;
        liveRole = defaults.liveRole;
        maxUsers = defaults.maxUsers;
        roomType = defaults.roomType;
        joinType = defaults.joinType;
        privateRoom = false;
        secure = false;
        extras.clear();
    }

    public static class Builder extends RoomParams.RoomParamsBuilder {
        boolean audioEncryption = false;
        boolean videoEncryption = false;
        boolean autoSubscribeAudio = false;
        RCRTCLiveRole liveRole = RCRTCLiveRole.BROADCASTER;
        int maxUsers = DEFAULT_MAX_USERS;
        RCRTCRoomType roomType = RCRTCRoomType.MEETING;
        RCRTCJoinType joinType = RCRTCJoinType.KICK;

        @Override
        public Builder enableAudioEncryption(boolean enable) {
            this.audioEncryption = enable;
            return this;
        }

        @Override
        public Builder enableVideoEncryption(boolean enable) {
            this.videoEncryption = enable;
            return this;
        }

        @Override
        public Builder setJoinType(RCRTCJoinType joinType) {
            this.joinType = joinType;
            return this;
        }

        @Override
        public Builder setLiveRole(RCRTCLiveRole liveRole) {
            this.liveRole = liveRole;
            return this;
        }

        @Override
        public Builder setRoomType(RCRTCRoomType roomType) {
            this.roomType = roomType;
            return this;
        }

        @Override
        public Builder setRoomCategory(RCRTCRoomType roomCategory) {
            this.roomType = roomCategory;
            return this;
        }

        @Override
        public MediaConfig build() {
            return new MediaConfig(this);
        }
    }
}
