/*
 * Lightweight Room projection of a group member: channel, group and user ids plus display name,
 * avatar and local name. Several field names differ from their column names, so the SQL must
 * return those column names for Room to fill the fields.
 */
package com.qualatec.im.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class GroupMemberSimpleInfo {

    /**
     * Filled from the org_code column, not a column named channelId.
     */
    @NonNull
    @ColumnInfo(name = "org_code")
    private String channelId;

    @NonNull
    @ColumnInfo(name = "group_id")
    private String groupId;

    /**
     * All three ids are declared non-null, so Room requires these columns to be NOT NULL.
     */
    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;

    /**
     * memberName and memberAvatar come from the name and portrait_uri columns, so the query must
     * return those names or alias to them.
     */
    @ColumnInfo(name = "name")
    private String memberName;

    @ColumnInfo(name = "portrait_uri")
    private String memberAvatar;

    @ColumnInfo(name = "local_name")
    private String localName;

    @NonNull
    public String getChannelId() {
        return this.channelId;
    }

    @NonNull
    public String getGroupId() {
        return this.groupId;
    }

    public String getLocalName() {
        return this.localName;
    }

    public String getMemberAvatar() {
        return this.memberAvatar;
    }

    public String getMemberName() {
        return this.memberName;
    }

    @NonNull
    public String getUserId() {
        return this.userId;
    }

    public void setChannelId(@NonNull String channelId) {
        this.channelId = channelId;
    }

    public void setGroupId(@NonNull String groupId) {
        this.groupId = groupId;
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
