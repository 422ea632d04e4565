/*
 * Describes one member of a group as Gson reads it from JSON. @SerializedName binds the short
 * keys, such as uid, ver and crtTime, to readable field names. groupId has no such annotation, so
 * Gson reads and writes it under the key groupId, or it can be set through setGroupId. The class
 * holds data only, and toString gives a log line.
 */
package com.qualatec.common.business.db.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * 群成员描述类
 */
public class SingleGroupMemberInfo {
    @SerializedName(value = "origOid")
    private String originOrgCode;  //所属组织ID
    @SerializedName(value = "ver")
    private long version;
    private String groupId;
    @SerializedName(value = "uid")
    @NonNull
    private String memberId;
    @SerializedName(value = "logo")
    private String logo;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "alias")
    private String alias;
    @SerializedName(value = "crtTime")
    private long createTime;
    /**
     * status and role are raw ints from JSON. Because Gson builds the object with the implicit
     * no-argument constructor, a missing key leaves the field at 0.
     */
    @SerializedName(value = "status")
    private int status;
    @SerializedName(value = "role")
    private int role;

    public String getAlias() {
        return alias;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getLogo() {
        return logo;
    }

    public @NonNull String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getOriginOrgCode() {
        return originOrgCode;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public long getVersion() {
        return version;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMemberId(@NonNull String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginOrgCode(String originOrgCode) {
        this.originOrgCode = originOrgCode;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Prints under the label GroupMemberInfoDes and leaves out originOrgCode and alias. version
     * and createTime are wrapped in quotes although they are numbers, so log parsing must allow
     * for that.
     */
    @Override
    public String toString() {
        return "GroupMemberInfoDes{" +
                "groupId='" + groupId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", logo='" + logo + '\'' +
                ", name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", createTime='" + createTime + '\'' +
                ", status=" + status +
                ", role=" + role +
                '}';
    }
}
