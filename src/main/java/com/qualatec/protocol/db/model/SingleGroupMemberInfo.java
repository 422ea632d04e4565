/*
 * Mirrors one group member as exchanged in JSON through Gson. @SerializedName ties most fields to
 * a short wire key, and plain getters and setters expose the values. groupId carries no key
 * annotation, so Gson reads and writes it under its field name.
 */
package com.qualatec.protocol.db.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class SingleGroupMemberInfo {

    private String groupId;
    @SerializedName("uid")
    @NonNull
    private String memberId;
    @SerializedName("logo")
    private String logo;
    @SerializedName("name")
    private String name;
    @SerializedName("alias")
    private String alias;
    /**
     * Keys differ from field names: "ver" fills version, "crtTime" fills createTime and "origOid"
     * fills originOrgCode. A payload that lacks a numeric key leaves that field at 0.
     */
    @SerializedName("ver")
    private long version;
    @SerializedName("crtTime")
    private long createTime;
    @SerializedName("status")
    private int status;
    @SerializedName("role")
    private int role;
    @SerializedName("origOid")
    private String originOrgCode;

    /**
     * The label reads GroupMemberInfoDes, and alias and originOrgCode are left out. version and
     * createTime print in quotes even though they are longs, for example version='5'.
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

    @NonNull
    public String getMemberId() {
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
}
