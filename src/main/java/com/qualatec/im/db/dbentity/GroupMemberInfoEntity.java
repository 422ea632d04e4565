package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * Room row of the group_member_entity table.
 */
@Entity(tableName = "group_member_entity", primaryKeys = {"group_id", "user_id"})
public class GroupMemberInfoEntity {
    @ColumnInfo(name = "group_id")
    @NonNull
    private String groupId = "";

    @ColumnInfo(name = "user_id")
    @NonNull
    private String userId = "";

    @ColumnInfo(name = "nickname")
    private String nickName;

    @ColumnInfo(name = "nickname_spelling")
    private String nickNameSpelling;

    @ColumnInfo(name = "role")
    private int role;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    @ColumnInfo(name = "join_time")
    private long joinTime;

    @ColumnInfo(name = "inviter_id")
    private String inviterId;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "member_version")
    private long memberVersion;

    @ColumnInfo(name = "origin_org_code")
    private String originOrgCode;

    @NonNull
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(@NonNull String groupId) {
        this.groupId = groupId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickname) {
        this.nickName = nickname;
    }

    public String getNickNameSpelling() {
        return nickNameSpelling;
    }

    public void setNickNameSpelling(String nicknameSpelling) {
        this.nickNameSpelling = nicknameSpelling;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getMemberVersion() {
        return memberVersion;
    }

    public void setMemberVersion(long memberVersion) {
        this.memberVersion = memberVersion;
    }

    public String getOriginOrgCode() {
        return originOrgCode;
    }

    public void setOriginOrgCode(String originOrgCode) {
        this.originOrgCode = originOrgCode;
    }
}
