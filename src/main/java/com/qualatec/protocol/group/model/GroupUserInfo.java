/*
 * Holds one user's data within a group on a channel: group, user and channel ids, nickname,
 * portrait URL and a role code. The constructor sets every field except the role, which stays 0
 * until setRole is called. Nickname and user id have no setters, so they are fixed once the object
 * is constructed.
 */
package com.qualatec.protocol.group.model;

public class GroupUserInfo {
    private String mGroupId;
    private String mNickname;
    private String mUserId;
    private String mPortraitUrl;
    private String mChannelId;
    private int mRole;

    /**
     * The argument order is groupId, userId, channelId, nickname, then portraitUrl, which differs
     * from the field order; swapping the string arguments compiles without error.
     */
    public GroupUserInfo(String groupId, String userId, String channelId, String nickname, String portraitUrl) {
        this.mGroupId = groupId;
        this.mNickname = nickname;
        this.mUserId = userId;
        this.mChannelId = channelId;
        this.mPortraitUrl = portraitUrl;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getPortraitUrl() {
        return mPortraitUrl;
    }

    public int getRole() {
        return mRole;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setChannelId(String channelId) {
        this.mChannelId = channelId;
    }

    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.mPortraitUrl = portraitUrl;
    }

    public void setRole(int role) {
        this.mRole = role;
    }
}
