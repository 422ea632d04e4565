package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

/**
 * Partial group_member_entity row for GroupMemberDao.updateMemberInfo: matched by group id and
 * user id, it writes the member's nickname, role, status, join time, origin org and version.
 */
public class UpdateGroupMemberInfoEntity {
    @NonNull
    @ColumnInfo(name = "group_id")
    private String groupId = "";

    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId = "";

    @ColumnInfo(name = "nickname")
    private String nickName;

    @ColumnInfo(name = "role")
    private int role;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "origin_org_code")
    private String originOrgCode;

    @ColumnInfo(name = "member_version")
    private long memberVersion;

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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getOriginOrgCode() {
        return originOrgCode;
    }

    public void setOriginOrgCode(String originOrgCode) {
        this.originOrgCode = originOrgCode;
    }

    public long getMemberVersion() {
        return memberVersion;
    }

    public void setMemberVersion(long memberVersion) {
        this.memberVersion = memberVersion;
    }
}
