/*
 * Holds one row of a Room query. For a group member it carries the member's user id, names and
 * avatar, together with the group's id, org code, portrait and creation time.
 */
package com.qualatec.im.db.action.query;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

/**
 * Room can fill the six public fields directly. The two private ones, groupPortraitUri and
 * createTime, are filled through their setters. This class has no parcel support.
 */
public class GroupMemberForGroupAvatar {
    @ColumnInfo(name = "group_id")
    public String groupId;
    /**
     * channelId is bound to the org_code column, so a query must return org_code for this field to
     * be set.
     */
    @ColumnInfo(name = "org_code")
    public String channelId;
    @ColumnInfo(name = "user_id")
    public String userId;
    @ColumnInfo(name = "local_name")
    public String localName;
    @ColumnInfo(name = "portrait_uri")
    public String memberAvatar;
    @ColumnInfo(name = "name")
    public String memberName;
    @ColumnInfo(name = "portrait_url")
    private String groupPortraitUri;
    @ColumnInfo(name = "create_time")
    private long createTime;//创建时间

    @NonNull
    public String getChannelId() {
        return channelId;
    }

    public long getCreateTime() {
        return createTime;
    }

    @NonNull
    public String getGroupId() {
        return groupId;
    }

    public String getGroupPortraitUri() {
        return groupPortraitUri;
    }

    public String getLocalName() {
        return localName;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public String getMemberName() {
        return memberName;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setChannelId(@NonNull String channelId) {
        this.channelId = channelId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGroupId(@NonNull String groupId) {
        this.groupId = groupId;
    }

    public void setGroupPortraitUri(String groupPortraitUri) {
        this.groupPortraitUri = groupPortraitUri;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
