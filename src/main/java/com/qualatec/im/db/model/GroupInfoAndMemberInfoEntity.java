/*
 * Room query row for one group member, with group and user ids, a nickname and its spelling,
 * numeric role, type and status codes, three timestamps and a member version. getRoleType and
 * getStatusType convert the stored ints to enum values. The remaining accessors are plain getters
 * and setters, and none of them validate input. groupId and userId are declared non-null, but
 * their setters take any String without checking.
 */
package com.qualatec.im.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.db.model.type.GroupMemberStatusType;

public class GroupInfoAndMemberInfoEntity  {

    /**
     * Declared non-null, so Room expects a NOT NULL group_id column. setGroupId does not enforce
     * this.
     */
    @NonNull
    @ColumnInfo(name = "group_id")
    private String groupId;

    /**
     * Declared non-null like groupId, and setUserId does not check it either.
     */
    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;

    @ColumnInfo(name = "nickname")
    private String nickName;

    @ColumnInfo(name = "nickname_spelling")
    private String nickNameSpelling;

    @ColumnInfo(name = "role")
    private int role;

    @ColumnInfo(name = "type")
    private int type;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "join_time")
    private long joinTime;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    @ColumnInfo(name = "member_version")
    private long memberVersion;

    /**
     * Hands the raw role int to GroupMemberRoleType.getRole for conversion. This class does no
     * range check of its own.
     */
    public GroupMemberRoleType getRoleType() {
        return GroupMemberRoleType.getRole(this.role);
    }

    /**
     * Only 2, 3 and 4 have their own cases; every other value falls back to TYPE_ADD. Example:
     * status 3 gives TYPE_REMOVE, while 0, 1 or 9 all give TYPE_ADD, so an unknown code reads as
     * an added member.
     */
    public GroupMemberStatusType getStatusType() {
        switch (this.status) {
            case 2:
                return GroupMemberStatusType.TYPE_UPDATE;
            case 3:
                return GroupMemberStatusType.TYPE_REMOVE;
            case 4:
                return GroupMemberStatusType.TYPE_QUIT;
            default:
                return GroupMemberStatusType.TYPE_ADD;
        }
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public long getJoinTime() {
        return this.joinTime;
    }

    public long getMemberVersion() {
        return this.memberVersion;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getNickNameSpelling() {
        return this.nickNameSpelling;
    }

    public int getRole() {
        return this.role;
    }

    public int getStatus() {
        return this.status;
    }

    public int getType() {
        return this.type;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setMemberVersion(long memberVersion) {
        this.memberVersion = memberVersion;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNickNameSpelling(String nickNameSpelling) {
        this.nickNameSpelling = nickNameSpelling;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
