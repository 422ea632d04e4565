/*
 * Describes one organization the user has joined, decoded with Gson from keys such as "oid",
 * "crtTime" and "ver", with a TeamConfigResponse nested under "teamConfig". Fields are
 * package-private, so code in the same package can read them directly as well as through the
 * accessors. toString prints every field, the nested config through its own toString.
 */
package com.qualatec.contact.core.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The type My joined list response.
 *
 */

public class MyJoinedListResponse {

    /**
     * Every field carries an explicit key, so Java names can change without touching the JSON;
     * only "crtTime", "oid", "teamConfig" and "ver" differ from the field names.
     */
    @SerializedName("crtTime")
    long createTime;
    @SerializedName("description")
    String description;
    /**
     * An int rather than a boolean; whatever value arrives is stored unchanged and defaults to 0
     * when absent.
     */
    @SerializedName("isNeedApprove")
    int isNeedApprove;
    @SerializedName("joinTime")
    long joinTime;
    @SerializedName("logo")
    String logo;
    @SerializedName("name")
    String name;
    /**
     * The JSON key is "oid" but the value is exposed as orgCode through getOrgCode and setOrgCode.
     */
    @SerializedName("oid")
    String orgCode;
    @SerializedName("role")
    int role;
    @SerializedName("shortName")
    String shortName;
    @SerializedName("status")
    int status;
    /**
     * Stays null if the key is absent, and toString then prints "teamConfigResponse=null".
     */
    @SerializedName("teamConfig")
    TeamConfigResponse teamConfigResponse;
    @SerializedName("ver")
    long version;

    /**
     * Prints fields in a different order from their declaration, starting with orgCode and name.
     */
    @Override
    public String toString() {
        return "MyJoinedListResponse{" +
                "orgCode='" + orgCode + '\'' +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", description='" + description + '\'' +
                ", logo='" + logo + '\'' +
                ", status=" + status +
                ", createTime=" + createTime +
                ", version=" + version +
                ", isNeedApprove=" + isNeedApprove +
                ", role=" + role +
                ", joinTime=" + joinTime +
                ", teamConfigResponse=" + teamConfigResponse +
                '}';
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getIsNeedApprove() {
        return isNeedApprove;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public int getRole() {
        return role;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStatus() {
        return status;
    }

    public TeamConfigResponse getTeamConfigResponse() {
        return teamConfigResponse;
    }

    public long getVersion() {
        return version;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsNeedApprove(int isNeedApprove) {
        this.isNeedApprove = isNeedApprove;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeamConfigResponse(TeamConfigResponse teamConfigResponse) {
        this.teamConfigResponse = teamConfigResponse;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
