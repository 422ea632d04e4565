/*
 * Gson model for the reply to creating a team. It holds the new organisation's identifiers, names,
 * order number and version, plus a nested InviteInfo with the invite code and QR link. Every field
 * has a plain getter and setter, so callers read the parsed values directly. @Keep stops the
 * shrinker from removing the class.
 */
package com.qualatec.baselib.org.net.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CreateTeamResponseEntity {

    /**
     * Filled from the JSON key uid.
     */
    @SerializedName("uid")
    private String createUid;
    /**
     * Nested object parsed from inviteInfo; it stays null when the reply has no such key.
     */
    @SerializedName("inviteInfo")
    private InviteInfo inviteInfo;
    @SerializedName("orderNum")
    private int orderNum;
    /**
     * The oid key is exposed under the name orgCode.
     */
    @SerializedName("oid")
    private String orgCode;
    /**
     * The name key maps to orgName.
     */
    @SerializedName("name")
    private String orgName;
    /**
     * The shortName key maps to orgShortName.
     */
    @SerializedName("shortName")
    private String orgShortName;
    /**
     * Read from ver as a long; it is 0 when the key is absent.
     */
    @SerializedName("ver")
    private long version;

    public String getCreateUid() {
        return createUid;
    }

    public InviteInfo getInviteInfo() {
        return inviteInfo;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    public long getVersion() {
        return version;
    }

    public void setCreateUid(String createUid) {
        this.createUid = createUid;
    }

    public void setInviteInfo(InviteInfo inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Invite details returned with the new team. Its url key is renamed orgQrUrl, and expireTime
     * is kept as the raw string without parsing.
     */
    public static class InviteInfo {
        @SerializedName("expireTime")
        private String expireTime;
        @SerializedName("inviteCode")
        private String inviteCode;
        /**
         * The url key is stored here as the QR link.
         */
        @SerializedName("url")
        private String orgQrUrl;

        public String getExpireTime() {
            return expireTime;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getOrgQrUrl() {
            return orgQrUrl;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setOrgQrUrl(String orgQrUrl) {
            this.orgQrUrl = orgQrUrl;
        }
    }
}
