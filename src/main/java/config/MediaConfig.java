package config;

import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.base.RCRTCRoomType;

import java.util.HashMap;
import java.util.Map;

import rtc.engine.api.RoomParams;

/**
 * The parameters a room is joined with, made with {@link RoomParams.RoomParamsBuilder#create()}:
 * audio and video on or off, the room's type and category, how a second join of the same user is
 * handled, the live role, and how many streams the room holds.
 */
public class MediaConfig implements RoomParams {
    /** Streams a room holds unless told otherwise. */
    public static final int DEFAULT_MAX_USERS = 30;

    private boolean audioEnabled;
    private boolean videoEnabled;
    private boolean autoSubscribeAudio;
    private RCRTCLiveRole liveRole;
    private int maxUsers;
    private RCRTCRoomType roomCategory;
    private RCRTCRoomType roomType;
    private RCRTCJoinType joinType;
    private boolean privateRoom;
    private boolean secure;
    private final Map<String, String> extras = new HashMap<>();

    MediaConfig(Builder builder) {
        this.audioEnabled = builder.audioEnabled;
        this.videoEnabled = builder.videoEnabled;
        this.autoSubscribeAudio = builder.autoSubscribeAudio;
        this.liveRole = builder.liveRole;
        this.maxUsers = builder.maxUsers;
        this.roomCategory = builder.roomCategory;
        this.roomType = builder.roomType;
        this.joinType = builder.joinType;
    }

    @Override
    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    @Override
    public boolean isVideoEnabled() {
        return videoEnabled;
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
        return roomCategory;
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
        this.roomCategory = roomCategory;
    }

    /** Back to the values a new builder gives. */
    @Override
    public void reset() {
        Builder defaults = new Builder();
        audioEnabled = defaults.audioEnabled;
        videoEnabled = defaults.videoEnabled;
        autoSubscribeAudio = defaults.autoSubscribeAudio;
        liveRole = defaults.liveRole;
        maxUsers = defaults.maxUsers;
        roomCategory = defaults.roomCategory;
        roomType = defaults.roomType;
        joinType = defaults.joinType;
        privateRoom = false;
        secure = false;
        extras.clear();
    }

    public static class Builder extends RoomParams.RoomParamsBuilder {
        boolean audioEnabled = true;
        boolean videoEnabled = true;
        boolean autoSubscribeAudio = false;
        RCRTCLiveRole liveRole = RCRTCLiveRole.BROADCASTER;
        int maxUsers = DEFAULT_MAX_USERS;
        RCRTCRoomType roomCategory = RCRTCRoomType.MEETING;
        RCRTCRoomType roomType = RCRTCRoomType.MEETING;
        RCRTCJoinType joinType = RCRTCJoinType.KICK;

        @Override
        public Builder setAudioEnabled(boolean audioEnabled) {
            this.audioEnabled = audioEnabled;
            return this;
        }

        @Override
        public Builder setVideoEnabled(boolean videoEnabled) {
            this.videoEnabled = videoEnabled;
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
            this.roomCategory = roomCategory;
            return this;
        }

        @Override
        public MediaConfig build() {
            return new MediaConfig(this);
        }
    }
}
