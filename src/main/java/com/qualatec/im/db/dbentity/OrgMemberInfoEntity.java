package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * Room row of the org_member_info table.
 */
@Entity(tableName = "org_member_info", primaryKeys = {"user_id", "org_code"})
public class OrgMemberInfoEntity {
    @ColumnInfo(name = "user_id")
    @NonNull
    private String userId = "";

    @ColumnInfo(name = "org_code")
    @NonNull
    private String orgCode = "";

    @ColumnInfo(name = "member_id")
    private String memberId;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "role")
    private int role;

    @ColumnInfo(name = "join_type")
    private int joinType;

    @ColumnInfo(name = "invite_user")
    private String inviteUser;

    @ColumnInfo(name = "activation_time")
    private long activationTime;

    @ColumnInfo(name = "activation_status")
    private int activationStatus;

    @ColumnInfo(name = "sync_time")
    private long syncTime;

    @ColumnInfo(name = "create_user")
    private String createUser;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    @ColumnInfo(name = "update_user")
    private String updateUser;

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public String getInviteUser() {
        return inviteUser;
    }

    public void setInviteUser(String inviteUser) {
        this.inviteUser = inviteUser;
    }

    public long getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(long activationTime) {
        this.activationTime = activationTime;
    }

    public int getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(int activationStatus) {
        this.activationStatus = activationStatus;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
