/*
 * Combines a user's profile with contact and organization columns in one object, which Room fills
 * from columns and Gson fills from JSON. The defaults on the numeric fields decide what a fresh
 * object holds before either one fills it. getDisplayName passes userId, name and localName to
 * CommonUserInfoUtils, which chooses the shown name, so that choice is made outside this class.
 */
package com.qualatec.protocol.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.google.gson.annotations.SerializedName;

public class UserInfoWithContactOrgEntity {

    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;

    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;

    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;
    /**
     * Gson reads this field from "name" or "realName" and, when both appear, keeps the last one it
     * meets, but it always writes "name". alias works the same way with "nickName".
     */
    @ColumnInfo(name = "name")
    @SerializedName(value = "name", alternate = {"realName"})
    private String name;
    @ColumnInfo(name = "alias")
    @SerializedName(value = "alias", alternate = {"nickName"})
    private String alias;
    @ColumnInfo(name = "region")
    private String region;
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    /**
     * Defaults are 0 for version, createTime, status and contactId, and 1 for stranger. A row or
     * JSON that lacks these values keeps the defaults, so a new object reads stranger as 1 until
     * setStranger changes it.
     */
    @ColumnInfo(name = "version")
    private long version = 0L;

    @ColumnInfo(name = "create_time")
    private long createTime = 0L;

    @ColumnInfo(name = "status")
    private int status = 0;

    @ColumnInfo(name = "stranger")
    private int stranger = 1;

    /**
     * 好友备注
     */
    @ColumnInfo(name = "local_name")
    private String localName;

    @ColumnInfo(name = "org_name")
    private String orgName;

    @ColumnInfo(name = "contact_id")
    private long contactId = 0L;

    /**
     * The result depends only on the three values passed; alias, orgName and phoneNumber play no
     * part in it.
     */
    public String getDisplayName(){
        return CommonUserInfoUtils.userDisplayName(userId, name, localName);
    }

    /**
     * contactId prints in quotes although it is a long, for example contactId='0'.
     */
    @Override
    public String toString() {
        return "UserInfoWithContactOrgEntity{" +
                "userId='" + userId + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", portraitUri='" + portraitUri + '\'' +
                ", name='" + name + '\'' +
                ", alias='" + alias + '\'' +
                ", region='" + region + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", version=" + version +
                ", createTime=" + createTime +
                ", status=" + status +
                ", stranger=" + stranger +
                ", orgName='" + orgName + '\'' +
                ", localName='" + localName + '\'' +
                ", contactId='" + contactId + '\'' +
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

    public String getName() {
        return name;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getRegion() {
        return region;
    }

    public int getStatus() {
        return status;
    }

    public int getStranger() {
        return stranger;
    }

    @NonNull
    public String getUserId() {
        return userId;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStranger(int stranger) {
        this.stranger = stranger;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
