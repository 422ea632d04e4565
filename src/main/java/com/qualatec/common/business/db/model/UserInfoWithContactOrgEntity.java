/*
 * Combines a user's contact details with the organization they belong to, in one object that Room
 * fills from columns and Gson can fill from JSON. Room binds fields by their @ColumnInfo names.
 * Gson uses the Java field names, except for alias and name, which also accept nickName and
 * realName. Several fields start with preset values, and getDisplayName derives a name from three
 * fields through CommonUserInfoUtils.
 */
package com.qualatec.common.business.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import com.qualatec.common.business.common.CommonUserInfoUtils;
import com.google.gson.annotations.SerializedName;

/**
 * 组织和联系人组合数据entity
 */
public class UserInfoWithContactOrgEntity {
    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;
    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;
    @ColumnInfo(name = "version")
    private long version = 0;
    /**
     * Gson has no key mapping for this or most other fields, so JSON must use portraitUri, not the
     * column name portrait_uri.
     */
    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;
    /**
     * Gson reads alias from the key alias or from nickName, but always writes alias. If JSON
     * carries both keys, the one read last wins.
     */
    @SerializedName(value = "alias", alternate = "nickName")
    @ColumnInfo(name = "alias")
    private String alias;
    @ColumnInfo(name = "region")
    private String region;
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;
    @ColumnInfo(name = "create_time")
    private long createTime = 0;
    @ColumnInfo(name = "status")
    private int status = 0;
    /**
     * Defaults to 1, while the other numeric fields default to 0. Gson builds the object with the
     * implicit no-argument constructor, so JSON that lacks stranger yields 1. A Room query that
     * returns the stranger column overwrites that default.
     */
    @ColumnInfo(name = "stranger")
    private int stranger = 1;
    @ColumnInfo(name = "org_name")
    private String orgName;
    @ColumnInfo(name = "local_name")
    private String localName;
    @ColumnInfo(name = "contact_id")
    private long contactId = 0;
    @SerializedName(value = "name", alternate = "realName")
    @ColumnInfo(name = "name")
    private String name;

    public String getAlias() {
        return alias;
    }

    public long getContactId() {
        return contactId;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Delegates to CommonUserInfoUtils.userDisplayName with userId, name and localName in that
     * order. There is no backing field, so the result follows any later setName or setLocalName.
     */
    public String getDisplayName() {
        return CommonUserInfoUtils.userDisplayName(userId, name, localName);
    }

    public String getLocalName() {
        return localName;
    }

    public String getName() {
        return name;
    }

    public @NonNull String getOrgCode() {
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

    public @NonNull String getUserId() {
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

    /**
     * Lists every field of the class, and prints contactId in quotes although it is a long.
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
}
