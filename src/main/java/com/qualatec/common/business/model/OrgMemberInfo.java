/*
 * Mutable record of one user's membership, holding identity strings, int codes for status, role,
 * join type and activation, creator and updater strings, and long timestamps. It defines only
 * accessors and toString, with no equals or hashCode, so two instances compare by identity.
 */
package com.qualatec.common.business.model;

import androidx.annotation.NonNull;

public class OrgMemberInfo {

    private String memberId;

    @NonNull
    private String orgCode;

    @NonNull
    private String userId;

    /**
     * The four long timestamps default to 0, and the class fixes no unit for them.
     */
    private long createTime;

    /**
     * status, role, joinType and activationStatus are bare ints; the setters accept any value and
     * nothing here maps them to named constants.
     */
    private int status;

    private int role;

    private int joinType;

    private String inviteUser;

    private long activationTime;

    private int activationStatus;

    private long syncTime;

    private String createUser;

    private long updateTime;

    private String updateUser;

    @NonNull
    public String getMemberId() {
        return memberId;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    @NonNull
    public String getUserId() {
        return userId;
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

    /**
     * Prints userId first, then the other fields, but leaves memberId out, so two members that
     * differ only in memberId print identically.
     */
    @Override
    public String toString() {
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
}
