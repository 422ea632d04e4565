/*
 * Holds a user's identity within one group and channel: ids, nickname, portrait URL and an int
 * role. The constructor does not take a role, so mRole stays 0 until setRole is called. Nickname
 * and user id have no setters and are fixed at construction.
 */
package com.qualatec.common.business.group.model;

public class GroupUserInfo {

    private String mChannelId;

    private String mGroupId;

    private String mNickname;

    private String mPortraitUrl;

    private int mRole;

    private String mUserId;

    /**
     * Takes arguments in the order group id, user id, channel id. Because all of them are strings,
     * swapping two still compiles.
     */
    public GroupUserInfo(String groupId, String userId, String channelId, String nickname, String portraitUrl) {
        mGroupId = groupId;
        mNickname = nickname;
        mUserId = userId;
        mChannelId = channelId;
        mPortraitUrl = portraitUrl;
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
        mChannelId = channelId;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void setPortraitUrl(String portraitUrl) {
        mPortraitUrl = portraitUrl;
    }

    public void setRole(int role) {
        mRole = role;
    }

}
