/*
 * Gson-mapped record of one group member: alias, logo, name, origin organization, role, status,
 * creation time and version. Annotated fields read JSON keys such as uid, crtTime, origOid and
 * ver. groupId has no annotation, so Gson binds it by its field name or a caller sets it
 * afterwards. memberId is marked NonNull for tooling, but nothing in the class checks it at
 * runtime.
 */
package com.qualatec.contact.core.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class SingleGroupMemberResponse {
    
    @SerializedName("alias")
    private String alias;
    @SerializedName("crtTime")
    private long createTime;
    /**
     * Carries no serialized-name annotation, so the key groupId is used if the JSON has one.
     */
    private String groupId;
    @SerializedName("logo")
    private String logo;
    /**
     * The NonNull marker is a lint hint only. Gson leaves memberId null when the JSON lacks a uid
     * key.
     */
    @SerializedName("uid")
    @NonNull
    private String memberId;
    @SerializedName("name")
    private String name;
    @SerializedName("origOid")
    private String originOrgCode;
    @SerializedName("role")
    private int role;
    @SerializedName("status")
    private int status;
    /**
     * Read from the key ver and kept as a long, as is createTime from crtTime.
     */
    @SerializedName("ver")
    private long version;
    
    @Override
    public String toString() {
        // Labels itself GroupMemberInfoDes and omits alias and originOrgCode. version and
        // createTime are printed inside quotes even though they are numbers.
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
