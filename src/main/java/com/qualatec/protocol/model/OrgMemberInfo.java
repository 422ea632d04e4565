/*
 * Mutable record of one user's membership in one organization: the userId, orgCode and memberId,
 * its status, role, join type and activation fields, the inviter, and creation, update and sync
 * times with the users behind them. The class has only getters and setters, so no value is
 * validated or defaulted, and toString prints every field except memberId.
 */
package com.qualatec.protocol.model;

import androidx.annotation.NonNull;

public class OrgMemberInfo {
    private int activationStatus;
    private long activationTime;
    /**
     * createTime, activationTime, syncTime and updateTime are raw longs, and the class attaches no
     * unit or time zone to them.
     */
    private long createTime;
    private String createUser;
    private String inviteUser;//邀请者userid
    private int joinType;
    private String memberId;
    @NonNull
    private String orgCode;
    private int role;
    private int status;
    private long syncTime;
    private long updateTime;
    private String updateUser;
    @NonNull
    private String userId;

    @Override
    public String toString() {
        // memberId is left out, so two records that differ only in memberId print the same.
        return "OrgMemberInfo{" +
                "userId='" + userId + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", createTime=" + createTime +
                ", status=" + status +
                ", role=" + role +
                ", joinType=" + joinType +
                ", inviteUser='" + inviteUser + '\'' +
                ", activationTime=" + activationTime +
                ", activationStatus=" + activationStatus +
                ", syncTime=" + syncTime +
                ", createUser='" + createUser + '\'' +
                ", updateTime=" + updateTime +
                ", updateUser='" + updateUser + '\'' +
                '}';
    }

    public int getActivationStatus() {
        return activationStatus;
    }

    public long getActivationTime() {
        return activationTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getInviteUser() {
        return inviteUser;
    }

    public int getJoinType() {
        return joinType;
    }

    /**
     * The annotation is a lint hint only, and the field has no initializer, so this returns null
     * until setMemberId has been called.
     */
    @NonNull
    public String getMemberId() {
        return memberId;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setActivationStatus(int activationStatus) {
        this.activationStatus = activationStatus;
    }

    public void setActivationTime(long activationTime) {
        this.activationTime = activationTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setInviteUser(String inviteUser) {
        this.inviteUser = inviteUser;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public void setMemberId(@NonNull String memberId) {
        this.memberId = memberId;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
