/*
 * Holds one organisation's details as Gson reads them from JSON, with each field bound to its JSON
 * key by @SerializedName. @Keep stops code shrinking from stripping or renaming the class and its
 * fields, so reflection can still find them. Gson sets the fields directly, so the getters and
 * setters matter only to code that reads or edits the object afterwards. Keys missing from the
 * JSON leave the Strings null and leave role and joinTime at 0.
 */
package com.qualatec.contact.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

//组织信息对象
@Keep
public class TeamInfoResponseEntity {
    //组织编号
    @SerializedName("oid")
    private String orgCode;

    //组织名称
    @SerializedName("name")
    private String orgName;

    //组织简称
    @SerializedName("shortName")
    private String shortName;

    //组织logo
    @SerializedName("logo")
    private String logo;

    //团队总人数
    @SerializedName("count")
    private String memberCount;

    //团队拥有者 用户id
    @SerializedName("ownerId")
    private String orgOwnerId;

    //组织状态
    @SerializedName("status")
    private String status;

    //创建时间
    @SerializedName("crtTime")
    private String orgCreateTime;

    //更新时间
    @SerializedName("uptTime")
    private String orgUpdateTime;

    //邀请成员 权限
    @SerializedName("isNeedApprove")
    private String orgApprove;

    // 用户角色类型
    @SerializedName("role")
    private int role;

    //加入时间
    @SerializedName("joinTime")
    private long joinTime;

    /**
     * joinTime is the only long field, and a missing "joinTime" key reads back as 0 rather than
     * null.
     */
    public long getJoinTime() {
        return joinTime;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * The member count comes from the "count" key as a String, so callers must parse it themselves
     * and handle null or non-numeric text.
     */
    public String getMemberCount() {
        return memberCount;
    }

    /**
     * Returns the raw "isNeedApprove" value as a String, with no conversion to a boolean here.
     */
    public String getOrgApprove() {
        return orgApprove;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgCreateTime() {
        return orgCreateTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgOwnerId() {
        return orgOwnerId;
    }

    public String getOrgUpdateTime() {
        return orgUpdateTime;
    }

    /**
     * role is an int, so an absent "role" key cannot be told apart from a role of 0.
     */
    public int getRole() {
        return role;
    }

    public String getShortName() {
        return shortName;
    }


    public String getStatus() {
        return status;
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

    public void setRole(int role) {
        this.role = role;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Every field is printed, and role and joinTime are wrapped in quotes like the Strings
        // even though they are numbers; null Strings show as the text null.
        return "TeamInfoResponseEntity{" +
                "orgCode='" + orgCode + '\'' +
                ", orgName='" + orgName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", logo='" + logo + '\'' +
                ", memberCount='" + memberCount + '\'' +
                ", orgOwnerId='" + orgOwnerId + '\'' +
                ", status='" + status + '\'' +
                ", orgCreateTime='" + orgCreateTime + '\'' +
                ", orgUpdateTime='" + orgUpdateTime + '\'' +
                ", orgApprove='" + orgApprove + '\'' +
                ", role='" + role + '\'' +
                ", joinTime='" + joinTime + '\'' +
                '}';
    }
}
