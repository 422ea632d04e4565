/*
 * Describes one organization member, shaped so it can be filled either by Gson from JSON or by
 * Room from a query result. Fields with @SerializedName use a different JSON key than their column
 * name. For example, the JSON key uid and the column user_id both land in userId, and crtTime and
 * create_time both land in createTime. The other fields use the field name itself as the JSON key.
 * getDisplayName picks the name to show from userName and alias.
 */
package com.qualatec.im.db.action.query;

import android.text.TextUtils;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

public class OrgMemberDetailInfo {
    @SerializedName("uid")
    @ColumnInfo(name = "user_id")
    private String userId;

    @ColumnInfo(name = "org_name")
    private String orgName;

    @SerializedName("name")
    @ColumnInfo(name = "name")
    private String userName;

    @SerializedName("logo")
    @ColumnInfo(name = "portrait_uri")
    private String userLogo;

    @SerializedName("region")
    @ColumnInfo(name = "region")
    private String region;

    @SerializedName("mobile")
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    @ColumnInfo(name = "org_code")
    private String orgCode;

    /**
     * localName is stored and printed, but getDisplayName does not consult it; only userName and
     * alias take part.
     */
    @ColumnInfo(name = "local_name")
    private String localName;

    @ColumnInfo(name = "alias")
    private String alias;

    /**
     * status, userStatus and memberStatus are three separate ints, and nothing here relates them
     * or interprets their codes.
     */
    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "user_status")
    private int userStatus;

    /**
     * memberStatus has neither annotation. Room reads it from a column named memberStatus, and
     * Gson uses the key memberStatus.
     */
    private int memberStatus;

    @SerializedName("crtTime")
    @ColumnInfo(name = "create_time")
    private long createTime;

    @SerializedName("ver")
    @ColumnInfo(name = "version")
    private long version;

    /**
     * Stays 0 unless the source supplies contact_id or setContactId is called.
     */
    @ColumnInfo(name = "contact_id")
    private long contactId = 0;

    /**
     * The explicit empty constructor gives both Gson and Room a way to create an instance before
     * they fill its fields.
     */
    public OrgMemberDetailInfo() {

    }

    /**
     * TextUtils.isEmpty is true for both null and "", so userName is returned only when it has at
     * least one character. Otherwise alias is returned unchanged, and it can itself be null or
     * empty. For example, userName "" with alias "ops" returns "ops", and userName null with alias
     * null returns null.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(userName)) {
            return userName;
        }
        return alias;
    }

    /**
     * Prints all 15 fields, with null Strings shown as null inside quotes.
     */
    @Override
    public String toString() {
        return "OrgMemberDetailInfo{" +
                "userId='" + userId + '\'' +
                ", orgName='" + orgName + '\'' +
                ", userName='" + userName + '\'' +
                ", userLogo='" + userLogo + '\'' +
                ", region='" + region + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", localName='" + localName + '\'' +
                ", alias='" + alias + '\'' +
                ", status=" + status +
                ", userStatus=" + userStatus +
                ", memberStatus=" + memberStatus +
                ", createTime=" + createTime +
                ", version=" + version +
                ", contactId=" + contactId +
                '}';
    }

    public String getAlias() {
        return alias;
    }

    public long getContactId() {
        return contactId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getLocalName() {
        return localName;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRegion() {
        return region;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public long getVersion() {
        return version;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
