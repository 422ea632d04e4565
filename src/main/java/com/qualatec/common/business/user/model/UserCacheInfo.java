/*
 * Holds the logged-in account's cached profile, tokens and flags. Gson maps the JSON keys name and
 * areacode onto userName and areaCode, and the other fields by their own names. setUserCacheInfo
 * overwrites this instance field by field from another one. Both org-code getters return a fixed
 * constant rather than any stored value.
 */
package com.qualatec.common.business.user.model;

import com.google.gson.annotations.SerializedName;

public class UserCacheInfo {

    private String userId;
    private String portraitUri;
    /**
     * Serialized under the key name, and accessed through getName and setName rather than
     * getUserName.
     */
    @SerializedName("name")
    private String userName;

    // 是否是通过系统生成的名字
    private boolean isDefName = false;

    @SerializedName("areacode")
    private String areaCode;


    /**
     * Stored, and copied by setUserCacheInfo, but neither getOrgCode nor getDefaultOrgCode reads
     * it.
     */
    private String lastOrgCode;
    /**
     * Accessed through getIMToken and setIMToken; Gson uses the capitalized field name IMToken as
     * the JSON key.
     */
    private String IMToken;


    private String loginToken;

    private String phoneNumber;


    private boolean firstLogin;
    private boolean isReportedFBCallOrMessage;
    private boolean isReportedFBContacts;

    /**
     * Carried as an opaque string; nothing in this class parses or compares it.
     */
    private String orgGroupsVersion;

    private boolean defaultPassword;

    public boolean isReportedFBCallOrMessage() {
        return isReportedFBCallOrMessage;
    }

    /**
     * The setter name drops the is prefix of the field, following the bean convention for
     * booleans.
     */
    public void setReportedFBCallOrMessage(boolean reportedFBCallOrMessage) {
        isReportedFBCallOrMessage = reportedFBCallOrMessage;
    }

    public boolean isReportedFBContacts() {
        return isReportedFBContacts;
    }

    public void setReportedFBContacts(boolean reportedFBContacts) {
        isReportedFBContacts = reportedFBContacts;
    }

    /**
     * Overwrites this instance's fields with the values from userInfo, even when the source holds
     * null, while keeping this object, so references held elsewhere see the new data. isDefName is
     * left as it was. A null argument throws NullPointerException.
     */
    public void setUserCacheInfo(UserCacheInfo userInfo) {
        setUserId(userInfo.getUserId());
        setPortraitUri(userInfo.getPortraitUri());
        setName(userInfo.getName());
        setAreaCode(userInfo.getAreaCode());
        setPhoneNumber(userInfo.getPhoneNumber());
        setLoginToken(userInfo.getLoginToken());
        setIMToken(userInfo.getIMToken());
        setFirstLogin(userInfo.isFirstLogin());
        setReportedFBCallOrMessage(userInfo.isReportedFBCallOrMessage());
        setReportedFBContacts(userInfo.isReportedFBContacts());
        setLastOrgCode(userInfo.getLastOrgCode());
        setOrgGroupsVersion(userInfo.getOrgGroupsVersion());
        setDefaultPassword(userInfo.isDefaultPassword());
    }

    public boolean isDefName() {
        return isDefName;
    }

    public void setDefName(boolean defName) {
        isDefName = defName;
    }

    public boolean isDefaultPassword() {
        return defaultPassword;
    }

    public void setDefaultPassword(boolean defaultPassword) {
        this.defaultPassword = defaultPassword;
    }


    public String getAreaCode() {
        return areaCode;
    }

    /**
     * get user's default org code, which is a fixed value and is not the lastOrgCode
     *
     * @return
     */
    public String getDefaultOrgCode() {
        return "RAUC9MVR";
    }


    /**
     * 获取当前登录的组织机构
     *
     * @return
     */
    public String getOrgCode() {
        // Returns the same constant as getDefaultOrgCode; lastOrgCode plays no part.
        return  "RAUC9MVR";
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getIMToken() {
        return IMToken;
    }

    public void setIMToken(String IMToken) {
        this.IMToken = IMToken;
    }

    public String getLastOrgCode() {
        return lastOrgCode;
    }

    public void setLastOrgCode(String lastOrgCode) {
        this.lastOrgCode = lastOrgCode;
    }


    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getName() {
        return userName;
    }

    public void setName(String name) {
        this.userName = name;
    }

    public String getOrgGroupsVersion() {
        return orgGroupsVersion;
    }

    public void setOrgGroupsVersion(String orgGroupsVersion) {
        this.orgGroupsVersion = orgGroupsVersion;
    }


    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    @Override
    public String toString() {
        // Prints the tokens, user id, area code, last org code and the three login and report
        // flags. Name, phone number, portrait, orgGroupsVersion, isDefName and defaultPassword are
        // left out.
        return "UserCacheInfo{" +
                "loginToken='" + loginToken + '\'' +
                ", userId='" + userId + '\'' +
                ", IMToken='" + IMToken + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", lastOrgCode='" + lastOrgCode + '\'' +
                ", firstLogin=" + firstLogin +
                ", isReportedFBCallOrMessage=" + isReportedFBCallOrMessage +
                ", isReportedFBContacts=" + isReportedFBContacts +
                '}';
    }
}
