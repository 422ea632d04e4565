/*
 * Represents one contact found by a member search, filled from JSON and exposed through the
 * ContactItem and CommonUserInfo interfaces so shared contact code can read its id and names.
 * @SerializedName maps keys such as uid, name, oid, externalOid and avatorUrl. The org-prefixed
 * fields come from the short keys oactive, orole, oactiveTime, oname and oinvite, and the
 * remaining fields bind to keys matching their own names. Each department the contact belongs to
 * arrives as a DeptPathResponse in the departments list.
 */
package com.qualatec.contact.core.model.response;

import commonuser.ContactItem;
import commonuser.CommonUserInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchContactsResponse implements ContactItem, CommonUserInfo {
    private String memberId;
    @SerializedName(value = "uid")
    private String userId;
    @SerializedName(value = "name")
    private String name;
    private String status;
    @SerializedName(value = "externalOid")
    private String externalOrgCode;
    private String mobile;
    private String externalType;
    private String region;
    private String orgLogo;
    private String orgShortName;
    private String orgName;
    /**
     * Stays null, not empty, when the JSON has no departments key, so callers iterating it must
     * check first.
     */
    private List<DeptPathResponse> departments;
    @SerializedName(value = "oid")
    private String orgCode;
    //用户头像
    @SerializedName(value = "avatorUrl")
    private String avatarUrl;
    //内部成员状态
    @SerializedName(value = "oactive")
    private String orgActive;
    /**
     * orgRole is an int, so a missing "orole" key gives 0, while orgActive and orgActiveTime are
     * Strings and stay null.
     */
    @SerializedName(value = "orole")
    private int orgRole;
    @SerializedName(value = "oactiveTime")
    private String orgActiveTime;
    @SerializedName(value = "oname")
    private String orgUserName;

    //邀请人id
    @SerializedName(value = "oinvite")
    private String orgInviterId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getCommonUserId() {
        return userId;
    }

    @Override
    public String getCommonUserLocalName() {
        return name;
    }

    @Override
    public String getCommonUserName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this object.
     */
    public List<DeptPathResponse> getDepartments() {
        return departments;
    }

    public String getExternalOrgCode() {
        return externalOrgCode;
    }

    public String getExternalType() {
        return externalType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOrgActive() {
        return orgActive;
    }

    public String getOrgActiveTime() {
        return orgActiveTime;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgInviterId() {
        return orgInviterId;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getOrgRole() {
        return orgRole;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    public String getOrgUserName() {
        return orgUserName;
    }

    public String getRegion() {
        return region;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setExternalOrgCode(String externalOrgCode) {
        this.externalOrgCode = externalOrgCode;
    }

    public void setExternalType(String externalType) {
        this.externalType = externalType;
    }


    /**
     * 设置成员id
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Setting the name changes getName, getCommonUserName and getCommonUserLocalName at once.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setOrgActive(String orgActive) {
        this.orgActive = orgActive;
    }

    public void setOrgActiveTime(String orgActiveTime) {
        this.orgActiveTime = orgActiveTime;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgInviterId(String orgInviterId) {
        this.orgInviterId = orgInviterId;
    }

    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgRole(int orgRole) {
        this.orgRole = orgRole;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }

    public void setOrgUserName(String orgUserName) {
        this.orgUserName = orgUserName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * 设置用户uid
     */
    public void setUserId(String userId) {
        // Changing userId here also changes what getCommonUserId reports, since both read the same
        // field.
        this.userId = userId;
    }

}
