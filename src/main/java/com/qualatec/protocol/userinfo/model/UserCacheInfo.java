/*
 * Holds the cached login state of the current user as a Gson-mapped plain object: ids, tokens,
 * phone, portrait, org codes and several flags. areaCode and userName map to the JSON keys
 * "areacode" and "name"; every other field uses its own field name as the key. setUserCacheInfo
 * copies another instance into this one through the setters. The two org-code getters ignore the
 * stored fields and return a fixed literal.
 */
package com.qualatec.protocol.userinfo.model;

import com.google.gson.annotations.SerializedName;

public class UserCacheInfo {
    @SerializedName("areacode")
    private String areaCode;
    private boolean defaultPassword;
    private boolean firstLogin;
    private String IMToken;
    /**
     * Starts false; setUserCacheInfo does not copy this flag, so copying leaves this instance's
     * value as it was.
     */
    private boolean isDefName = false;
    private boolean isReportedFBCallOrMessage;
    private boolean isReportedFBContacts;
    private String lastOrgCode;
    private String loginToken;
    private String orgGroupsVersion;
    private String phoneNumber;
    private String portraitUri;
    @SerializedName("name")
    private String userName;
    private String userId;

    /**
     * Overwrites every field except isDefName with the other instance's values, nulls included; a
     * null cacheInfo throws NullPointerException on the first getter. Because it goes through the
     * setters, any logic added to a setter also runs here.
     */
    public void setUserCacheInfo(UserCacheInfo cacheInfo) {
        this.setUserId(cacheInfo.getUserId());
        this.setPortraitUri(cacheInfo.getPortraitUri());
        // getName and setName read and write userName, which Gson fills from the "name" key.
        this.setName(cacheInfo.getName());
        this.setAreaCode(cacheInfo.getAreaCode());
        this.setPhoneNumber(cacheInfo.getPhoneNumber());
        this.setLoginToken(cacheInfo.getLoginToken());
        this.setIMToken(cacheInfo.getIMToken());
        this.setFirstLogin(cacheInfo.isFirstLogin());
        this.setReportedFBCallOrMessage(cacheInfo.isReportedFBCallOrMessage());
        this.setReportedFBContacts(cacheInfo.isReportedFBContacts());
        this.setLastOrgCode(cacheInfo.getLastOrgCode());
        this.setOrgGroupsVersion(cacheInfo.getOrgGroupsVersion());
        this.setDefaultPassword(cacheInfo.isDefaultPassword());
    }

    public String toString() {
        // Lists the tokens, ids, areaCode, lastOrgCode and three flags; name, phone, portrait,
        // orgGroupsVersion, defaultPassword and isDefName are not printed.
        return "UserCacheInfo{loginToken='" + this.loginToken + '\'' + ", userId='" + this.userId + '\'' + ", IMToken='" + this.IMToken + '\'' + ", areaCode='" + this.areaCode + '\'' + ", lastOrgCode='" + this.lastOrgCode + '\'' + ", firstLogin=" + this.firstLogin + ", isReportedFBCallOrMessage=" + this.isReportedFBCallOrMessage + ", isReportedFBContacts=" + this.isReportedFBContacts + '}';
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public String getDefaultOrgCode() {
        // Returns the same fixed literal as getOrgCode, whatever lastOrgCode holds.
        return "RAUC9MVR";
    }

    public String getIMToken() {
        return this.IMToken;
    }

    public String getLastOrgCode() {
        return this.lastOrgCode;
    }

    public String getLoginToken() {
        return this.loginToken;
    }

    public String getName() {
        return this.userName;
    }

    public String getOrgCode() {
        // Returns a constant; no field of this object affects the result.
        return "RAUC9MVR";
    }

    public String getOrgGroupsVersion() {
        return this.orgGroupsVersion;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getPortraitUri() {
        return this.portraitUri;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isDefName() {
        return this.isDefName;
    }

    public boolean isDefaultPassword() {
        return this.defaultPassword;
    }

    public boolean isFirstLogin() {
        return this.firstLogin;
    }

    public boolean isReportedFBCallOrMessage() {
        return this.isReportedFBCallOrMessage;
    }

    public boolean isReportedFBContacts() {
        return this.isReportedFBContacts;
    }

    public void setAreaCode(String area_code) {
        this.areaCode = area_code;
    }

    public void setDefName(boolean defName) {
        this.isDefName = defName;
    }

    public void setDefaultPassword(boolean defaultPassword) {
        this.defaultPassword = defaultPassword;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setIMToken(String IMToken) {
        this.IMToken = IMToken;
    }

    public void setLastOrgCode(String lastOrgCode) {
        this.lastOrgCode = lastOrgCode;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setName(String name) {
        this.userName = name;
    }

    public void setOrgGroupsVersion(String orgGroupsVersion) {
        this.orgGroupsVersion = orgGroupsVersion;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setReportedFBCallOrMessage(boolean reportedFBCallOrMessage) {
        this.isReportedFBCallOrMessage = reportedFBCallOrMessage;
    }

    public void setReportedFBContacts(boolean reportedFBContacts) {
        this.isReportedFBContacts = reportedFBContacts;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
