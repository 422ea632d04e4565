/*
 * Maps one contact from a search result, which Gson reads from short server keys such as uid, oid,
 * oname and orole. The class is exposed to other code through the CommonUser and ContactUserMarker
 * interfaces. getCommonUserId returns userId, and both common-name methods return the same name
 * field, so the local name and the display name never differ here. departments holds the contact's
 * department path entries, and the org fields describe the contact's membership in an
 * organization.
 */
package com.qualatec.protocol.userinfo.responose;

import com.qualatec.im.db.interf.CommonUser;
import com.qualatec.im.db.interf.ContactUserMarker;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchContactsResponse implements CommonUser, ContactUserMarker {
    /**
     * The JSON key is avatorUrl exactly as written; changing the annotation value would leave this
     * field unfilled.
     */
    @SerializedName("avatorUrl")
    private String avatarUrl;
    /**
     * Null when the response has no departments key, since Gson leaves absent fields unset.
     */
    private List<DeptPathResponse> departments;
    @SerializedName("externalOid")
    private String externalOrgCode;
    private String externalType;
    private String memberId;
    private String mobile;
    /**
     * Separate from orgUserName, which Gson fills from the "oname" key.
     */
    @SerializedName("name")
    private String name;
    /**
     * Active state and its time are kept as raw strings, and nothing here parses them.
     */
    @SerializedName("oactive")
    private String orgActive;
    @SerializedName("oactiveTime")
    private String orgActiveTime;
    @SerializedName("oid")
    private String orgCode;
    @SerializedName("oinvite")
    private String orgInviterId;
    private String orgLogo;
    private String orgName;
    /**
     * An int, so it reads 0 when the key is absent.
     */
    @SerializedName("orole")
    private int orgRole;
    private String orgShortName;
    @SerializedName("oname")
    private String orgUserName;
    private String region;
    private String status;
    @SerializedName("uid")
    private String userId;

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    /**
     * Same value as getUserId.
     */
    public String getCommonUserId() {
        return this.userId;
    }

    /**
     * Returns name, not orgUserName, so it always equals getCommonUserName.
     */
    public String getCommonUserLocalName() {
        return this.name;
    }

    public String getCommonUserName() {
        return this.name;
    }

    public List<DeptPathResponse> getDepartments() {
        return this.departments;
    }

    public String getExternalOrgCode() {
        return this.externalOrgCode;
    }

    public String getExternalType() {
        return this.externalType;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getName() {
        return this.name;
    }

    public String getOrgActive() {
        return this.orgActive;
    }

    public String getOrgActiveTime() {
        return this.orgActiveTime;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public String getOrgInviterId() {
        return this.orgInviterId;
    }

    public String getOrgLogo() {
        return this.orgLogo;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public int getOrgRole() {
        return this.orgRole;
    }

    public String getOrgShortName() {
        return this.orgShortName;
    }

    public String getOrgUserName() {
        return this.orgUserName;
    }

    public String getRegion() {
        return this.region;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUserId() {
        return this.userId;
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

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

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

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
