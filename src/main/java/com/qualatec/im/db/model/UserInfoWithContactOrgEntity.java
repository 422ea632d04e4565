/*
 * Carries a user together with the organization and contact it belongs to, as a Room type whose
 * fields map to columns such as user_id, org_code, alias and contact_id. Gson can also fill it,
 * reading name from either name or realName, and alias from either alias or nickName. The numeric
 * fields default to 0 and stranger defaults to 1, so a new instance counts as a stranger until
 * setStranger changes it. userId and orgCode are marked @NonNull but start as null, so they must
 * be set before code that relies on those annotations reads them.
 */
package com.qualatec.im.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import com.qualatec.im.db.interf.CommonUser;
import com.google.gson.annotations.SerializedName;

/**
 * 用户类
 */

public class UserInfoWithContactOrgEntity implements CommonUser {

    /**
     * user_id
     */
    @ColumnInfo(name = "user_id")
    @NonNull
    private String userId;

    /**
     * 机构标识
     */
    @ColumnInfo(name = "org_code")
    @NonNull
    private String orgCode;

    /**
     * logo
     */
    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;

    /**
     * 用户名称
     */
    @ColumnInfo(name = "name")
    @SerializedName(value = "name", alternate = {"realName"})
    private String name;

    /**
     * 用户昵称
     */
    @ColumnInfo(name = "alias")
    @SerializedName(value = "alias", alternate = {"nickName"})
    private String alias;


    /**
     * 地域
     */
    @ColumnInfo(name = "region")
    private String region;


    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    /**
     * 编辑联系人名字
     */
    @ColumnInfo(name = "local_name")
    private String localName;

    /**
     * 版本号
     */
    @ColumnInfo(name = "version")
    private long version = 0;

    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    private long createTime = 0;

    /**
     * 用户状态
     */
    @ColumnInfo(name = "status")
    private int status = 0;

    /**
     * 是否陌生人 是：1
     */
    @ColumnInfo(name = "stranger")
    private int stranger = 1;

    /**
     * 机构名称
     */
    @ColumnInfo(name = "org_name")
    private String orgName;

    /**
     * 联系人ID
     */
    @ColumnInfo(name = "contact_id")
    private long contactId = 0;



    /**
     * contactId is printed inside quotes even though it is a long.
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

    @Override
    public String getCommonUserId() {
        return userId;
    }

    @Override
    public String getCommonUserLocalName() {
        return localName;
    }

    /**
     * Returns name, which Gson may have filled from realName; alias is not used here.
     */
    @Override
    public String getCommonUserName() {
        return name;
    }

    /**
     * Leaves version, createTime, status and contactId at 0 and stranger at 1, while userId and
     * orgCode stay null.
     */
    public UserInfoWithContactOrgEntity() {
    }

    /**
     * 获取状态
     *
     * @return 状态
     */
    public int getStatus() {
        // Returns the raw status code with no mapping to an enum.
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @NonNull
    public String getOrgCode() {
        // Returns null if neither Room nor setOrgCode has assigned the field, despite the @NonNull
        // annotation.
        return orgCode;
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID
     */
    @NonNull
    public String getUserId() {
        // Returns null if neither Room nor setUserId has assigned the field, despite the @NonNull
        // annotation.
        return userId;
    }

    /**
     * 获取用户姓名
     *
     * @return 用户姓名
     */
    public String getName() {
        return name;
    }

    /**
     * 获取头像
     *
     * @return 头像链接
     */
    public String getPortraitUri() {
        return portraitUri;
    }

    /**
     * 获取用户昵称
     *
     * @return 用户昵称
     */
    public String getAlias() {
        // May hold a value that JSON supplied under the key nickName.
        return alias;
    }

    public int getStranger() {
        // Returns 1 unless the value has been changed, and 1 means a stranger.
        return stranger;
    }

    /**
     * 获取地域
     *
     * @return 地域
     */
    public String getRegion() {
        return region;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * getVersion
     *
     * @return 版本号
     */
    public long getVersion() {
        return version;
    }

    /**
     * getCreateTime
     *
     * @return 创建时间
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * 获取机构名称
     *
     * @return 返回机构名称
     */
    public String getOrgName() {
        return orgName;
    }

    /**
     * 获取编辑后联系人名字
     *
     * @return 获取编辑后联系人名字
     */
    public String getLocalName() {
        return localName;
    }

    public void setOrgCode(@NonNull String orgCode) {
        // The androidx @NonNull is a lint hint only and is not checked at run time.
        this.orgCode = orgCode;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }


    /**
     * 设置联系人名字
     */

    public void setName(String name) {
        // Sets the name column, the same value that getCommonUserName returns.
        this.name = name;
    }

    /**
     * 设置用户昵称
     *
     * @param alias 用户昵称
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * 设置头像
     *
     * @param portraitUri 头像链接
     */
    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    /**
     * set Stranger
     *
     * @param stranger 是否陌生人
     */
    public void setStranger(int stranger) {
        this.stranger = stranger;
    }

    /**
     * set Region
     *
     * @param region 地域
     */
    public void setRegion(String region) {
        this.region = region;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


    /**
     * 设置联系人ID
     *
     * @param contactId 联系人ID
     */

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    /**
     * 获取联系人ID
     *
     * @return 联系人ID
     */

    public long getContactId() {
        return contactId;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }


    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setLocalName(String localName) {
        // This value is what getCommonUserLocalName returns.
        this.localName = localName;
    }
}
