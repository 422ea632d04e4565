/*
 * Combines organization columns and user columns in one object that Room can fill from a query
 * result and Gson can fill from JSON, because most fields carry both @ColumnInfo and
 * @SerializedName. Fields without @SerializedName keep their Java names as JSON keys under Gson's
 * default naming. orgStatus has no @ColumnInfo, so it maps to a column with its own field name.
 * The class implements CommonUser through userId, localName and userName, and getDisplayName hands
 * the same three values to DisplayNameUtils.chooseDisplayName.
 */
package com.qualatec.im.db.model;

import androidx.room.ColumnInfo;

import com.qualatec.im.db.interf.CommonUser;
import com.google.gson.annotations.SerializedName;

import util2.DisplayNameUtils;

public class OrgInfoAndUserInfo implements CommonUser {

    /**
     * The id is read from column user_id but from JSON key uid, so the two sources name it
     * differently.
     */
    @ColumnInfo(name = "user_id")
    @SerializedName(value = "uid")
    private String userId;

    @ColumnInfo(name = "org_name")
    private String orgName;

    @ColumnInfo(name = "short_name")
    private String shortName;

    private int orgStatus;

    @ColumnInfo(name = "logo_url")
    private String orgLogoUrl;

    /**
     * This is the user's name; the organization's name is the separate org_name column held in
     * orgName.
     */
    @ColumnInfo(name = "name")
    @SerializedName(value = "name")
    private String userName;

    /**
     * The user portrait comes from portrait_uri in the database and from logo in JSON; the
     * organization logo is orgLogoUrl instead.
     */
    @ColumnInfo(name = "portrait_uri")
    @SerializedName(value = "logo")
    private String userLogo;


    /**
     * 地域，由接口获取
     */
    @ColumnInfo(name = "region")
    @SerializedName(value = "region")
    private String region;


    /**
     * JSON supplies the phone number under the key mobile.
     */
    @ColumnInfo(name = "phone_number")
    @SerializedName(value = "mobile")
    private String phoneNumber;

    /**
     * 机构编码
     */
    @ColumnInfo(name = "org_code")
    private String orgCode;

    /**
     * 本地修改后的名字，修改后，名字保存至这字段
     */
    @ColumnInfo(name = "local_name")
    private String localName;

    /**
     * 备注
     */
    @ColumnInfo(name = "alias")
    private String alias;


    /**
     * status and userStatus are separate columns and separate JSON keys, and this class reads
     * neither of them to make a decision.
     */
    @ColumnInfo(name = "status")
    @SerializedName(value = "status")
    private int status;

    /**
     * JSON supplies this as crtTime, and the long is stored with no unit conversion.
     */
    @ColumnInfo(name = "create_time")
    @SerializedName(value = "crtTime")
    private long createTime;

    /**
     * JSON supplies the version under the key ver.
     */
    @ColumnInfo(name = "version")
    @SerializedName(value = "ver")
    private long version;

    @ColumnInfo(name = "contact_id")
    private long contactId = 0;

    @ColumnInfo(name = "user_status")
    @SerializedName(value = "userStatus")
    private int userStatus;

    /**
     * The three CommonUser methods return the same values that getDisplayName passes on, so
     * generic callers and display code see a consistent id, local name and name.
     */
    @Override
    public String getCommonUserId() {
        return userId;
    }

    @Override
    public String getCommonUserLocalName() {
        return localName;
    }

    @Override
    public String getCommonUserName() {
        return userName;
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

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgLogoUrl() {
        return orgLogoUrl;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getOrgStatus() {
        return orgStatus;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRegion() {
        return region;
    }

    public String getShortName() {
        return shortName;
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

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgLogoUrl(String orgLogoUrl) {
        this.orgLogoUrl = orgLogoUrl;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgStatus(int orgStatus) {
        this.orgStatus = orgStatus;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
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

    /**
     * A no-argument constructor that Room and Gson can use to create the object before filling its
     * fields.
     */
    public OrgInfoAndUserInfo() {
    }

    @Override
    public String toString() {
        // Lists all seventeen fields in their declaration order.
        return "OrgInfoAndUserInfo{" +
                "userId='" + userId + '\'' +
                ", orgName='" + orgName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", orgStatus=" + orgStatus +
                ", orgLogoUrl='" + orgLogoUrl + '\'' +
                ", userName='" + userName + '\'' +
                ", userLogo='" + userLogo + '\'' +
                ", region='" + region + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", localName='" + localName + '\'' +
                ", alias='" + alias + '\'' +
                ", status=" + status +
                ", createTime=" + createTime +
                ", version=" + version +
                ", contactId=" + contactId +
                ", userStatus=" + userStatus +
                '}';
    }


    /**
     * 获取显示名称
     *
     * @return 显示名称
     */
    public String getDisplayName() {
        // Passes userId, userName and localName in that order; alias and the organization fields
        // are not passed, so they cannot influence the result.
        return DisplayNameUtils.chooseDisplayName(userId, userName, localName);
    }
}
