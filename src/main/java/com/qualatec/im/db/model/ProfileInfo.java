/*
 * Describes a member profile that Room fills from user, organization and contact columns, and Gson
 * fills from JSON keys such as uid, logo, mobile, crtTime and ver. The status field holds a code
 * for a kind of membership change, which getStatusType turns into the nested UserStatus enum. A
 * second constructor copies basic user data from a UserInfoEntity and leaves the organization and
 * change fields at their defaults. defName is marked @Ignore, so Room does not map it. Through
 * CommonUser and getDisplayName the profile exposes its id, name and local name.
 */
package com.qualatec.im.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.interf.CommonUser;
import com.google.gson.annotations.SerializedName;

import util2.DisplayNameUtils;

public class ProfileInfo implements CommonUser {

    @ColumnInfo(name = "user_id")
    @SerializedName(value = "uid")
    private  String userId;

    @ColumnInfo(name = "org_name")
    private  String orgName;

    @ColumnInfo(name = "name")
    @SerializedName(value = "name")
    private String userName;

    @ColumnInfo(name = "portrait_uri")
    @SerializedName(value = "logo")
    private  String userLogo;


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
    private  String orgCode;

    /**
     * 本地修改后的名字，修改后，名字保存至这字段
     */
    @ColumnInfo(name = "local_name")
    private  String localName;

    /**
     * 备注
     */
    @ColumnInfo(name = "alias")
    private  String alias;


    /**
     * 用户信息变更类型，见 {@link UserStatus}
     */
    @ColumnInfo(name = "status")
    @SerializedName(value = "status")
    private int status;

    @ColumnInfo(name = "create_time")
    @SerializedName(value = "crtTime")
    private long createTime;

    @ColumnInfo(name = "version")
    @SerializedName(value = "ver")
    private  long version;

    @ColumnInfo(name = "contact_id")
    private  long contactId = 0;

    /**
     * Distinct from status: the UserInfoEntity constructor copies userStatus but never sets
     * status.
     */
    @ColumnInfo(name = "user_status")
    @SerializedName(value = "userStatus")
    private  int userStatus;

    @Override
    public  String getCommonUserId() {
        return userId;
    }

    @Override
    public  String getCommonUserLocalName() {
        return localName;
    }

    @Override
    public  String getCommonUserName() {
        return userName;
    }

    public   String getAlias() {
        return alias;
    }

    public  long getContactId() {
        return contactId;
    }

    public  long getCreateTime() {
        return createTime;
    }

    public  String getLocalName() {
        return localName;
    }

    public  String getOrgCode() {
        return orgCode;
    }

    public  String getOrgName() {
        return orgName;
    }


    public  String getPhoneNumber() {
        return phoneNumber;
    }

    public  String getRegion() {
        return region;
    }

    public int getStatus() {
        return status;
    }

    public  String getUserId() {
        return userId;
    }

    public  String getUserLogo() {
        return userLogo;
    }

    public  String getUserName() {
        return userName;
    }

    public  int getUserStatus() {
        return userStatus;
    }

    public  long getVersion() {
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

    public   void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public  void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Ignore
    private boolean defName;




    /**
     * 通过 status 获取 UserStatus 对象
     *
     * @return 状态
     */
    @SuppressWarnings("WeakerAccess")
    public UserStatus getStatusType() {
        // Codes 2, 3 and 4 map to update, remove and quit, and every other value becomes USER_ADD.
        // For example, an unset status of 0 gives USER_ADD, and so does 1 or any negative number.
        switch (status) {
            case 2:
                return UserStatus.USER_UPDATE;
            case 3:
                return UserStatus.USER_REMOVE;
            case 4:
                return UserStatus.USER_QUIT;
            default:
                return UserStatus.USER_ADD;
        }
    }

    /**
     * A no-argument constructor through which Room and Gson can create the object before filling
     * its fields.
     */
    public ProfileInfo() {
    }


    @Override
    public String toString() {
        // userStatus and defName are not included in the output.
        return "ProfileInfo{" +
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
                ", createTime=" + createTime +
                ", version=" + version +
                ", contactId=" + contactId +
                '}';
    }

    /**
     * Copies only id, name, portrait, region, phone and user status. orgName, orgCode, localName,
     * alias and contactId stay null or 0, so status also stays 0 and getStatusType on the result
     * returns USER_ADD. A null argument throws NullPointerException at the first getter call.
     */
    public ProfileInfo(UserInfoEntity detailedUserInfo) {
        setUserId(detailedUserInfo.getUserId());
        setUserName(detailedUserInfo.getName());
        setUserLogo(detailedUserInfo.getPortraitUri());
        setRegion(detailedUserInfo.getRegion());
        setPhoneNumber(detailedUserInfo.getPhoneNumber());
        setUserStatus(detailedUserInfo.getUserStatus());
    }

    /**
     * 获取显示名称
     *
     * @return 显示名称
     */
    public String getDisplayName() {
        // Passes userId, userName and localName to DisplayNameUtils; alias is not passed, so it
        // cannot affect the chosen name.
        return DisplayNameUtils.chooseDisplayName(userId, userName, localName);
    }

    public boolean isDefName() {
        return defName;
    }

    public void setDefName(boolean defName) {
        this.defName = defName;
    }

    /**
     * 用户信息变更类型<br/>
     * USER_ADD 新增<br/>
     * USER_UPDATE 更新<br/>
     * USER_REMOVE 移出<br/>
     * USER_QUIT 退出<br/>
     */
    public enum UserStatus {

        /**
         * 1 增加成员
         */
        USER_ADD(1),

        /**
         * 2 更新信息
         */
        USER_UPDATE(2),

        /**
         * 3 移除成员
         */
        USER_REMOVE(3),

        /**
         * 4 成员退出
         */
        USER_QUIT(4);


        /**
         * getStatusType matches the same codes as number literals instead of reading this field,
         * so a changed code must be updated in both places.
         */
        private int value;

        UserStatus(final int value) {
            this.value = value;
        }

    }

}
