/*
 * Maps an organization's details, with every field tied to its JSON key by SerializedName. The
 * fields cover identity, owner, member count, approval setting, the caller's role, join time and
 * two second-based countdown values. @Keep stops code shrinking from removing or renaming the
 * class and its members. The class only holds the values; it converts none of them.
 */
package com.qualatec.protocol.userinfo.responose;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TeamInfoResponseEntity {
    /**
     * Int fields such as this one read 0 when the key is missing from the response.
     */
    @SerializedName("dissolveCountDown")
    private int dissolveCountDown;
    /**
     * Join time is a long, while crtTime and uptTime below are kept as strings, so the two kinds
     * of time need different handling.
     */
    @SerializedName("joinTime")
    private long joinTime;
    @SerializedName("logo")
    private String logo;
    /**
     * The member count arrives as a string and is not converted to a number here.
     */
    @SerializedName("count")
    private String memberCount;
    /**
     * The approval setting is held as a string, not a boolean, so callers must compare it with the
     * server's values.
     */
    @SerializedName("isNeedApprove")
    private String orgApprove;
    @SerializedName("oid")
    private String orgCode;
    @SerializedName("crtTime")
    private String orgCreateTime;
    /**
     * The JSON key "name" fills orgName.
     */
    @SerializedName("name")
    private String orgName;
    @SerializedName("ownerId")
    private String orgOwnerId;
    @SerializedName("uptTime")
    private String orgUpdateTime;
    @SerializedName("protocolSeconds")
    private int protocolSeconds;
    @SerializedName("role")
    private int role;
    @SerializedName("shortName")
    private String shortName;
    @SerializedName("status")
    private String status;

    public String toString() {
        // Prints all fourteen fields and wraps even the numeric ones in quotes.
        return "TeamInfoResponseEntity{orgCode='" + this.orgCode + '\'' + ", orgName='" + this.orgName + '\'' + ", shortName='" + this.shortName + '\'' + ", logo='" + this.logo + '\'' + ", memberCount='" + this.memberCount + '\'' + ", orgOwnerId='" + this.orgOwnerId + '\'' + ", status='" + this.status + '\'' + ", orgCreateTime='" + this.orgCreateTime + '\'' + ", orgUpdateTime='" + this.orgUpdateTime + '\'' + ", orgApprove='" + this.orgApprove + '\'' + ", role='" + this.role + '\'' + ", joinTime='" + this.joinTime + '\'' + ", dissolveCountDown='" + this.dissolveCountDown + '\'' + ", protocolSeconds='" + this.protocolSeconds + '\'' + '}';
    }

    public int getDissolveCountDown() {
        return this.dissolveCountDown;
    }

    public long getJoinTime() {
        return this.joinTime;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getMemberCount() {
        return this.memberCount;
    }

    public String getOrgApprove() {
        return this.orgApprove;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public String getOrgCreateTime() {
        return this.orgCreateTime;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public String getOrgOwnerId() {
        return this.orgOwnerId;
    }

    public String getOrgUpdateTime() {
        return this.orgUpdateTime;
    }

    public int getProtocolSeconds() {
        return this.protocolSeconds;
    }

    public int getRole() {
        return this.role;
    }

    public String getShortName() {
        return this.shortName;
    }

    public String getStatus() {
        return this.status;
    }

    public void setDissolveCountDown(int dissolveCountDown) {
        this.dissolveCountDown = dissolveCountDown;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public void setOrgApprove(String orgApprove) {
        this.orgApprove = orgApprove;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgCreateTime(String orgCreateTime) {
        this.orgCreateTime = orgCreateTime;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgOwnerId(String orgOwnerId) {
        this.orgOwnerId = orgOwnerId;
    }

    public void setOrgUpdateTime(String orgUpdateTime) {
        this.orgUpdateTime = orgUpdateTime;
    }

    public void setProtocolSeconds(int protocolSeconds) {
        this.protocolSeconds = protocolSeconds;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
